package scores;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored score: of a quiz, or of a mock test when mock is set.
 */
@Entity(tableName = "scores")
public class ScoreEntry {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public int score;
    public boolean mock;
}
