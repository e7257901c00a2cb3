/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class NetworkHolder {
    public final ConstraintSetState value;

    public NetworkHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
