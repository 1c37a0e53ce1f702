package scores;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Reads the stored scores. The LiveData fields stay null until a screen first asks for them.
 */
public class QuizRepository {
    public ScoreDao dao;
    public LiveData<List<ScoreEntry>> topScores;
    public LiveData<List<ScoreEntry>> mockScores;

    public QuizRepository(Application application) {
        dao = ScoreDatabase.getInstance(application).scoreDao();
    }
}
