package com.garnero.cplusplus;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints its first screen (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = AppDriver.start();
        RecyclerView chapters = activity.findViewById(R.id.recycler_view_chapters);
        System.out.println("MainActivity started: " + AppDriver.title(activity));
        for (String chapter : AppDriver.rows(chapters, R.id.tvChapterTitle)) {
            System.out.println("  " + chapter);
        }
    }
}
