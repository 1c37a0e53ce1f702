/*
 * Inflates fragment_quiz_result and finds its title text and result list once, so the screen reads
 * fields instead of repeating lookups. inflate is the only way to build one and casts the result
 * to LinearLayout; with attachToParent true, the result is the parent, so the cast then depends on
 * the parent's type.
 */
package resultbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.cplusplus.R;

/**
 * The views of fragment_quiz_result.
 */
public final class FragmentQuizResultBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final RecyclerView recyclerViewQuizResult;

    private FragmentQuizResultBinding(LinearLayout root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        recyclerViewQuizResult = root.findViewById(R.id.recycler_view_quiz_result);
    }

    public static FragmentQuizResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_quiz_result, parent, attachToParent);
        return new FragmentQuizResultBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
