/*
 * An immutable id and title pair with a fixed set of four categories; all() builds new objects on
 * each call and returns a fixed-size list that rejects add and remove.
 */
package categories;

import java.util.Arrays;
import java.util.List;

/**
 * A category of quiz questions.
 */
public class QuestionCategory {
    public final int id;
    public final String title;

    public QuestionCategory(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public static List<QuestionCategory> all() {
        return Arrays.asList(
                new QuestionCategory(1, "Basics"),
                new QuestionCategory(2, "Operators"),
                new QuestionCategory(3, "Pointers"),
                new QuestionCategory(4, "Classes & Objects"));
    }
}
