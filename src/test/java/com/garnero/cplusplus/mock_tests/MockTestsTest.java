/*
 * Tests the mock-test feature in two ways. On MockTestViewModel directly, repeated picks of the
 * same pair count once, and results reach its LiveData only after the main looper runs. Through
 * MainActivity, the screen is reached from the drawer, the question-count dialog sets the count
 * through its spinner with both its confirm and cancel buttons, and tapped list rows are marked.
 * Rows and titles are read through AppDriver.
 */
package com.garnero.cplusplus.mock_tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import widget.NavigationDrawerLayout;

@RunWith(RobolectricTestRunner.class)
public class MockTestsTest {

    @Test
    public void selectionsAreCountedOncePerPairAndPublished() {
        MockTestViewModel viewModel = new MockTestViewModel(RuntimeEnvironment.getApplication());
        // Eight questions before anything is picked.
        assertEquals(8, (int) viewModel.questionCountData.getValue());
        viewModel.selectPosition(1, 3);
        viewModel.selectPosition(1, 3);
        viewModel.selectPosition(2, 5);
        viewModel.selectPosition(1, 4);
        // Still null here: the update waits on the main looper.
        assertNull(viewModel.selectedCountData.getValue());
        shadowOf(Looper.getMainLooper()).idle();

        // Four calls with one repeat leave three distinct pairs.
        assertEquals(3, (int) viewModel.selectedCountData.getValue());
        Map<Integer, Integer> counts = viewModel.countsData.getValue();
        // Keyed by the first argument: 1 has pairs with 3 and 4, and 2 one with 5. Keys 3 and 4
        // exist with 0 though never picked.
        assertEquals(Map.of(1, 2, 2, 1, 3, 0, 4, 0), counts);
        assertTrue(viewModel.hasSelectionsFor(1));
        assertTrue(viewModel.hasSelectionsFor(2));
        assertFalse(viewModel.hasSelectionsFor(3));
    }

    @Test
    public void drawerOpensMockTestWhereTheDialogSetsTheCountAndRowsAreSelectedOnce() {
        MainActivity activity = AppDriver.start();
        NavigationDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        AppDriver.settle(activity);
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.mockTestFragment, 0));
        AppDriver.settle(activity);
        assertEquals("Mock Test", AppDriver.title(activity));
        TextView questions = activity.findViewById(R.id.tvQuestionCount);
        TextView selected = activity.findViewById(R.id.tvSelectedCount);
        assertEquals("Questions: 8", questions.getText().toString());
        assertEquals("Selected: 0", selected.getText().toString());

        int[] buttons = {R.id.textViewConfirm, R.id.textViewCancel};
        for (int button : buttons) {
            questions.performClick();
            AppDriver.settle(activity);
            // The dialog opened by tapping the question count text.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("NUMBER OF QUESTIONS", shadowOf(dialog).getTitle().toString());
            Spinner spinner = dialog.findViewById(R.id.spinnerNumberOfQuestions);
            // Eleven question-count choices.
            assertEquals(11, spinner.getCount());
            // Confirm with position 2 sets 60. Cancel with position 4 leaves it at 60.
            spinner.setSelection(button == R.id.textViewConfirm ? 2 : 4);
            dialog.findViewById(button).performClick();
            AppDriver.settle(activity);
            assertFalse(dialog.isShowing());
            assertEquals("Questions: 60", questions.getText().toString());
        }

        // Rows 1 and 4, with 4 tapped twice: the count of 2 and row 4's mark show a second tap
        // neither adds nor removes a selection.
        int[] taps = {1, 4, 4};
        for (int tap : taps) {
            RecyclerView list = activity.findViewById(R.id.recycler_view_mock_test);
            list.getChildAt(tap).performClick();
            AppDriver.settle(activity);
        }
        assertEquals("Selected: 2", selected.getText().toString());
        List<String> rows = AppDriver.rows(activity.findViewById(R.id.recycler_view_mock_test), android.R.id.text1);
        // The untapped first row has no mark, and each tapped row gets a ✓ prefix.
        assertEquals("Basics · part 1", rows.get(0));
        assertEquals("✓ Basics · part 2", rows.get(1));
        assertEquals("✓ Operators · part 2", rows.get(4));
    }
}
