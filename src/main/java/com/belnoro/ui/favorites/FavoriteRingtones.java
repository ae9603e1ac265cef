/*
 * Lists favourite ringtones from DBHelper in a vertical RecyclerView whose adapter is given native
 * ads from getNativeAdsForList and Constant.adPositions. loadDataFromDB builds the adapter with a
 * listener that opens RingtoneDetails on a tap, or stops and hides a playing radio stream when the
 * adapter calls StopRadioPlayer. onPause and onDestroyView both call the adapter's clearPlayer, so
 * it is reached whenever the screen is paused or its view torn down. The two AdapterInterface
 * methods have empty bodies here.
 */
package com.belnoro.ui.favorites;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoriteRingtonesBinding;
import com.belnoro.interfaces.AdapterInterface;
import com.belnoro.ui.ringtones.RingtoneDetails;
import com.belnoro.ui.ringtones.adapter.RingtonesAdapter;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;

import java.util.ArrayList;

public class FavoriteRingtones extends BaseFragment implements AdapterInterface {

    RecyclerView recyclerView;
    FragmentFavoriteRingtonesBinding binding;
    View layout;
    LinearLayoutManager layoutManager;
    DBHelper dbHelper;
    RingtonesAdapter ringtonesAdapter;
    ArrayList<RingtoneItems> arrayList_ringtone;
    TextView textView_empty;

    public static FavoriteRingtones newInstance(){return new FavoriteRingtones();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoriteRingtonesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        layoutManager = new LinearLayoutManager(getActivity());
        arrayList_ringtone = new ArrayList<>();
        dbHelper = new DBHelper(getActivity());
        textView_empty = binding.noData;

        recyclerView = binding.favoriteRingtones;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        loadDataFromDB();

        return layout;
    }


    private void loadDataFromDB(){

        arrayList_ringtone = dbHelper.getFavRingtone();
        ringtonesAdapter = new RingtonesAdapter(getActivity(), getActivity(), arrayList_ringtone,
                getNativeAdsForList(), Constant.adPositions);
        ringtonesAdapter.setOnItemClickListener(new RingtonesAdapter.RingtoneOnItemClickListener() {
            @Override
            public void onItemClick(int position, int posInArray) {

                Bundle bundle = new Bundle();
                bundle.putString("categoryName", "Favorites");
                bundle.putInt("position", position);
                bundle.putInt("posInArray", posInArray);
                bundle.putBoolean("isFromFav", true);
                bundle.putString("categoryThumbnail", arrayList_ringtone.get(posInArray).getCat_thumb());
                bundle.putBoolean("fromFav", true);
                FragmentReplace(RingtoneDetails.class, bundle, true, true);
                Constant.isFromFav = true;
            }

            @Override
            public void StopRadioPlayer() {
                // Acts only when Constant.isRadioPlaying is set; isRadioPausedFromRingtone records
                // that the radio was stopped because of a ringtone, for code elsewhere to read.
                if (Constant.isRadioPlaying){
                    StopMediaPlayer();
                    HideRadioPlayer();
                    Constant.isRadioPausedFromRingtone = true;
                }
            }
        });
        recyclerView.setAdapter(ringtonesAdapter);

        if (arrayList_ringtone.size()==0){
            // With no favourites the label appears one second later and gets its no_favorites text
            // only then; the Handler uses the looper of the thread running this method, and the
            // runnable reads textView_empty when it fires.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView_empty.setVisibility(View.VISIBLE);
                    textView_empty.setText(R.string.no_favorites);
                }
            }, 1000);

        } else {
            textView_empty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        // Re-binds the list already loaded; nothing is read from DBHelper again here.
        if (ringtonesAdapter != null && arrayList_ringtone.size()>0){
            ringtonesAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same guard as onResume; setUserVisibleHint may arrive before the view exists, while
        // ringtonesAdapter is still null.
        if (isVisibleToUser && ringtonesAdapter != null && arrayList_ringtone.size()>0){
            ringtonesAdapter.notifyDataSetChanged();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Empty bodies that satisfy AdapterInterface; this fragment does nothing when these callbacks
     * arrive.
     */
    @Override
    public void navigateToAdapter(int total_pages, Bundle bundle) {

    }

    @Override
    public void showAd() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearPlayer runs before binding is dropped, and onPause calls it too, so leaving the
        // screen usually reaches it twice.
        if (ringtonesAdapter != null){
            ringtonesAdapter.clearPlayer();
        }
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ringtonesAdapter != null){
            ringtonesAdapter.clearPlayer();
        }
    }
}
