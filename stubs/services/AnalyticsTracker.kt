// The analytics stand-in (stubs/analytics/AnalyticsTracker.kt) under the package the basket screen names.
package services

typealias AnalyticsTracker = analytics.AnalyticsTracker
