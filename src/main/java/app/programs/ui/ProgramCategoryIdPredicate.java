/*
 * Matches a Program whose category id equals the id given at construction. Passing any other
 * object type to test throws ClassCastException.
 */
package app.programs.ui;

import com.garnero.cplusplus.programs.Program;

import java.util.function.Predicate;

public final class ProgramCategoryIdPredicate implements Predicate {
    public final int categoryId;

    @Override
    public final boolean test(Object program) {
        return ((Program) program).getProgramCategoryId() == this.categoryId;
    }

    public ProgramCategoryIdPredicate(int categoryId) {
        this.categoryId = categoryId;
    }

}
