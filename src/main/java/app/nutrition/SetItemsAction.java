/*
 * Coroutine body that stores the list given to invoke in the view model's selected value holder.
 * invoke always returns Unit and ignores whatever invokeSuspend returns.
 */
package app.nutrition;

import com.jalbenia.tech.preferences.main.NutritionMainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.compose4.ComposeUiUtils;

public final class SetItemsAction
        extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final NutritionMainViewModel viewModel;
    public SetItemsAction(
            NutritionMainViewModel viewModel,
            Continuation continuation) {
        super(
                2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation continuation) {
        SetItemsAction action =  new SetItemsAction(viewModel, continuation);
        // Kept on the new instance so that invokeSuspend can read it.
        action.items      =
                value;
        return        action;
    }

    @Override
    public final Object invoke(Object value,
            Object continuation) {

        SetItemsAction action         =
                (SetItemsAction) create((List) value, (Continuation) continuation);
        Unit           unit           = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return        unit;
    }

    @Override
    public final Object invokeSuspend(
            Object result) {
        CoroutineSingletons coroutineSingletons       =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resumed result is rethrown before the value is set.
        ComposeUiUtils.throwIfFailure(result);
        List list = (List) this.items;
        // The list is passed as it stands, including null.
        this.viewModel.getSelectedValue().setValue(list);
        return Unit.INSTANCE;
    }
}
