/*
 * Flow collector that updates a ChildPlacement's error state, with the constructor's kind choosing
 * one of three branches. Kind 0 records incoming error data. Kind 1 clears the error when a null
 * credential result arrives while the placement's state is an account entry. Any other kind passes
 * the current state to onChange when true is emitted.
 */
package app.actions3;

import stdlib.Unit;
import continuations.Continuation;
import flows.FlowCollector;
import flows.MutableStateFlow;
import keys.FilterState;
import credentials.CredentialResult;

import app.parcel3.AccountEntry;
import app.parcel3.ErrorData;
import app.parcel3.ParcelFallback;
import app.parcel3.ParcelKey;

public final class StateCollector2 implements FlowCollector {
    public final int kind;
    public final ChildPlacement owner;

    public StateCollector2(ChildPlacement childPlacement, int i) {
        this.kind = i;
        this.owner = childPlacement;
    }

    @Override // flows.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ErrorData errorData = (ErrorData) obj;
                if (errorData != null) {
                    // The fallback key lookup runs only when the first lookup yields null; an
                    // error that is neither type reaches both lookups as null.
                    String key = FilterState.extractKey(errorData instanceof ParcelKey ? (ParcelKey) errorData : null);
                    if (key == null) {
                        key = FilterState.extractFallbackKey(errorData instanceof ParcelFallback ? (ParcelFallback) errorData : null);
                    }
                    ChildPlacement childPlacement = this.owner;
                    // An error whose key the placement accepts is not stored here.
                    if (key == null || !childPlacement.accepts(key)) {
                        MutableStateFlow mutableStateFlow = childPlacement.errorState;
                        mutableStateFlow.getClass();
                        // compareAndSet stores the error only while the state is null, so an error
                        // already present is kept and later ones are dropped until it is cleared.
                        mutableStateFlow.compareAndSet(null, errorData);
                    }
                }
                break;
            case 1:
                if (((CredentialResult) obj) == null) {
                    if (this.owner.stateFlow.getValue() instanceof AccountEntry) {
                        this.owner.errorState.setValue(null);
                    }
                }
                break;
            default:
                if ((Boolean) obj) {
                    ChildPlacement childPlacement2 = this.owner;
                    childPlacement2.onChange.invoke(childPlacement2.stateFlow.getValue());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
