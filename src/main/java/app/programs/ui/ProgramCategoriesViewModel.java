package app.programs.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.q_2;

import com.garnero.cplusplus.programs.ProgramCategory;

import java.util.List;

public class ProgramCategoriesViewModel extends androidx.lifecycle.b_2 {

    /**
     * Left null, unlike the other holders, so it must be assigned before anything observes it.
     */
    public q_2<List<ProgramCategory>> categories;
    public q_2<Integer> categoryCount = new q_2<>();

    // Error messages to show to the user
    public q_2<String> errorMessage = new q_2<>();
    /**
     * Copies the inherited field c once, at construction.
     */
    public Context context = c;

    public ProgramCategoriesViewModel(Application application) {
        super(application);

    }


}
