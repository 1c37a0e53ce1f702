/*
 * Room backs each query with a LiveData that reruns when the scores table changes; the mock column
 * separates quiz rows from mock-test rows.
 */
package scores;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ScoreDao {

    /** Quiz scores, highest first. */
    @Query("SELECT * FROM scores WHERE mock = 0 ORDER BY score DESC")
    LiveData<List<ScoreEntry>> getTopScores();

    /** Mock-test scores, highest first. */
    @Query("SELECT * FROM scores WHERE mock = 1 ORDER BY score DESC")
    LiveData<List<ScoreEntry>> getMockScores();
}
