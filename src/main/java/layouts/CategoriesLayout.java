package layouts;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the screen's layout that the fragment uses.
 */
public final class CategoriesLayout {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public CategoriesLayout(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
