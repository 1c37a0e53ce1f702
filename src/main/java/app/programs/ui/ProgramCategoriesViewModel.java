/*
 * Holds LiveData for the categories screen: the category list, a count, a progress visibility
 * value and an error message, plus the application context captured at construction.
 */
package app.programs.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garnero.cplusplus.programs.ProgramCategory;

import java.util.List;

public class ProgramCategoriesViewModel extends AndroidViewModel {

    /**
     * Unlike the other LiveData fields, this one starts as null and must be assigned before it is
     * observed.
     */
    public MutableLiveData<List<ProgramCategory>> programCategories;
    public MutableLiveData<Integer> categoryCount = new MutableLiveData<>();
    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();

    // Error messages to show to the user
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Copies the inherited application once, at construction.
     */
    public Context application = getApplication();

    public ProgramCategoriesViewModel(Application application) {
        super(application);

    }


}
