/*
 * Two-argument suspend lambda that ignores the SessionData it receives. It returns auth.a() on the
 * SessionDataBuilder captured at construction. invoke makes a fresh copy through create and runs
 * its invokeSuspend with the unit value.
 */
package app.datastore;

import Hh.y_2;

import Nh.i_2;

import app.datastore.proto.SessionData;
import app.datastore.proto.SessionDataBuilder;

import kotlin.jvm.functions.Function2;

public final class ClearDataLambda extends i_2 implements Function2 {
    public final SessionDataBuilder auth;

    public ClearDataLambda(SessionDataBuilder builder, Lh.d_2 continuation) {
        super(2, continuation);
        auth = builder;
    }

    @Override
    public final Lh.d_2 create(Object obj, Lh.d_2 continuation) {
        // The object passed in is dropped, and the copy shares the same builder instance.
        return new ClearDataLambda(auth, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearDataLambda lambda = (ClearDataLambda) create((SessionData) obj, (Lh.d_2) obj2);
        y_2 unit = y_2.a;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        // Each call yields auth.a() on the same shared builder, whatever the current data is.
        return auth.a();
    }
}
