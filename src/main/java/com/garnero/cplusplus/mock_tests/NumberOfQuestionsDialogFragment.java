/*
 * Dialog that lets the user pick a question count and hands it to the fragment that hosts it.
 * onCreate applies a normal style with the Material dialog theme; onCreateView checks each
 * required view, builds the binding, fills the spinner with 50 to 100 in steps of 5 and wires the
 * buttons. Confirm parses the chosen item, calls the parent's onNumberSelected and then closes;
 * cancel only closes.
 */
package com.garnero.cplusplus.mock_tests;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garnero.cplusplus.R;

import databinding.NumOfQuestionsDialogFragmentBinding;

import java.util.stream.IntStream;

import util.ViewLookup;

public class NumberOfQuestionsDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public NumOfQuestionsDialogFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16974373");
        }
        final int style = STYLE_NORMAL;
        final int theme = android.R.style.Theme_Material_Dialog;
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(style, theme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.num_of_questions_dialog_fragment, container, false);

        // Remember which view is looked up, so a missing one can be reported
        int missingId = R.id.spinnerNumberOfQuestions;
        Spinner spinner = (Spinner) ViewLookup.findChildViewById(root, R.id.spinnerNumberOfQuestions);
        if (spinner != null) {
            missingId = R.id.textView;
            TextView textView = (TextView) ViewLookup.findChildViewById(root, R.id.textView);
            if (textView != null) {
                missingId = R.id.textViewCancel;
                TextView textViewCancel = (TextView) ViewLookup.findChildViewById(root, R.id.textViewCancel);
                if (textViewCancel != null) {
                    missingId = R.id.textViewConfirm;
                    TextView textViewConfirm = (TextView) ViewLookup.findChildViewById(root, R.id.textViewConfirm);
                    if (textViewConfirm != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        binding = new NumOfQuestionsDialogFragmentBinding((ConstraintLayout) root, spinner,
                                textView, textViewCancel, textViewConfirm);

                        // requireDialog throws IllegalStateException if this fragment is shown as
                        // a plain fragment rather than as a dialog.
                        requireDialog().setTitle("NUMBER OF QUESTIONS");

                        // range excludes 101, so 50 to 100 is scanned and the filter keeps
                        // multiples of 5: 50, 55, ..., 100, eleven items.
                        Integer[] numbers = IntStream.range(50, 101)
                                .boxed()
                                .filter(n -> n % 5 == 0)
                                .toArray(Integer[]::new);
                        // The adapter shows each Integer through toString, which is the text the
                        // confirm click parses back.
                        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(requireContext(), android.R.layout.simple_spinner_item, numbers);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        binding.spinnerNumberOfQuestions.setAdapter(adapter);

                        // Every item is an Integer, so its text always parses. The parent fragment must
                        // implement OnNumberSelectedListener, or the click throws
                        // ClassCastException.
                        binding.textViewConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((NumberOfQuestionsDialogFragment.OnNumberSelectedListener)getParentFragment()).onNumberSelected(
                                        Integer.parseInt(binding.spinnerNumberOfQuestions.getSelectedItem().toString().trim()));
                                // The dialog closes only after the parent has received the number.
                                requireDialog().dismiss();
                            }
                        });

                        binding.textViewCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes without calling the listener, so the parent gets
                                // no value.
                                dismiss();
                            }
                        });

                        return binding.root;
                    }
                }
            }
        }
        // missingId names the last view looked up, which is the first one found missing.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Implemented by the parent fragment to receive the chosen count, one of 50, 55, ..., 100.
     */
    public interface OnNumberSelectedListener {
        void onNumberSelected(int number);
    }
}
