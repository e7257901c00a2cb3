/*
 * For each DeliveryAddress, four address detail values are read and written into a copy of the
 * current form state, and the other nine form values are kept. create stores the address in L$0 on
 * a new instance, and invoke runs the body at once, so each address is handled on its own instance
 * against the view model's form flow.
 */
package app.checkout;

import app.address.DeliveryAddress;
import app.model2.AddressDetailsEntity;
import app.model2.AddressForm;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import ii.F0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Copies billing details from each emitted delivery address into the view model's form state. It never suspends,
 * so invoke can return Unit right away.
 */
public final class SummaryBillingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Address being applied, set by create. It may be null.
     */
    public Object L$0;
    public final CheckoutSummaryViewModel viewModel;

    public SummaryBillingUpdater(CheckoutSummaryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SummaryBillingUpdater continuation = new SummaryBillingUpdater(this.viewModel, completion);
        continuation.L$0 = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The input must be a DeliveryAddress or null; any other type fails the cast.
        SummaryBillingUpdater continuation = (SummaryBillingUpdater) create((DeliveryAddress) input, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        DeliveryAddress deliveryAddress = (DeliveryAddress) this.L$0;
        MutableStateFlow summaryState = this.viewModel.getFormState();
        UserActions stateValue = (UserActions) summaryState.getValue();
        // A null address or null details turns each of the three text values into an empty string,
        // which clears those form fields. For example, an address without details empties the
        // flat, building name and instructions.
        AddressDetailsEntity addressDetailsEntity = deliveryAddress != null ? deliveryAddress.getDetails() : null;
        String str = addressDetailsEntity != null ? addressDetailsEntity.getFlatSuitFloor() : null;
        if (str == null) {
            str = "";
        }
        AddressDetailsEntity addressDetailsEntity2 = deliveryAddress != null ? deliveryAddress.getDetails() : null;
        String str2 = addressDetailsEntity2 != null ? addressDetailsEntity2.getBusinessOrBuildingName() : null;
        if (str2 == null) {
            str2 = "";
        }
        AddressDetailsEntity addressDetailsEntity3 = deliveryAddress != null ? deliveryAddress.getDetails() : null;
        String str3 = addressDetailsEntity3 != null ? addressDetailsEntity3.getInstructions() : null;
        if (str3 == null) {
            str3 = "";
        }
        AddressDetailsEntity addressDetailsEntity4 = deliveryAddress != null ? deliveryAddress.getDetails() : null;
        // Unlike the three texts, the delivery option has no fallback and stays null when details
        // are missing.
        AddressForm deliveryOption;
        if (addressDetailsEntity4 != null) {
            deliveryOption = addressDetailsEntity4.getDeliveryOption();
        } else {
            deliveryOption = null;
        }
        // The four values fill copy positions four to seven, in the order flat/suite/floor,
        // building name, delivery option, instructions. They sit between the table number and the
        // selected tip, so a change to copy's parameters must keep this order.
        summaryState.getClass();
        // The new state is built from the value read at the start, so a change made to
        // the form state in between is overwritten.
        summaryState.setValue(stateValue.copy(stateValue.getPromo(), stateValue.getPhone(), stateValue.getTableNumber(), str, str2, deliveryOption, str3, stateValue.getSelectedTip(), stateValue.getCashback(), stateValue.isOrderSummaryExpanded(), stateValue.getSelectedTimeSlot(), stateValue.getCustomCashback(), stateValue.getSelectedAwards()));
        return Unit.INSTANCE;
    }
}
