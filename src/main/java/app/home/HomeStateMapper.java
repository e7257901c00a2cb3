/*
 * Combines a UserSettings value and a boolean into a Pair. Each invoke copies its arguments into a
 * new instance and runs invokeSuspend on it at once, so separate calls do not share state.
 */
package app.home;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.model2.UserSettings;

/**
 * Pairs the user settings with a boolean flag.
 */
public final class HomeStateMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public UserSettings state;
    public boolean enabled;

    public HomeStateMapper(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object state, Object enabled, Object continuation) {
        // Arity 3 covers the two inputs plus the continuation; the arity given to the constructor
        // is not used here.
        HomeStateMapper mapper = new HomeStateMapper(3, (Continuation) continuation);
        mapper.state = (UserSettings) state;
        // The flag must arrive as a Boolean; a null value fails on unboxing.
        mapper.enabled = (boolean) ((Boolean) enabled);
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Wh.a_2.X(result);

        UserSettings state = this.state;
        boolean enabled = this.enabled;

        // The flag is boxed again when the Pair is built.
        return new Pair(state, enabled);
    }
}
