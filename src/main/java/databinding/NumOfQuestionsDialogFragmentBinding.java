/*
 * Gathers the question-count dialog's views: the root layout, the spinner of choices, a text view,
 * and the cancel and confirm texts. The constructor performs no lookups, so whoever builds it
 * passes each view already found in that layout.
 */
package databinding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of num_of_questions_dialog_fragment.
 */
public final class NumOfQuestionsDialogFragmentBinding {
    public final ConstraintLayout root;
    public final Spinner spinnerNumberOfQuestions;
    public final TextView textView;
    public final TextView textViewCancel;
    public final TextView textViewConfirm;

    public NumOfQuestionsDialogFragmentBinding(ConstraintLayout root, Spinner spinnerNumberOfQuestions,
            TextView textView, TextView textViewCancel, TextView textViewConfirm) {
        this.root = root;
        this.spinnerNumberOfQuestions = spinnerNumberOfQuestions;
        this.textView = textView;
        this.textViewCancel = textViewCancel;
        this.textViewConfirm = textViewConfirm;
    }
}
