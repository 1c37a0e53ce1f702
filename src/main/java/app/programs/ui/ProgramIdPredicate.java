package app.programs.ui;

import com.garnero.cplusplus.programs.Program;

import java.util.function.Predicate;

/**
 * Matches programs whose id equals the one captured at construction.
 */
public final class ProgramIdPredicate implements Predicate {
    public final int programId;

    @Override
    public final boolean test(Object program) {
        return ((Program) program).getProgramId() == this.programId;
    }

    public ProgramIdPredicate(int programId) {
        this.programId = programId;
    }

}
