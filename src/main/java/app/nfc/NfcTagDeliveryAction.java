/*
 * Delivers an NFC tag and message, parked as a pair in the static ComposeUtils.cachedLottieSpec,
 * to an NfcViewModel. Each run reads the pair once, logs both parts and forwards them to
 * onTagDiscovered when a tag is present. It then empties the static slot.
 */
package app.nfc;

import kotlin.Unit;

import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.util.Log;

import app.ui.util2.ComposeUtils;

import com.jalbenia.tech.nfc.NfcViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class NfcTagDeliveryAction extends Nh.SuspendLambda implements Function2<Object, Object, Object> {

    public final NfcViewModel model;

    public NfcTagDeliveryAction(NfcViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NfcTagDeliveryAction(model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh action for the given scope and runs its body at once. The body
        // never suspends, so Unit is returned directly.
        NfcTagDeliveryAction action = (NfcTagDeliveryAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        kotlin.Pair cachedTagData = ComposeUtils.cachedLottieSpec;
        if (cachedTagData != null) {
            Tag tag = (Tag) cachedTagData.getFirst();
            NdefMessage message = (NdefMessage) cachedTagData.getSecond();
            Log.d("DFFASD", "tag " + tag);
            Log.d("DFFASD", "message " + message);
            // A pair with a null tag is logged but not forwarded, so its message is dropped.
            if (tag != null) {
                model.onTagDiscovered(tag, message);
            }
            // The slot is cleared whether or not a tag was delivered, so a later run will not hand
            // the same pair over twice.
            ComposeUtils.cachedLottieSpec = null;
        }
        return Unit.INSTANCE;
    }
}
