/*
 * Saved state for FlowEmitter.emit. An iterator, a collection, an entity, an emitter and a
 * collector sit in fields that this class never writes. invokeSuspend stores the resumed value,
 * sets state's top bit and calls emit with null and itself.
 */
package app.mellalix;

import app.flow.FlowEmitter;

import app.model2.AddressDetailsEntity;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionEmitContinuation extends Nh.c_2 {
    public Iterator iterator;
    public AddressDetailsEntity entity;
    public Collection items;
    public Object result;
    public final FlowEmitter owner;
    public FlowEmitter emitter;
    public ii.j_2 collector;
    public int state;

    public CollectionEmitContinuation(FlowEmitter flowEmitter, Lh.d_2 continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
