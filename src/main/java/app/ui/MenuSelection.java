/*
 * Holds a set of destination ids and an optional drawer container; Builder collects ids from its
 * varargs into a HashSet, so duplicate ids collapse to one.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

import core.ConstructorMarker;
import widget.ClosableContainer;

public final class MenuSelection {
    public final Set<Integer> ids;
    public final ClosableContainer drawer;

    public MenuSelection(Set<Integer> ids, ClosableContainer drawer, Callback callback, ConstructorMarker marker) {
        this.ids = ids;
        this.drawer = drawer;
    }

    public interface Callback {

    }

    public static final class Builder {
        public ClosableContainer drawer;
        public final Set<Integer> ids = new HashSet<>();

        public Builder(int... destinationIds) {
            for (int id : destinationIds) {
                ids.add(id);
            }
        }
    }
}
