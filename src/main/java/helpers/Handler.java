package helpers;

/**
 * Marks a handler.
 */
public interface Handler {
}
