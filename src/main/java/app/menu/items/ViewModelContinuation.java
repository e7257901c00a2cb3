/*
 * Holds the resume state of a suspended SelectMenuViewModel.syncSelection call. On resume it
 * stores the value in result, sets the sign bit of resumeState and calls owner.syncSelection with
 * this object. The viewModel, orderType and dispatcher fields are not written in this class.
 */
package app.menu.items;

import app.callback.Dispatcher;
import app.model.OrderType;

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel;

public final class ViewModelContinuation extends Nh.c_2 {
    public final SelectMenuViewModel owner;
    public Object result;
    public int resumeState;
    public SelectMenuViewModel viewModel;
    public OrderType orderType;
    public Dispatcher dispatcher;

    public ViewModelContinuation(SelectMenuViewModel selectMenuViewModel, Nh.c_2 continuation) {
        super(continuation);
        this.owner = selectMenuViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.syncSelection(this);
    }
}
