/*
 * Checks that the start screen's chapter list holds fifteen entries, and that tapping the first
 * and the fifth opens a detail screen. That screen must show the chapter title and load the
 * chapter's notes into its web view. After each pick the test pops the back stack and settles, so
 * the next pick starts from the list again.
 */
package com.garnero.cplusplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;
import com.garnero.cplusplus.ui.detail.DetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    @Test
    public void fifteenChaptersEachOpenTheirOwnNotes() {
        MainActivity activity = AppDriver.start();
        RecyclerView list = activity.findViewById(R.id.recycler_view_chapters);
        assertEquals(15, list.getAdapter().getItemCount());

        int[] picks = {0, 4};
        String[] titles = {"Introduction to C++", "Input & Output"};
        String[] headings = {"<h2>Introduction to C++</h2>", "<h2>Input &amp; Output</h2>"};
        for (int i = 0; i < picks.length; i++) {
            // The list is looked up again on each pass because going back from the detail screen
            // can rebuild the views, which would leave the earlier reference stale.
            list = activity.findViewById(R.id.recycler_view_chapters);
            list.getChildAt(picks[i]).performClick();
            AppDriver.settle(activity);
            assertTrue(AppDriver.screen(activity) instanceof DetailFragment);
            assertEquals(titles[i], AppDriver.title(activity));
            ShadowWebView.LoadDataWithBaseURL page =
                    shadowOf((WebView) activity.findViewById(R.id.webview_detail)).getLastLoadDataWithBaseURL();
            assertEquals("file:///android_asset/cpp/", page.baseUrl);
            // Headings are compared as escaped HTML, so "Input & Output" appears with &amp; in the
            // page while the title check uses plain text. The page data doubles as the failure
            // message.
            assertTrue(page.data, page.data.startsWith("<html><body>" + headings[i]));
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack();
            AppDriver.settle(activity);
        }
    }
}
