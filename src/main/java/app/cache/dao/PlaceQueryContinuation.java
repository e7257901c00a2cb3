/*
 * Stores the suspended state of BusinessRelationDao.replaceSimilarLinks between resumptions, with
 * fields for the resumed result, state bits, a repo reference and pending items.
 */
package app.cache.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceQueryContinuation extends ContinuationImpl {

    public final BusinessRelationDao repo;

    public Object result;

    /**
     * invokeSuspend only ORs in the top bit and leaves the remaining bits unchanged.
     */
    public int stateBits;

    public BusinessRelationDao resultRepo;

    public List pendingItems;

    public PlaceQueryContinuation(BusinessRelationDao dao, Continuation continuation) {
        super(continuation);
        this.repo = dao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the frame as resumed before re-entering the suspend method
        this.stateBits |= Integer.MIN_VALUE;
        // Both arguments are null here, so the call depends on this frame, passed as the
        // continuation, for its state.
        return BusinessRelationDao.replaceSimilarLinks(this.repo, null, null, this);
    }
}
