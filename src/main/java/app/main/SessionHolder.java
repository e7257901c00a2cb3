/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class SessionHolder {
    public final ConstraintSetState value;

    public SessionHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
