// Thin adapter: the short member name f of the analytics service, called with a place's id and
// name when its menu is viewed; hands on to AnalyticsTracker.track.
package analytics

fun AnalyticsTracker.f(businessId: String, businessName: String) = track("menu_viewed $businessId $businessName")
