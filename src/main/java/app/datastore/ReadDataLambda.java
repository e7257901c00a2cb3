/*
 * Two-argument suspend lambda that returns a message rebuilt from the UserData captured at
 * construction. It takes a builder from f(5) on that message, passes the message to the builder's
 * d, and finishes with a() on the builder. The argument given to invoke is only cast, and create
 * does not keep it.
 */
package app.datastore;

import Hh.y_2;

import Nh.i_2;

import app.datastore.proto.UserData;
import app.datastore.proto.UserDataBuilder;

import com.google.protobuf.s_2;

import kotlin.jvm.functions.Function2;

public final class ReadDataLambda extends i_2 implements Function2 {
    public final UserData source;

    public ReadDataLambda(UserData data, Lh.d_2 continuation) {
        super(2, continuation);
        source = data;
    }

    @Override
    public final Lh.d_2 create(Object obj, Lh.d_2 continuation) {
        // Copies share the same source, so every run rebuilds from the data given at construction.
        return new ReadDataLambda(source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReadDataLambda lambda = (ReadDataLambda) create((UserData) obj, (Lh.d_2) obj2);
        y_2 unit = y_2.a;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        UserData data = this.source;
        s_2 builder = (s_2) data.f(5);
        builder.d(data);
        // The cast requires f(5) to return a UserDataBuilder; any other type throws
        // ClassCastException.
        return ((UserDataBuilder) builder).a();
    }
}
