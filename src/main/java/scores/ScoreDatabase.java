/*
 * Builds the Room database of ScoreEntry rows in scores.db on the first request and returns the
 * same object after that. The lookup is synchronized so concurrent first calls build only one
 * instance, and it keeps the application context rather than the caller's.
 */
package scores;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's database of scores, one instance per process.
 */
@Database(entities = {ScoreEntry.class}, version = 1, exportSchema = false)
public abstract class ScoreDatabase extends RoomDatabase {

    private static ScoreDatabase instance;

    public abstract ScoreDao scoreDao();

    public static synchronized ScoreDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), ScoreDatabase.class, "scores.db").build();
        }
        return instance;
    }
}
