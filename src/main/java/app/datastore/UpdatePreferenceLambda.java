/*
 * Two-argument suspend lambda that takes the current PreferenceSettings and returns a new message
 * carrying the login type and two strings captured at construction. create copies the captured
 * values into a fresh instance and stores the incoming settings in state. invokeSuspend then
 * builds from that message through a builder from f(5), sets the three fields, and returns a().
 */
package app.datastore;

import Hh.y_2;

import auth.LoginType;
import app.datastore.proto.PreferenceSettings;
import app.datastore.proto.PreferenceSettingsBuilder;

import com.google.protobuf.s_2;

import kotlin.jvm.functions.Function2;

public final class UpdatePreferenceLambda extends Nh.i_2 implements Function2 {
    public final LoginType loginType;
    public final String primary;
    public final String secondary;
    public Object state;

    public UpdatePreferenceLambda(LoginType type, String str, String str2, Lh.d_2 continuation) {
        super(2, continuation);
        loginType = type;
        primary = str;
        secondary = str2;
    }

    @Override
    public final Lh.d_2 create(Object obj, Lh.d_2 continuation) {
        UpdatePreferenceLambda lambda = new UpdatePreferenceLambda(loginType, primary, secondary, continuation);
        // invokeSuspend reads state, so it must run on an instance made by create. With state
        // null, settings.f(5) would throw NullPointerException.
        lambda.state = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdatePreferenceLambda lambda = (UpdatePreferenceLambda) create((PreferenceSettings) obj, (Lh.d_2) obj2);
        y_2 unit = y_2.a;
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        PreferenceSettings settings = (PreferenceSettings) this.state;
        s_2 builder = (s_2) settings.f(5);
        // The three setters run after d(settings), so the captured login type and strings are the
        // values applied last.
        builder.d(settings);
        PreferenceSettingsBuilder settingsBuilder = (PreferenceSettingsBuilder) builder;
        LoginType type = this.loginType;
        settingsBuilder.setLoginType(type);
        String str = this.primary;
        settingsBuilder.setPrimary(str);
        String str2 = this.secondary;
        settingsBuilder.setSecondary(str2);
        // Only the builder's result is returned; the PreferenceSettings held in state is not
        // modified by these calls.
        return settingsBuilder.a();
    }
}
