/*
 * Each incoming value gets its own instance. invoke calls create, which copies the value into
 * result, and then runs invokeSuspend straight through. The only thing shared between runs is the
 * view model whose perk flow is updated.
 */
package app.checkout;

import app.basket.result.Award;
import app.basket2.BasketResult;
import app.basket2.SuccessResult;
import app.util.TabComposables;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import ii.F0_2;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Publishes the awards of each successful basket result, less the pseudo-currency ones, to availablePerks.
 */
public final class FilterItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the basket result being handled. create sets it before invokeSuspend reads it.
     */
    public Object result;
    public final CheckoutSummaryViewModel viewModel;

    public FilterItemsAction(CheckoutSummaryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FilterItemsAction continuation = new FilterItemsAction(this.viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a BasketResult, or the cast throws. The value from
        // invokeSuspend is dropped and Unit is returned, which holds because the body has no
        // suspension point.
        FilterItemsAction continuation = (FilterItemsAction) create((BasketResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        BasketResult basketResult = (BasketResult) this.result;
        // Results other than SuccessResult leave availablePerks unchanged, so the previous list
        // stays visible.
        if (basketResult instanceof SuccessResult) {
            MutableStateFlow mutableStateFlow = this.viewModel.getAvailablePerks();
            Iterable iterable = (Iterable) ((SuccessResult) basketResult).getResult().getAwards();
            // The awards are collected into a new list rather than publishing the award list
            // itself. For example, awards [A, P, B] where P is pseudo-currency publish [A, B].
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                // Pseudo-currency awards (TabComposables.isPseudoCurrency) are dropped. An empty award list
                // publishes an empty list.
                if (!TabComposables.INSTANCE.isPseudoCurrency((Award) obj2)) {
                    arrayList.add(obj2);
                }
            }
            mutableStateFlow.getClass();
            // The whole list is replaced. If the new list is equal to the current value,
            // collectors are not notified, because a StateFlow compares values with equals.
            mutableStateFlow.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }
}
