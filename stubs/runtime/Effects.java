package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Thin adapter: Effects is an R8-merged bag of Compose runtime effect calls in compiled form
 * (LaunchedEffect, DisposableEffect, SideEffect, mutableStateOf, Updater.set, the coroutine context
 * of rememberCoroutineScope); each member hands on to the real call. composition.Effects names
 * the same bag.
 */
public class Effects {
    protected Effects() {}

    /** LaunchedEffect(key) { block } */
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block } */
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launchedEffectFor(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** DisposableEffect(key) { effect } */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** SideEffect { effect } */
    public static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** The context rememberCoroutineScope() builds its scope on when none is given. */
    public static CoroutineContext emptyContext(Composer composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    public static CoroutineContext getCurrentScope(Composer composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    public static MutableState mutableStateOf(Object value, Object policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy);
    }

    /** Updater.set(value, setter) on the node being composed. */
    public static void updateNode(Composer composer, Object value, Function2 setter) {
        a0.UpdaterCalls.set(composer, value, setter);
    }
}
