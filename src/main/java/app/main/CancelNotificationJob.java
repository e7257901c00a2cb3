/*
 * Cancels a posted notification by its integer id on behalf of an activity. invoke boxes the id,
 * create copies it into a fresh job bound to the given continuation, and invokeSuspend runs the
 * cancel at once.
 */
package app.main;

import com.jalbenia.tech.places.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CancelNotificationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int notificationId;
    public final MainActivity activity;

    public CancelNotificationJob(MainActivity mActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CancelNotificationJob job = new CancelNotificationJob(this.activity, continuation);
        // The first argument must be a Number, otherwise a ClassCastException is thrown.
        int notificationId = ((Number) obj).intValue();
        job.notificationId = notificationId;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Object value = Integer.valueOf(intValue);
        Continuation completion = (Continuation) obj2;
        CancelNotificationJob job = (CancelNotificationJob) create(value, completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly with Unit, so the body runs on the caller's thread and
        // returns Unit without suspending.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before anything is cancelled.
        ResultKt.throwOnFailure(obj);
        int nid = this.notificationId;
        // Only positive ids refer to a posted notification
        if (nid > 0) {
            new w1.N_2(activity).b.cancel(null, nid);
        }
        return Unit.INSTANCE;
    }
}
