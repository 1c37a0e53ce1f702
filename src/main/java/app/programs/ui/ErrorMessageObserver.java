/*
 * Observes a LiveData of error strings and shows a modal alert for each non-null value, titled
 * Error, with the message and an OK button that only dismisses the dialog.
 */
package app.programs.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.garnero.cplusplus.programs.ProgramsCategoryFragment;

import java.util.Objects;

public class ErrorMessageObserver implements Observer {
    public final ProgramsCategoryFragment fragment;

    public ErrorMessageObserver(ProgramsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        Objects.requireNonNull(fragment);
        // Null values are ignored, so no empty dialog is shown.
        if (message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle("Error");
            builder.setMessage(message);
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
    }
}
