package widget;

/**
 * A container, such as the navigation drawer, that can be closed after a menu item was picked.
 */
public interface ClosableContainer {
    void close();
}
