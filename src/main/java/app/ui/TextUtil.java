/*
 * Joins a string and an int, presizing the builder to capacity characters.
 */
package app.ui;

public final class TextUtil {

    public static String concatParts(int capacity, String s, int i){
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(s);
        sb.append(i);
        return sb.toString();
    }
}
