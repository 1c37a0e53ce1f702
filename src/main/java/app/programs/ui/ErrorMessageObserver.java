package app.programs.ui;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.r_2;

import com.garnero.cplusplus.programs.ProgramsCategoryFragment;

import java.util.Objects;

/**
 * Every non-null message opens a new dialog; earlier ones are not dismissed.
 */
public class ErrorMessageObserver implements r_2 {
    public final ProgramsCategoryFragment fragment;

    public ErrorMessageObserver(ProgramsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String message = (String) o;
        // Throws on a null fragment even when the message is null.
        Objects.requireNonNull(fragment);
        // A null message is ignored, so posting null shows nothing.
        if (message != null) {
            androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(fragment.i());
            AlertController.b_2 params = builder.a;
            params.e = "Error";
            params.g = message;
            params.h = "OK";
            params.i = null;
            builder.a().show();
        }
    }
}
