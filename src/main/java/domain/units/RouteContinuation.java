/*
 * Continuation that lets CompositeHelper.load suspend and resume. It keeps the resumed result,
 * sets label's sign bit and calls load again with itself and null arguments.
 */
package domain.units;

import app.menu2.CompositeHelper;

public final class RouteContinuation extends Nh.c_2 {
    public Object result;
    public int label;
    public CompositeHelper product;
    public Object distanceRange;
    public Object filterSort;
    public CompositeHelper repo;
    public final CompositeHelper owner;

    public RouteContinuation(CompositeHelper compositeHelper, Nh.c_2 continuation) {
        super(continuation);
        this.owner = compositeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
