/*
 * Checks under Robolectric that ActionMenuTranslator, run with mode 1 and a true flag on a themed
 * bottom bar, moves an action menu view laid out at x 40 by -40 along x.
 */
package app.anim;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.ActionMenuView;

import com.garnero.cplusplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionMenuTranslatorTest {

    @Test
    public void run() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents);
        ActionMenuView menuView = new ActionMenuView(context);
        // With the left edge at 40, the expected translation of -40 puts the menu at x 0.
        menuView.layout(40, 0, 90, 10);
        // FAB at the end (mode 1): the menu moves to the bar's start.
        new ActionMenuTranslator(new BottomBar(context), menuView, 1, true).run();
        // The delta is 0, so the translation must be exactly -40.
        assertEquals(-40f, menuView.getTranslationX(), 0f);
    }
}
