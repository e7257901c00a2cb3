package app.checkout;

import app.address.DeliveryAddress;
import app.model2.AddressDetailsEntity;
import app.model2.DeliveryOption;
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel;
import ii.F0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Copies billing details from each emitted delivery address into summaryState. It never suspends,
 * so invoke can return Unit right away.
 */
public final class SummaryBillingUpdater extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CheckoutSummaryViewModel viewModel;

    public SummaryBillingUpdater(CheckoutSummaryViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per value keeps L$0 from being shared between emissions.
        SummaryBillingUpdater continuation = new SummaryBillingUpdater(this.viewModel, completion);
        continuation.L$0 = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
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
        F0_2 summaryState = this.viewModel.summaryState;
        UserActions stateValue = (UserActions) summaryState.getValue();
        // A null address or null details turns all three text fields into empty strings rather
        // than keeping the earlier values.
        AddressDetailsEntity addressDetailsEntity = deliveryAddress != null ? deliveryAddress.details : null;
        String str = addressDetailsEntity != null ? addressDetailsEntity.flatSuitFloor : null;
        if (str == null) {
            str = "";
        }
        AddressDetailsEntity addressDetailsEntity2 = deliveryAddress != null ? deliveryAddress.details : null;
        String str2 = addressDetailsEntity2 != null ? addressDetailsEntity2.businessOrBuildingName : null;
        if (str2 == null) {
            str2 = "";
        }
        AddressDetailsEntity addressDetailsEntity3 = deliveryAddress != null ? deliveryAddress.details : null;
        String str3 = addressDetailsEntity3 != null ? addressDetailsEntity3.instructions : null;
        if (str3 == null) {
            str3 = "";
        }
        // Unlike the text fields, the delivery option stays null when it is absent.
        AddressDetailsEntity addressDetailsEntity4 = deliveryAddress != null ? deliveryAddress.details : null;
        DeliveryOption deliveryOption;
        if (addressDetailsEntity4 != null) {
            deliveryOption = addressDetailsEntity4.deliveryOption;
        } else {
            deliveryOption = null;
        }
        summaryState.getClass();
        // The new state is built from the value read at the start, so a change made to
        // summaryState in between is overwritten.
        summaryState.l(null, UserActions.copy$default(stateValue, null, null, null, str, str2, deliveryOption, str3, null, false, null, null, null, 8071));
        return Unit.INSTANCE;
    }
}
