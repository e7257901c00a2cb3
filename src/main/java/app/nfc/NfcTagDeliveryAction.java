package app.nfc;

import Hh.Unit;

import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.util.Log;

import app.ui.util2.ComposeUtils;

import com.jalbenia.tech.nfc.NfcViewModel;

import fi.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that passes a tag cached in ComposeUtils.cachedLottieSpec to the view model, then
 * clears that cache.
 */
public final class NfcTagDeliveryAction extends Nh.SuspendLambda implements Function2 {

    public final NfcViewModel model;

    public NfcTagDeliveryAction(NfcViewModel viewModel, Lh.Continuation continuation) {
        super(2, continuation);
        this.model = viewModel;
    }

    @Override
    public final Lh.Continuation create(Object obj, Lh.Continuation continuation) {
        return new NfcTagDeliveryAction(model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NfcTagDeliveryAction action = (NfcTagDeliveryAction) create((CoroutineScope) obj, (Lh.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Wh.a_2.X(obj);
        Hh.i_2 cachedTagData = ComposeUtils.cachedLottieSpec;
        if (cachedTagData != null) {
            Tag tag = (Tag) cachedTagData.e;
            NdefMessage message = (NdefMessage) cachedTagData.x;
            Log.d("DFFASD", "tag " + tag);
            Log.d("DFFASD", "message " + message);
            // The message may be null; a null tag is not delivered.
            if (tag != null) {
                model.onTagDiscovered(tag, message);
            }
            // Cleared even when the tag was null, so one cached entry is handled at most once.
            ComposeUtils.cachedLottieSpec = null;
        }
        return Unit.INSTANCE;
    }
}
