/*
 * Saved state for CateringService.lookupPlace. Query, name and label strings, an AddressForm, an
 * AddressEntity and a provider sit in public fields that this class never writes. invokeSuspend
 * records the resumed value, sets the top bit of state and calls lookupPlace with five nulls and
 * itself.
 */
package app.mellalix;

import app.input.CateringService;

import app.model2.AddressEntity;
import app.model2.AddressForm;

public final class PlaceLookupContinuation extends Nh.c_2 {
    public String query;
    public String name;
    public AddressForm form;
    public CateringService provider;
    public Object result;
    public final CateringService owner;
    public String description;
    public String label;
    public AddressEntity request;
    public int state;

    public PlaceLookupContinuation(CateringService service, Nh.c_2 continuation) {
        super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.lookupPlace(null, null, null, null, null, this);
    }
}
