/*
 * Coroutine body that converts a list of LinkRecord values into a new ArrayList of
 * PlacesClusterItemImpl, keeping the input order. Elements that already are PlacesClusterItemImpl
 * are reused as they are. Every other element is rebuilt from its title, icon URL and position.
 * The input list itself is not modified.
 */
package app.cluster.ui;

import app.db.util.CollectionSizes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model2.LinkRecord;

import app.ui.compose4.ComposeUiUtils;

public final class CopyListAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List items;
    public CopyListAction(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; only the captured list is carried into the new instance.
        CopyListAction copyListAction = new CopyListAction(this.items, continuation);
        return copyListAction;
    }

    @Override
    public final Object invoke(
            Object scope,
            Object continuation) {

        CopyListAction copyListAction = (CopyListAction) create((CoroutineScope) scope, (Continuation) continuation);
        return copyListAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwIfFailure(result);
        Iterable source = (Iterable) this.items;
        // Presizes the result from the source list, passing 10 as the default size.
        ArrayList arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(source, 10));
        Iterator<?> it = source.iterator();
        while (it.hasNext()) {
            // Every element must be a LinkRecord; any other type throws ClassCastException here.
            LinkRecord record = (LinkRecord) it.next();
            if (!(record instanceof PlacesClusterItemImpl)) {
                // position() is cast to kotlin.Pair, so a record whose position has another type
                // fails at this cast.
                record = new PlacesClusterItemImpl(record.title(), record.iconUrl(), (kotlin.Pair) record.position());
            }
            arrayList.add((PlacesClusterItemImpl) record);
        }
        // The converted list is the coroutine's result, not Unit, so whoever awaits it receives
        // the items.
        return arrayList;
    }
}
