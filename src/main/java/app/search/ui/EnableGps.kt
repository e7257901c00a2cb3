/*
 * Location command holding a resolvable Play services API exception.
 */
package app.search.ui

import com.google.android.gms.common.api.ResolvableApiException

data class EnableGps(val resolvableException: ResolvableApiException) : LocationCommand
