package external;

/**
 * Gives the value that stands for "no value".
 */
public interface ValueSource {
    Object getNoValue();
}
