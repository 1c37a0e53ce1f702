package com.garnero.cplusplus.mock_tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MockTestsTest {

    @Test
    public void selectionsAreCountedOncePerPairAndPublished() {
        MockTestViewModel viewModel = new MockTestViewModel(RuntimeEnvironment.getApplication());
        assertEquals(8, (int) viewModel.questionCountData.getValue());
        viewModel.selectPosition(1, 3);
        viewModel.selectPosition(1, 3);
        viewModel.selectPosition(2, 5);
        viewModel.selectPosition(1, 4);
        assertNull(viewModel.selectedCountData.getValue());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, (int) viewModel.selectedCountData.getValue());
        Map<Integer, Integer> counts = viewModel.countsData.getValue();
        assertEquals(Map.of(1, 2, 2, 1, 3, 0, 4, 0), counts);
        assertTrue(viewModel.hasSelectionsFor(1));
        assertTrue(viewModel.hasSelectionsFor(2));
        assertFalse(viewModel.hasSelectionsFor(3));
    }

    public static class Host extends Fragment implements NumberOfQuestionsDialogFragment.OnNumberSelectedListener {
        final List<Integer> selected = new ArrayList<>();

        @Override
        public void onNumberSelected(int number) {
            selected.add(number);
        }
    }

    @Test
    public void dialogDeliversTheChosenNumberOnConfirmAndNothingOnCancel() {
        MainActivity activity = AppDriver.start();
        Host host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();

        int[] buttons = {com.garnero.cplusplus.R.id.textViewConfirm, com.garnero.cplusplus.R.id.textViewCancel};
        for (int button : buttons) {
            new NumberOfQuestionsDialogFragment().show(host.getChildFragmentManager(), "count");
            AppDriver.settle(activity);
            NumberOfQuestionsDialogFragment dialogFragment = (NumberOfQuestionsDialogFragment)
                    host.getChildFragmentManager().findFragmentByTag("count");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("NUMBER OF QUESTIONS", shadowOf(dialog).getTitle().toString());
            assertEquals(11, dialogFragment.binding.spinnerNumberOfQuestions.getCount());
            dialogFragment.binding.spinnerNumberOfQuestions.setSelection(2);
            dialog.findViewById(button).performClick();
            AppDriver.settle(activity);
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(60), host.selected);
    }
}
