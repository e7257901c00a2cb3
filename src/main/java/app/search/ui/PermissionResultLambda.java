/*
 * Carries out one location command with Android APIs. A permission command launches the given
 * launcher for fine and coarse location. A GPS command starts the resolution of the command's
 * ResolvableApiException, but only when the context is an Activity. Any other command does
 * nothing. The body never suspends and returns Unit, and every failure is rethrown unchanged.
 */
package app.search.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationCommand state;
    public final ActivityResultLauncher launcher;
    public final Context context;

    public PermissionResultLambda(LocationCommand state,
                                  ActivityResultLauncher launcher,
                                  Context context,
                                  Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Makes a new instance per launch that reuses the captured command, launcher and context;
        // the value argument is not kept.
        final PermissionResultLambda coro = new PermissionResultLambda(
                state,
                launcher,
                context,
                continuation
        );
        return coro;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        return ((PermissionResultLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            final LocationCommand state = this.state;
            if (state instanceof RequestLocationPermission) {
                final String[] permissions = {
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                };
                // Requests both permissions together in a single launch, with no launch options.
                launcher.launch(permissions, null);
            } else if (state instanceof EnableGps) {
                // Starting the resolution for a result needs an Activity, so with any other
                // Context the EnableGps command is skipped silently.
                Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                if (activity != null) {
                    final ResolvableApiException exception = ((EnableGps) state).getResolvableException();
                    final Status status = exception.getStatus();
                    final PendingIntent pendingIntent = status.getResolution();
                    // A status without a resolution has nothing to start, so nothing happens.
                    if (pendingIntent != null) {
                        Preconditions.checkNotNull(pendingIntent);
                        // Request code 10 identifies the result when it returns to this activity.
                        // The null fill-in intent and the zero mask, flags and extra flags send
                        // the intent unchanged.
                        activity.startIntentSenderForResult(
                                pendingIntent.getIntentSender(),
                                10,
                                null, 0, 0, 0
                        );
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns; declaring it to return RuntimeException lets this throw
            // statement compile.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IntentSender.SendIntentException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so the original exception, checked or not,
        // escapes without being wrapped.
        throw (T) thrown;
    }
}
