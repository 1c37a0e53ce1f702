package app.programs.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garnero.cplusplus.programs.Program;

import java.util.List;

public class ProgramsViewModel extends AndroidViewModel {

    /**
     * Left null, unlike the other holders, so it must be assigned before anything observes it.
     */
    public MutableLiveData<List<Program>> programs;
    public MutableLiveData<Integer> programCount = new MutableLiveData<>();
    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();

    // Error messages to show to the user
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    // LiveData to store the selected program
    public MutableLiveData<Program> selectedProgram = new MutableLiveData<>();
    /**
     * -1 marks no selection, since list positions start at 0.
     */
    public int selectedIndex = -1;
    public int categoryId;

    /**
     * Copies the inherited application once, at construction.
     */
    public Context application = getApplication();

    public ProgramsViewModel(Application application) {
        super(application);

    }
}
