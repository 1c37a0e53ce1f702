/*
 * Checks the quiz result screen against QuizResultViewModel. The view model is taken from the
 * activity's provider and filled before navigating, so the fragment finds the quiz, adapter mode
 * and results already set. The test then sets a longer list under another adapter mode and checks
 * that the list follows.
 */
package com.garnero.cplusplus.quiz;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import categories.QuestionCategory;
import entities.QuestionEntity;
import quizui.QuizResultViewModel;

@RunWith(RobolectricTestRunner.class)
public class QuizResultFragmentTest {

    @Test
    public void showsTheQuizTitleAndEachResultAndFollowsChanges() {
        MainActivity activity = AppDriver.start();
        // Taken from the activity's store; the screen showing these values shows the fragment uses
        // this same instance.
        QuizResultViewModel viewModel = new ViewModelProvider(activity).get(QuizResultViewModel.class);
        // The category at index 2, titled Pointers, as the title check shows.
        viewModel.quiz = QuestionCategory.all().get(2);
        viewModel.adapterMode = 1;
        // Kept mutable so a third entry can be added later.
        List<QuestionEntity> results = new ArrayList<>(Arrays.asList(
                new QuestionEntity("What does & give?", "A copy", "An address"),
                new QuestionEntity("What does * read?", "The value", "The value")));
        viewModel.results.setValue(results);
        AppDriver.navigate(activity, R.id.quizResultFragment, null);

        assertEquals("Quiz Results", AppDriver.title(activity));
        assertEquals("Pointers", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view_quiz_result);
        assertEquals(Arrays.asList("What does & give?", "What does * read?"), AppDriver.rows(list, R.id.tvQuestion));
        assertEquals(Arrays.asList("A copy", "The value"), AppDriver.rows(list, R.id.tvAnswer));
        assertEquals("An address", AppDriver.rows(list, R.id.tvCorrectAnswer).get(0));
        // Row 0 was answered wrong, and in mode 1 its correct answer is visible.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvCorrectAnswer).getVisibility());

        results.add(new QuestionEntity("What is nullptr?", "No address", "No address"));
        viewModel.adapterMode = 0;
        // The same list object with a third entry, set again after switching to mode 0.
        viewModel.results.setValue(results);
        AppDriver.settle(activity);
        // Looked up again after the update.
        list = activity.findViewById(R.id.recycler_view_quiz_result);
        assertEquals(3, list.getChildCount());
        // In mode 0 the new row hides its correct answer.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tvCorrectAnswer).getVisibility());
    }
}
