/*
 * Parses a JSON string into an FcmPayload and, on success, publishes it to the view model's
 * loading state. invoke builds a fresh handler for the given continuation and calls invokeSuspend
 * directly, so the work finishes without suspending. Decoding is wrapped in two Result-style
 * failure layers, so exceptions are logged rather than propagated.
 */
package app.main;

import android.util.Log;

import com.jalbenia.tech.places.MainActivityViewModel;

import fcm.FcmPayload;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class FcmMessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;
    public final String json;

    public FcmMessageHandler(MainActivityViewModel viewModel, String json, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.json = json;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FcmMessageHandler(this.viewModel, this.json, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope. It is cast but otherwise ignored, because
        // create takes only the captured view model and JSON.
        FcmMessageHandler handler = (FcmMessageHandler) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.json;
        Object result;
        // Decode the message body; any failure leaves the state untouched
        try {
            FcmPayload.Companion companion = FcmPayload.Companion;
            Object decoded;
            try {
                Json format = Json.Default;
                // Uses the default Json configuration, so malformed text, or keys the payload
                // class doesn't declare, throw. The catch below turns that into a failure value.
                decoded = (FcmPayload) format.decodeFromString(companion.serializer(), str);
            } catch (Throwable th) {
                decoded = ResultKt.createFailure(th);
            }
            // A failed decode is logged under the "FCM" tag and then becomes null, so the outer
            // result holds either a payload or null.
            Throwable decodeError = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
            if (decodeError != null) {
                Log.e("FCM", "fromJson err", decodeError);
            }
            result = (FcmPayload) (decoded instanceof Result.Failure ? null : decoded);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (parseError != null) {
            Log.e("[FCM]", "handleFcmMessage: Parse failed", parseError);
        }
        FcmPayload payload = (FcmPayload) (result instanceof Result.Failure ? null : result);
        // On any failure the loading state keeps its previous value. On success it becomes a new
        // MainNotificationState built from false and the payload.
        if (payload != null) {
            MutableStateFlow state = this.viewModel.getLoadingState();
            state.setValue(new MainNotificationState(false, payload));
        }
        return Unit.INSTANCE;
    }
}
