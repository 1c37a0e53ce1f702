/*
 * Robolectric tests of the programs screens reached through AppDriver. They cover the categories
 * list and its click-through, case-insensitive search with highlighted matches, and the code
 * detail's copy and share actions. They also cover the detail screen's fallback when its program
 * is not loaded, and the error dialog raised from the categories view model. openCategory starts
 * the app and navigates straight to a program list with a category id and name in the arguments;
 * programs returns the titles that list shows.
 */
package com.garnero.cplusplus.programs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.AppDriver;
import com.garnero.cplusplus.MainActivity;
import com.garnero.cplusplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    private static MainActivity openCategory(int id, String name) {
        MainActivity activity = AppDriver.start();
        Bundle args = new Bundle();
        args.putInt("program_category_id", id);
        args.putString("program_category", name);
        AppDriver.navigate(activity, R.id.programDefinitionsFragment, args);
        return activity;
    }

    private static List<String> programs(MainActivity activity) {
        return AppDriver.rows(activity.findViewById(R.id.recycler_view_program_definitions), R.id.tvProgramDefinition);
    }

    @Test
    public void categoriesListOpensTheClickedCategorysProgramsInSortOrder() {
        MainActivity activity = AppDriver.start();
        AppDriver.navigate(activity, R.id.programsCategoryFragment, null);
        assertEquals("Programs Categories", AppDriver.title(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view_program_categories);
        assertEquals(Arrays.asList("Basic Programs", "Loops and Arrays", "Classes and Objects"),
                AppDriver.rows(list, R.id.tvProgramCategory));
        // Each category shows a counter, 1 to 3 down the list.
        assertEquals(Arrays.asList("1", "2", "3"), AppDriver.rows(list, R.id.tvProgramCategoryCounter));

        // Row 1 is Loops and Arrays; its click opens the definitions screen titled with that name
        // and listing its two programs.
        list.getChildAt(1).performClick();
        AppDriver.settle(activity);
        assertTrue(AppDriver.screen(activity) instanceof ProgramDefinitionsFragment);
        assertEquals("Loops and Arrays", AppDriver.title(activity));
        assertEquals(Arrays.asList("Factorial of a Number", "Largest Element of an Array"), programs(activity));
    }

    @Test
    public void searchNarrowsCaseInsensitivelyAndEmptyQueryRestores() throws Exception {
        MainActivity activity = openCategory(1, "Basic Programs");
        List<String> all = Arrays.asList("Hello World", "Swap Two Numbers", "Sum of Two Numbers");
        assertEquals(all, programs(activity));
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_search).getActionView();

        // An uppercase query still matches Numbers, so case is ignored, and Hello World drops out.
        search.setQuery("NUMBER", false);
        // Filtering finishes on other threads, so the test polls until two rows remain.
        AppDriver.await(activity, () -> programs(activity).size() == 2);
        assertEquals(Arrays.asList("Swap Two Numbers", "Sum of Two Numbers"), programs(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_view_program_definitions);
        Spanned shown = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.tvProgramDefinition)).getText();
        ForegroundColorSpan mark = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        // The highlight covers the row's own casing, Number, not the query's.
        assertEquals("Number", shown.subSequence(shown.getSpanStart(mark), shown.getSpanEnd(mark)).toString());
        // An empty query brings back all three rows in their first order.
        search.setQuery("", false);
        AppDriver.await(activity, () -> programs(activity).size() == 3);
        assertEquals(all, programs(activity));
    }

    @Test
    public void codeDetailShowsTheProgramAndCopiesAndSharesItsText() {
        MainActivity activity = openCategory(1, "Basic Programs");
        ((RecyclerView) activity.findViewById(R.id.recycler_view_program_definitions)).getChildAt(2).performClick();
        AppDriver.settle(activity);
        assertEquals("Sum of Two Numbers", AppDriver.title(activity));
        WebView webView = activity.findViewById(R.id.webview_detail);
        // The code goes into the WebView as data loaded with a base URL, and the check reads that
        // data.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Sum = "));

        activity.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Copy puts the plain source text on the clipboard, starting with the include line.
        assertTrue(code.startsWith("#include <iostream>") && code.contains("cout << \"Sum = \" << a + b"));

        activity.findViewById(R.id.imgShare).performClick();
        // Share starts a chooser that wraps a text/plain send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text is the copied code, then a reference line, then the share-link string
        // with the package name appended.
        assertEquals(code + "\n\n Reference: Learn C++ app.\n"
                + activity.getString(R.string.SHARE_APP_LINK) + "com.garnero.cplusplus",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void codeDetailWithoutItsProgramGoesBackInsteadOfCrashing() {
        // As after process death: the detail screen is shown before any program list was loaded.
        MainActivity activity = AppDriver.start();
        Bundle args = new Bundle();
        args.putInt("program_id", 2);
        AppDriver.navigate(activity, R.id.programCodeDetailFragment, args);
        // Program 2 with no list loaded: the detail screen does not stay shown.
        assertFalse(AppDriver.screen(activity) instanceof ProgramCodeDetailFragment);

        // The loaded list holds no program with this id.
        activity = openCategory(2, "Loops and Arrays");
        AppDriver.navigate(activity, R.id.programCodeDetailFragment, args);
        // Going back lands on the list that was open.
        assertTrue(AppDriver.screen(activity) instanceof ProgramDefinitionsFragment);
    }

    @Test
    public void errorMessageShowsAnErrorDialog() {
        MainActivity activity = AppDriver.start();
        AppDriver.navigate(activity, R.id.programsCategoryFragment, null);
        ((ProgramsCategoryFragment) AppDriver.screen(activity)).viewModel.errorMessage.setValue("Broken data");
        AppDriver.settle(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Title, message and positive button of the AlertDialog.
        assertEquals("Error", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Broken data", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
