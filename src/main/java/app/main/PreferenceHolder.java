/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class PreferenceHolder {
    public final ConstraintSetState value;

    public PreferenceHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
