/*
 * Keeps a NavigationView's menu checks in step with a NavController's current destination. On each
 * destination change it sets every item's checked state from NavigationHelper.matchDestination.
 * The view is held only weakly, so this listener does not keep it alive, and once the view is
 * collected the listener unregisters itself.
 */
package app.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

import helpers.NavigationHelper;

import java.lang.ref.WeakReference;

public final class DestinationListener implements NavController.OnDestinationChangedListener {
    /**
     * Read on every callback; a null referent is the signal to detach.
     */
    public final WeakReference<NavigationView> viewRef;
    public final NavController navController;

    public DestinationListener(WeakReference<NavigationView> weakReference, NavController navController) {
        this.viewRef = weakReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        NavigationView navigationView = this.viewRef.get();
        if (navigationView == null) {
            // The view is gone, so stop listening.
            // After removal, no later destination change reaches this listener.
            this.navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = navigationView.getMenu();
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            // Setting every item, not just the match, clears the check left by the previous
            // destination.
            item.setChecked(NavigationHelper.matchDestination(destination, item.getItemId()));
        }
    }
}
