/*
 * Holds the resume state of a suspended SelectMenuViewModel.computeMenuState call. On resume the
 * incoming value goes into savedValue rather than a field named result. It then sets the sign bit
 * of resumeState and calls the static computeMenuState with the owner, five nulls and this object.
 * The slot, viewModel, dataState, orderType and availability fields are never written here.
 */
package app.menu.items;

import com.jalbenia.tech.menu.select.menu.SelectMenuViewModel;

public final class ComputeContinuation extends Nh.c_2 {
    public final SelectMenuViewModel owner;
    public timeslot.Timeslot slot;
    public int resumeState;
    public Object savedValue;
    public SelectMenuViewModel viewModel;
    public result.DataState dataState;
    public app.model.OrderType orderType;
    public app.menu.MenuAvailability availability;

    public ComputeContinuation(SelectMenuViewModel selectMenuViewModel, Nh.c_2 continuation) {
        super(continuation);
        this.owner = selectMenuViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return SelectMenuViewModel.computeMenuState(this.owner, null, null, null, null, null, this);
    }
}
