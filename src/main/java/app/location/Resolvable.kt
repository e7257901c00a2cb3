package app.location

import com.google.android.gms.common.api.ResolvableApiException as j_2

/**
 * Resolvable error.
 */
data class Resolvable(
    val resolvable : j_2
) : LocationError {

}
