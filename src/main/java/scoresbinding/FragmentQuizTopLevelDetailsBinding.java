/*
 * Inflates fragment_quiz_top_level_details and finds its progress bar, empty text and score list
 * once, so a screen reaches them through fields. inflate is the only way to build one and casts
 * the result to FrameLayout; with attachToParent true, the result is the parent, so the cast then
 * depends on the parent's type.
 */
package scoresbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

/**
 * The views of fragment_quiz_top_level_details.
 */
public final class FragmentQuizTopLevelDetailsBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    private FragmentQuizTopLevelDetailsBinding(FrameLayout root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progress_bar);
        emptyText = root.findViewById(R.id.empty_text);
        recyclerView = root.findViewById(R.id.recycler_view_scores);
    }

    public static FragmentQuizTopLevelDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_quiz_top_level_details, parent, attachToParent);
        return new FragmentQuizTopLevelDetailsBinding((FrameLayout) root);
    }

    public FrameLayout getRoot() {
        return root;
    }
}
