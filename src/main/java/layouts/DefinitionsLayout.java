package layouts;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the screen's layout that the fragment uses.
 */
public final class DefinitionsLayout {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public DefinitionsLayout(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
