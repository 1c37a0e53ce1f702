/*
 * A Runnable that, when run, sets the menu view's horizontal translation to the value the bottom
 * bar computes from the stored menu view, offset and animate flag.
 */
package app.anim;

import androidx.appcompat.widget.ActionMenuView;

public class ActionMenuTranslator implements Runnable {
    public final BottomBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public ActionMenuTranslator(
            BottomBar bottomAppBar, ActionMenuView menuView, int offset, boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bottomAppBar.getActionMenuViewTranslationX(menuView, offset, animate));
    }
}
