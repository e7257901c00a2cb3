/*
 * Immutable wrapper holding one ConstraintSetState, fixed at construction.
 */
package app.main;

public final class StorageHolder {
    public final ConstraintSetState value;

    public StorageHolder(ConstraintSetState constraintSetState) {
        this.value = constraintSetState;
    }
}
