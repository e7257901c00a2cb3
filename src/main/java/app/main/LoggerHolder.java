/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class LoggerHolder {
    public final ConstraintSetState value;

    public LoggerHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
