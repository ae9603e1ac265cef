package com.belnoro;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.ui.home.HomeFragment;
import com.belnoro.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** From MainActivity's start the splash loads from the content server and home shows its items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLoadsThenHomeShowsTheServersItems() throws Exception {
        MainActivity activity = AppHost.startToHome();
        assertTrue(AppHost.current(activity) instanceof HomeFragment);
        List<String> texts = AppHost.visibleTexts(activity.getWindow().getDecorView());
        String firstPopular = Constant.arrayList_popularRingtones.get(0).getTitle();
        assertTrue(AppHost.serverRingtoneTitles().contains(firstPopular));
        assertTrue(texts.toString(), texts.contains(firstPopular));
        RecyclerView wallpapers = activity.findViewById(R.id.wallpapers_rv);
        assertTrue(wallpapers.getAdapter().getItemCount() > 0);
    }
}
