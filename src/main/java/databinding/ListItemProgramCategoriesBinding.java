/*
 * Holds the card root and the two text views of one program-category row. The constructor looks up
 * nothing, so callers must pass views already found in that layout.
 */
package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of list_item_program_categories.
 */
public final class ListItemProgramCategoriesBinding {
    public final CardView root;
    public final TextView tvProgramCategory;
    public final TextView tvProgramCategoryCounter;

    public ListItemProgramCategoriesBinding(CardView root, TextView tvProgramCategory, TextView tvProgramCategoryCounter) {
        this.root = root;
        this.tvProgramCategory = tvProgramCategory;
        this.tvProgramCategoryCounter = tvProgramCategoryCounter;
    }
}
