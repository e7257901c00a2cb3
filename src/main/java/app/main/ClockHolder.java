/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class ClockHolder {
    public final ConstraintSetState value;

    public ClockHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
