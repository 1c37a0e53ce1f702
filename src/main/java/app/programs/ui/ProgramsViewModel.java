package app.programs.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.q_2;

import com.garnero.cplusplus.programs.Program;

import java.util.List;

public class ProgramsViewModel extends androidx.lifecycle.b_2 {

    /**
     * Left null, unlike the other holders, so it must be assigned before anything observes it.
     */
    public q_2<List<Program>> programs;
    public q_2<Integer> programCount = new q_2<>();

    // Error messages to show to the user
    public q_2<String> errorMessage = new q_2<>();

    // LiveData to store the selected program
    public q_2<Program> selectedProgram = new q_2<>();
    /**
     * -1 marks no selection, since list positions start at 0.
     */
    public int selectedIndex = -1;

    /**
     * Copies the inherited field c once, at construction.
     */
    public Context context = c;

    public ProgramsViewModel(Application application) {
        super(application);

    }
}
