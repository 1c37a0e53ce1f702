/*
 * Tests ThemeOverlayUtils.createThemeOverlayContext under Robolectric. With no attributes and no
 * default style it returns the given context itself. With a theme attribute in the set it returns
 * a context whose colorBackground resolves to the dark default background, even around an already
 * themed light context. A context it produced comes back as the same object when passed in again.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garnero.cplusplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {
    /**
     * Passed as the default style in the fourth argument.
     */
    private static final int OUTLINED = R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
    private static final String DARK = "@style/ThemeOverlay.MaterialComponents.Dark";

    @Test
    public void createThemeOverlayContext() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, ThemeOverlayUtils.createThemeOverlayContext(app, null, 0, 0));
        // A light overlay as the base, so a dark result can only come from the attribute set.
        Context light = new ContextThemeWrapper(app, R.style.ThemeOverlay_MaterialComponents_Light);
        // Another wrapper is wrapped; android:theme wins over the app's theme attribute.
        for (AttributeSet set : new AttributeSet[] {Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, DARK)
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light").build(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.theme, DARK).build()}) {
            Context wrapped = ThemeOverlayUtils.createThemeOverlayContext(light, set, 0, OUTLINED);
            TypedValue value = new TypedValue();
            wrapped.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
            // Passes for both sets, the first with both theme attributes, the second with only the
            // app's.
            assertEquals(app.getColor(R.color.design_dark_default_color_background), value.data);
            // Passing the result back yields the very same object rather than another wrapper.
            assertSame(wrapped, ThemeOverlayUtils.createThemeOverlayContext(wrapped, null, 0, OUTLINED));
        }
    }
}
