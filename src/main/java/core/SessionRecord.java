package core;

/**
 * The stored state of an asset-pack session.
 */
public final class SessionRecord {
    public final State state = new State();

    public static final class State {
        public int status;
    }
}
