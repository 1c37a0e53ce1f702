package repositories;

import android.app.Application;

/**
 * Made by MockTestViewModel; nothing reads from it yet.
 */
public class AnswerRepository {

    public AnswerRepository(Application application) {
    }
}
