/*
 * Pairs one value created by s0_2.c(null) with an m0_2 wrapper around that same object, so _state
 * and state refer to one shared value.
 */
package app.location.sheet;

import ii.F0_2;
import ii.m0_2;
import ii.s0_2;

public final class LocationState {
    public final F0_2 _state;
    public final m0_2 state;

    public LocationState() {
        F0_2 mutableStateFlow = s0_2.c(null);
        this._state = mutableStateFlow;
        this.state = new m0_2(mutableStateFlow);
    }
}
