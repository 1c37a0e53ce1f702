/*
 * Passes a NavigationView item tap to the NavController through NavigationHelper. Only when
 * navigation succeeds does it dismiss whatever hosts the view: the parent if that is a
 * ClosableContainer, otherwise a BottomSheetBehavior that NavigationHelper finds.
 */
package app.ui;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import helpers.NavigationHelper;
import widget.ClosableContainer;

public final class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final NavigationView navigationView;

    public NavItemSelectedListener(NavController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        boolean handled = NavigationHelper.onNavDestinationSelected(item, navController);
        // An unhandled selection leaves the host open and returns false, so the view does not show
        // the item as selected.
        if (handled) {
            ViewParent parent = navigationView.getParent();
            if (parent instanceof ClosableContainer) {
                ((ClosableContainer) parent).close();
            } else {
                BottomSheetBehavior behavior = NavigationHelper.findBottomSheetBehavior(navigationView);
                // No bottom sheet found means there is nothing to dismiss.
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }

        return handled;
    }
}
