// Card payment SDK stand-in (a payment gateway, GUIDE §5): the SDK's analytics transport that
// payment.analytics.AnalyticsEventLogger hands its events to; a request is the event's name and extras.
package networking

import analytics.Event

class AnalyticsRequest(val eventName: String, val params: Map<String, Any?>)

fun interface AnalyticsRequestFactory {
    fun createRequest(event: Event, extras: Map<String, Any?>): AnalyticsRequest
}

fun interface AnalyticsRequestExecutor {
    fun executeAsync(request: AnalyticsRequest)
}
