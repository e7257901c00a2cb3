/*
 * Coroutine body that resets the cluster store of the manager held in cacheHolder. It first
 * empties the store. Then, only when updates is non-empty, it refills the store from the list held
 * in listHolder and refreshes the clusters. Each change to the store runs under the store's write
 * lock, which a finally block releases. When the holder has no manager, nothing happens.
 */
package app.cluster.ui;

import app.map.cluster.ClusterManager;

import app.map.store.ClusterStore;

import app.ui.compose4.ComposeUiUtils;

import app.ui.state.MutableStateHolder;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CacheUpdateAction
        extends SuspendLambda implements Function2 {
    public final MutableStateHolder cacheHolder;

    public final List updates;

    public final MutableStateHolder listHolder;

    public CacheUpdateAction(
            MutableStateHolder mutableStateHolder, List list,
            MutableStateHolder mutableStateHolder2,
            Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.cacheHolder =
                mutableStateHolder;
        this.updates =
                list;
        this.listHolder =
                mutableStateHolder2;
    }

    /**
     * The scope argument is ignored. The new instance shares the same holders and list but gets
     * its own continuation, which invoke then runs.
     */
    @Override
    public final Continuation create(Object value,
                                     Continuation continuation) {
        CacheUpdateAction cacheUpdateAction =
                new CacheUpdateAction(this.cacheHolder, this.updates, this.listHolder, continuation);
        return cacheUpdateAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope,
                               Object continuation) {
        return ((CacheUpdateAction) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object result) {

        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure that arrives as the resumed result, before any store is touched.
        ComposeUiUtils.throwIfFailure(result);
        ClusterManager value =
                (ClusterManager) this.cacheHolder.getValue();
        if (value != null) {
            ClusterStore store = value.clusterStore;
            // The clear runs even when no new items follow, so an empty updates list leaves the
            // store empty.
            store.lock.writeLock()
                    .lock();
            try {
                store.clearAll();
            } finally {
                store.unlockWrite();
            }
            // Only the emptiness of updates is checked. The items actually added are read from
            // listHolder at this point, so the two lists need not be the same object.
            if (!this.updates.isEmpty()) {
                Collection collection =
                        (List) this.listHolder.getValue();
                store.lock.writeLock()
                        .lock();
                try {
                    store.items.addAll(collection);
                } finally {
                    store.unlockWrite();
                }
                // Runs after the write lock is released, and only on the branch that added items.
                value.refreshClusters();
            }
        }
        return Unit.INSTANCE;
    }
}
