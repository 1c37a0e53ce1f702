package core;

/**
 * Takes events.
 */
public interface EventSink {
    void onEvent(Object event);
}
