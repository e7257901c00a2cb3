/*
 * Registers a deletion task for a list of basket items, using the CateringService captured at
 * construction. The class is a two-argument suspend lambda: create builds a fresh instance for the
 * same service and stores its first argument in items, and invoke calls create and then
 * invokeSuspend. Because of that order, items is already set when invokeSuspend reads it.
 * invokeSuspend wraps the list and the service in a BasketItemDeleteCallable and hands the
 * resulting job to the service's task holder, all without suspending.
 */
package app.cache;

import Hh.y_2;

import Lh.j_2;

import Nh.i_2;

import app.input.CateringService;

import fi.C_2;
import fi.D_2;
import fi.z0_2;

import java.util.List;

import ki.e_2;

import kotlin.jvm.functions.Function2;

public final class ListCollector extends i_2 implements Function2 {
    public final CateringService service;
    public Object items;

    public ListCollector(CateringService cateringService, Lh.d_2 continuation) {
        super(2, continuation);
        this.service = cateringService;
    }

    @Override
    public final Lh.d_2 create(Object obj, Lh.d_2 continuation) {
        ListCollector listCollector = new ListCollector(this.service, continuation);
        listCollector.items = obj;
        return listCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a List; anything else fails this cast with ClassCastException
        // before any task is built.
        return ((ListCollector) create((List) obj, (Lh.d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        List list = (List) this.items;
        CateringService cateringService = this.service;
        app.cache.tasks.MultiTypeHolder multiTypeHolder = (app.cache.tasks.MultiTypeHolder) cateringService.taskHolder;
        BasketItemDeleteCallable basketItemDeleteCallable = new BasketItemDeleteCallable(list, cateringService, null);
        j_2 context = j_2.e;
        multiTypeHolder.getClass();
        // Locking the holder makes building the job from payload and passing it to extra a single
        // step for any other code that synchronizes on the same holder.
        synchronized (multiTypeHolder) {
            z0_2 job = D_2.x((e_2) multiTypeHolder.payload, context, C_2.LAZY, basketItemDeleteCallable);
            ((hi.i_2) multiTypeHolder.extra).o(job);
        }
        return y_2.a;
    }
}
