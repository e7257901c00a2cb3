/*
 * Holds a Context, a key string and a CoroutineContext, all fixed at construction, plus a lazily
 * built shared value.
 */
package app.payment2;

import android.content.Context;
import app.executor.ComposeHelpers;
import app.image.MultiTaskFunction;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;

public final class PaymentRegistry {
    public final Context context;
    public final String key;
    /**
     * As a kotlin.Lazy, the value is produced from a task bound to this registry when it is first
     * read.
     */
    public final Lazy sharedState = ComposeHelpers.synchronizedLazy(new MultiTaskFunction(this, 25));
    public final CoroutineContext scope;

    public PaymentRegistry(Context context, String key, CoroutineContext coroutineContext) {
        this.context = context;
        this.key = key;
        this.scope = coroutineContext;
    }
}
