/*
 * Wraps a context in a theme overlay when materialThemeOverlay, resolved from the attribute set
 * and default style, names a theme the context does not already use. The wrapper then reapplies
 * any view-level theme attribute on top of the overlay, so that theme takes precedence. Otherwise
 * the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garnero.cplusplus.R;

public class ThemeOverlayUtils {

    public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    public static Context createThemeOverlayContext(
            Context context,
            AttributeSet set,
            int defStyleAttr,
            int defStyleRes
    ) {
        TypedArray styled =
                context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A value of 0 means no overlay is set. The array is recycled right after it is read.
        int themeResourceId = styled.getResourceId(0, 0);
        styled.recycle();

        // Check if we actually need to create a theme overlay context.
        boolean create =
                themeResourceId != 0
                        && !(context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeResourceId);

        if (create) {
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, themeResourceId);

            styled = context.obtainStyledAttributes(set, THEME_ATTRS);
            int themeId = styled.getResourceId(0, 0);
            int fallbackThemeId = styled.getResourceId(1, 0);
            styled.recycle();
            // android:theme is used first, and R.attr.theme only when android:theme is absent.
            themeId = themeId != 0 ? themeId : fallbackThemeId;

            if (themeId != 0) {
                // The style is forced over the overlay's values so that the view's own theme
                // overrides it.
                overlayContext.getTheme().applyStyle(themeId, true);
            }
            context = overlayContext;

        }

        return context;
    }
}
