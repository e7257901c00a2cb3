/*
 * Sends analytics events without making the caller wait: each call builds a request from the event
 * and its extras and hands it to the executor on a coroutine.
 */
package payment.analytics

import analytics.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import networking.AnalyticsRequestExecutor
import networking.AnalyticsRequestFactory

/**
 * Manages all analytic events.
 */
class AnalyticsEventLogger
constructor(
  private val analyticsRequestExecutor: AnalyticsRequestExecutor,
  private val analyticsRequestFactory: AnalyticsRequestFactory,
  private val workContext: CoroutineContext,
) {

  fun logEvent(
    event: Event,
  ) {
    // A fresh scope is made per call and never stored, so the send cannot be awaited or cancelled
    // from here.
    CoroutineScope(workContext).launch {
      analyticsRequestExecutor.executeAsync(
        analyticsRequestFactory.createRequest(event, event.extras()),
      )
    }
  }
}
