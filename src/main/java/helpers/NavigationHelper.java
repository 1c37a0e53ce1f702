package helpers;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class NavigationHelper {

    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }

    /**
     * True when the destination, or one of the graphs that hold it, has the given id.
     */
    public static boolean matchDestination(NavDestination destination, int destinationId) {
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (current.getId() == destinationId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The BottomSheetBehavior of the view or of the nearest parent laid out by a
     * CoordinatorLayout with one; null when there is none.
     */
    public static BottomSheetBehavior findBottomSheetBehavior(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                return (BottomSheetBehavior) behavior;
            }
            return null;
        }
        ViewParent parent = view.getParent();
        return parent instanceof View ? findBottomSheetBehavior((View) parent) : null;
    }
}
