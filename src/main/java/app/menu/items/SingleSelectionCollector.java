/*
 * A suspend lambda over a CoroutineScope that acts only when the captured SelectMenuContentState
 * holds exactly one menu. In that case it sets the static LinkFlags.isDarkTheme to false and
 * passes whatever Ih.o_2.E0 returns for the menu list to onSelected. create ignores its argument
 * and rebuilds the instance from the same state and callback.
 */
package app.menu.items;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleSelectionCollector extends Nh.i_2 implements Function2<Object, Object, Object> {
    public final SelectMenuContentState viewModelState;
    public final Function1 onSelected;

    public SingleSelectionCollector(SelectMenuContentState selectMenuContentState, Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModelState = selectMenuContentState;
        this.onSelected = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleSelectionCollector(this.viewModelState, this.onSelected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleSelectionCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Hh.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        List list = this.viewModelState.menus;
        // With zero menus or with two or more, neither the static flag nor the callback is
        // touched; for example, a list of 3 returns at once.
        if (list.size() == 1) {
            app.ui.util2.LinkFlags.isDarkTheme = false;
            this.onSelected.invoke(Ih.o_2.E0(list));
        }
        return Hh.y_2.a;
    }
}
