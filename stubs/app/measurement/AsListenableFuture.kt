// Adapter: the ads library's Deferred.asListenableFuture, handed on to kotlinx-coroutines-guava.
package app.measurement

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.guava.asListenableFuture as toListenableFuture

fun <T : Any> Deferred<T>.asListenableFuture(): ListenableFuture<T> = toListenableFuture()
