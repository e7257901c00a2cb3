package a0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Thin adapter: a0.r is an R8-merged bag of Compose runtime top-level functions
 * (OBFUSCATED-MAP.md, "a0.r"). Each member hands on to the real runtime function.
 */
public final class r {
    private r() {}

    /** Updater.set */
    public static void X(Composer composer, Object value, Function2 block) {
        UpdaterCalls.set(composer, value, block);
    }

    /** Updater.update */
    public static void Z(Composer composer, Object value, Function2 block) {
        UpdaterCalls.update(composer, value, block);
    }

    /** updateChangedFlags */
    public static int a0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value, policy) */
    public static androidx.compose.runtime.MutableState O(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** mutableIntStateOf */
    public static androidx.compose.runtime.MutableIntState N(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** rememberUpdatedState */
    public static androidx.compose.runtime.State T(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** LaunchedEffect(key1, block) */
    public static void e(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key1, effect) */
    public static void d(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2, effect) */
    public static void c(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** createCompositionCoroutineScope */
    public static kotlinx.coroutines.CoroutineScope A(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** CompositionLocalProvider(vararg values, content) */
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** collectAsState(StateFlow) */
    public static androidx.compose.runtime.State x(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** currentRecomposeScope */
    public static androidx.compose.runtime.RecomposeScope H(Composer composer) {
        return ComposablesKt.getCurrentRecomposeScope(composer, 0);
    }

    /** derivedStateOf */
    public static androidx.compose.runtime.State E(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** invalidApplier */
    public static void J() {
        ComposablesKt.invalidApplier();
    }
}
