/*
 * Continuation for PlacesRemoteMediator.f. On resume it keeps the value in result, sets the sign
 * bit of label, and calls f(null, null, this) on the owner fixed at construction. loadType,
 * mediator and state are public fields that this class never writes.
 */
package app.flowcontrol;

import androidx.paging.LoadType;
import app.cache.places.PlacesRemoteMediator;

import Nh.c_2;

public final class FetchContinuation extends c_2 {
    public final PlacesRemoteMediator owner;
    public int label;
    public Object state;
    public LoadType loadType;
    public PlacesRemoteMediator mediator;
    public Object result;

    public FetchContinuation(PlacesRemoteMediator placesRemoteMediator, c_2 completion) {
        super(completion);
        owner = placesRemoteMediator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.f(null, null, this);
    }
}
