package shared;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped state that the screens share: the activity's toolbar, and a title that the
 * activity shows in it.
 */
public class SharedViewModel extends ViewModel {
    public Toolbar toolbar;
    public MutableLiveData<String> title = new MutableLiveData<>();
}
