/*
 * A Future that also accepts a BasketItemDeleteCallable listener with a BooleanFlag.
 */
package io.async;

import flags.BooleanFlag;

import java.util.concurrent.Future;

public interface CallbackFuture extends Future {
    void setListener(BasketItemDeleteCallable callback, BooleanFlag is_removal_flag);
}
