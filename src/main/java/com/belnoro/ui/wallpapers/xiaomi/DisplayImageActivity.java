/*
 * Reads the image at the URI in the imageUri extra through the content resolver and shows it. A
 * button tap then offers a choice between home and lock screen, and the choice applies the decoded
 * bitmap with WallpaperManager.
 */
package com.belnoro.ui.wallpapers.xiaomi;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belnoro.R;

import java.io.InputStream;

/**
 * Shows the image named by the "imageUri" extra and sets it as the home or lock screen wallpaper.
 */
public class DisplayImageActivity extends AppCompatActivity {

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        // The try-with-resources block closes the stream even when decoding fails. Any exception
        // while opening or decoding is only printed, and bitmap stays null for the check that
        // follows.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageUri")))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // decodeStream also returns null for data it cannot decode, so both failure paths end here
        // with an error toast and a closed activity.
        if (bitmap == null) {
            Toast.makeText(this, R.string.error_setting_wallpaper, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.imageView)).setImageBitmap(bitmap);
        View dialog = findViewById(R.id.set_dialog);
        findViewById(R.id.setWallpaperButton).setOnClickListener(v -> dialog.setVisibility(View.VISIBLE));
        findViewById(R.id.home_screen_button).setOnClickListener(v -> setWallpaper(WallpaperManager.FLAG_SYSTEM));
        findViewById(R.id.lock_screen_button).setOnClickListener(v -> setWallpaper(WallpaperManager.FLAG_LOCK));
    }

    private void setWallpaper(int which) {
        try {
            // A null crop hint applies the whole bitmap, true allows backup, and which picks the
            // system or lock target. The activity finishes whether or not this succeeds.
            WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, which);
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_setting_wallpaper, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
