/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class DatabaseHolder {
    public final ConstraintSetState value;

    public DatabaseHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
