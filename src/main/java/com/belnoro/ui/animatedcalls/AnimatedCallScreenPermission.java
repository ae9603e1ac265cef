/*
 * Guides the user through granting media storage access and then requesting the default dialer
 * role. The button checks the storage permissions for the running Android version. If any is
 * missing it requests them; otherwise it requests the role. A granted permission result goes
 * straight on to the role request. On Android 10 and later the role request goes through an
 * activity-result launcher that navigates back on success. Older versions open the default-apps
 * settings screen, whose outcome is not reported back.
 */
package com.belnoro.ui.animatedcalls;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentAnimatedCallPermissionBinding;

public class AnimatedCallScreenPermission extends BaseFragment {
    View layout;
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    private final String[] permissions33 = {
            Manifest.permission.READ_MEDIA_IMAGES
    };
    private final int CHANGE_DEFAULT_DIALER_CODE = 658;

    boolean defaultPer = false;

    FragmentAnimatedCallPermissionBinding binding;

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is started. Only RESULT_OK counts as the role being granted, and any other result
     * shows a toast.
     */
    private final ActivityResultLauncher<Intent> dialerRequestLauncher =registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                     defaultPer = true;
                     getActivity().onBackPressed();

                } else {
                    defaultPer = false;
                    Toast.makeText(getActivity(), R.string.storage_permission, Toast.LENGTH_SHORT).show();
                }
            });

    public static AnimatedCallScreenPermission newInstance() {
        AnimatedCallScreenPermission fragment = new AnimatedCallScreenPermission();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAnimatedCallPermissionBinding.inflate(inflater, container, false);
        layout = binding.getRoot();


        hideMainFooter("callscreenperm");
        binding.permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; earlier versions check
                // read and write external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (!hasPermissions( permissions33)) {
                        storage();
                    }else {
                        requestDefaultRole();
                    }
                } else {
                    if (!hasPermissions( permissions)) {
                        storage();
                    }else {
                        requestDefaultRole();
                    }
                }

            }
        });
        return layout;
    }


    private void storage(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissions(permissions33, 789);
        else
            requestPermissions(permissions, 456);
    }

    // Asks to become the default dialer app
    private void requestDefaultRole(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
            Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
            dialerRequestLauncher.launch(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            startActivity(intent);
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 456:
            case 789:
                // Only the first result is checked, so before Android 13 a granted read permission
                // is enough to move on. An empty result array, as when the request is interrupted,
                // does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            binding.permissionButton.setText(getString(R.string.default_permission));
                            Toast(R.string.permission_granted);
                            requestDefaultRole();
                        }
                    });

                }
                break;
        }
    }

    /**
     * Returns false at the first permission not granted, and a null or empty list counts as all
     * granted.
     */
    public boolean hasPermissions(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
