/*
 * A BottomAppBar whose only change is to declare the action-menu translation method public; it
 * passes the superclass result back unchanged, so other classes can call it.
 */
package app.anim;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * A BottomAppBar that lets ActionMenuTranslator ask for the menu view's translation.
 */
public class BottomBar extends BottomAppBar {

    public BottomBar(Context context) {
        super(context);
    }

    @Override
    public int getActionMenuViewTranslationX(
            ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        return super.getActionMenuViewTranslationX(actionMenuView, fabAlignmentMode, fabAttached);
    }
}
