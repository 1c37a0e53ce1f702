/*
 * Groups a program-definition row's card with its counter and definition text views; the
 * constructor only stores what it is given, so the caller finds the views.
 */
package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of list_item_program_definitions.
 */
public final class ListItemProgramDefinitionsBinding {
    public final CardView root;
    public final TextView tvProgramCounter;
    public final TextView tvProgramDefinition;

    public ListItemProgramDefinitionsBinding(CardView root, TextView tvProgramCounter, TextView tvProgramDefinition) {
        this.root = root;
        this.tvProgramCounter = tvProgramCounter;
        this.tvProgramDefinition = tvProgramDefinition;
    }
}
