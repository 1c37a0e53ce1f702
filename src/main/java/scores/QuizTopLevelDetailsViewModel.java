/*
 * Receives the Application and builds a QuizRepository from it at construction, which fetches the
 * shared score database through ScoreDatabase.getInstance.
 */
package scores;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class QuizTopLevelDetailsViewModel extends AndroidViewModel {
    public QuizRepository repository;
    public LiveData<List<ScoreEntry>> topScores;
    public LiveData<List<ScoreEntry>> mockScores;

    public QuizTopLevelDetailsViewModel(Application application) {
        super(application);
        repository = new QuizRepository(application);
    }
}
