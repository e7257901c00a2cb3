// Card payment SDK stand-in (a payment gateway, GUIDE §5): the base of the SDK's analytics events
// (payment.analytics.*Event), a name and its extras; only what the first commit's events override.
package analytics

abstract class Event {
    abstract fun eventName(): String

    abstract fun extras(): Map<String, Any?>
}
