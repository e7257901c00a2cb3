// The analytics stand-in (AnalyticsTracker) under the name the checkout summary uses, with the
// event it sends when checkout opens; like AnalyticsTracker it only logs.
package analytics

typealias CheckoutTracker = AnalyticsTracker

fun AnalyticsTracker.trackCheckoutOpened(businessId: String) = track("checkout_opened business=$businessId")
