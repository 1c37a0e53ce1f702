package app.programs.ui;

import com.garnero.cplusplus.programs.Program;

import java.util.Comparator;

/**
 * A comparator to order programs by their sort order
 */
public final class ProgramOrderComparator implements Comparator {
    public static final ProgramOrderComparator INSTANCE = new ProgramOrderComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Ascending by sort order; for example, 3 against 5 gives -2, and equal orders give 0.
        return ((Program) a).getProgramSortOrder()
                - ((Program) b).getProgramSortOrder();
    }
}
