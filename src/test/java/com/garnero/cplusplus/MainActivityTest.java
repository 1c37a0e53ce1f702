/*
 * Drives MainActivity through AppDriver. It starts on the chapters list. For each of two drawer
 * picks it opens the drawer, performs the menu item, and checks the shown fragment class and
 * toolbar title, that the drawer closed, and that the picked item is checked while chapters is
 * not.
 */
package com.garnero.cplusplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.programs.ProgramsCategoryFragment;
import com.garnero.cplusplus.ui.about.AboutFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widget.NavigationDrawerLayout;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnChaptersAndDrawerOpensProgramCategoriesThenAbout() {
        MainActivity activity = AppDriver.start();
        assertEquals("Chapters", AppDriver.title(activity));
        RecyclerView chapters = activity.findViewById(R.id.recycler_view_chapters);
        // The first row holds the first chapter once the list is laid out.
        assertEquals("Introduction to C++", AppDriver.rows(chapters, R.id.tvChapterTitle).get(0));

        NavigationDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] picks = {R.id.programsCategoryFragment, R.id.aboutFragment};
        Class<?>[] screens = {ProgramsCategoryFragment.class, AboutFragment.class};
        String[] titles = {"Programs Categories", "About"};
        for (int i = 0; i < picks.length; i++) {
            // Reopened each round because every pick closes it.
            drawer.openDrawer(GravityCompat.START);
            AppDriver.settle(activity);
            assertTrue(menu.performIdentifierAction(picks[i], 0));
            // Navigation and closing the drawer run as queued main-thread work, so the checks wait
            // for a settle.
            AppDriver.settle(activity);
            assertTrue(screens[i].isInstance(AppDriver.screen(activity)));
            assertEquals(titles[i], AppDriver.title(activity));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertTrue(menu.findItem(picks[i]).isChecked());
            // Checked each round, so the check mark must move with the pick rather than be added.
            assertFalse(menu.findItem(R.id.chaptersFragment).isChecked());
        }
    }
}
