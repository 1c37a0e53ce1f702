package app.oblanex;

/**
 * Produces a value on request.
 */
public interface Producer {
    Object hasStatusChanged();
}
