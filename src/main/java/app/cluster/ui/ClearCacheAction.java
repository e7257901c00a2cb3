/*
 * Coroutine body that clears the cluster manager held in cacheHolder. It does this only while the
 * owning screen holder reports it is not yet initialized. When the screen is initialized, or when
 * no manager is held, it returns Unit without changing anything.
 */
package app.cluster.ui;

import app.map.cluster.ClusterManager;

import app.ui.compose4.ComposeUiUtils;

import app.ui.screen.ScreenHolder;

import app.ui.state.MutableStateHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheAction extends SuspendLambda implements Function2 {
    public final ScreenHolder owner;

    public final MutableStateHolder cacheHolder;

    public ClearCacheAction(
            ScreenHolder screenHolder, MutableStateHolder mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = screenHolder;
        this.cacheHolder = mutableStateHolder;
    }

    /**
     * The scope argument is ignored. The copy carries the same owner and holder with a new
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearCacheAction clearCacheAction =
                new ClearCacheAction(this.owner, this.cacheHolder, continuation);
        return clearCacheAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearCacheAction) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object result) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resumed result is rethrown before any check runs.
        ComposeUiUtils.throwIfFailure(result);
        // This check comes first, so the state holder is not read at all once the screen is
        // initialized.
        if (this.owner.isInitialized())
            return Unit.INSTANCE;
        ClusterManager value =
                (ClusterManager) this.cacheHolder.getValue();
        // The holder may be empty; a null manager simply skips the clear.
        if (value != null) {
            value.clear();
        }
        return Unit.INSTANCE;
    }
}
