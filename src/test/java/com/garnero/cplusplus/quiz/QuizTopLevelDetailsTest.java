/*
 * Checks the top scores and mock scores screens against rows written straight into the scores
 * table. Each screen lists only the scores with its own mock flag, highest first. The open helper
 * navigates, waits for the progress bar to reach GONE, and returns the titles shown.
 */
package com.garnero.cplusplus.quiz;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import scores.ScoreDatabase;

@RunWith(RobolectricTestRunner.class)
public class QuizTopLevelDetailsTest {

    private static List<String> open(MainActivity activity, int destinationId) throws Exception {
        AppDriver.navigate(activity, destinationId, null);
        // Scores load on other threads; the progress bar turning GONE marks the list as ready.
        AppDriver.await(activity, () -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return AppDriver.rows(activity.findViewById(R.id.recycler_view_scores), R.id.tvScoreTitle);
    }

    @Test
    public void topAndMockScoresListOnlyTheirOwnHighestFirst() throws Exception {
        MainActivity activity = AppDriver.start();
        // With no rows yet, the list is empty and the empty text shows.
        assertEquals(Arrays.asList(), open(activity, R.id.topScoresFragment));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());

        // Title, score and mock flag, where 1 marks a mock test.
        Object[][] scores = {{"Pointers", 6, 0}, {"Mock test 1", 40, 1}, {"Operators", 9, 0}, {"Mock test 2", 75, 1}};
        for (Object[] score : scores) {
            ScoreDatabase.getInstance(activity).getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO scores (title, score, mock) VALUES (?, ?, ?)", score);
        }
        // Among mock rows, 75 comes before 40.
        assertEquals(Arrays.asList("Mock test 2", "Mock test 1"), open(activity, R.id.mockScoresFragment));
        // Among the other rows, 9 comes before 6.
        assertEquals(Arrays.asList("Operators", "Pointers"), open(activity, R.id.topScoresFragment));
        // The first row shows the highest score, 9.
        assertEquals("9", AppDriver.rows(activity.findViewById(R.id.recycler_view_scores), R.id.tvScore).get(0));
    }
}
