package repositories;

import android.app.Application;

/**
 * Made by MockTestViewModel; nothing reads from it yet.
 */
public class QuestionRepository {

    public QuestionRepository(Application application) {
    }
}
