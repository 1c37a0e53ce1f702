package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The activity's drawer, closed by NavItemSelectedListener once a picked item has navigated.
 */
public class NavigationDrawerLayout extends DrawerLayout implements ClosableContainer {

    public NavigationDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void close() {
        closeDrawers();
    }
}
