package app.location

import android.content.Context
import android.location.LocationManager

/**
 * Factory for creating location services.
 * Kind 1 gives the platform LocationManager, the other kinds Play Services location clients.
 */
class LocationServiceFactory(private val owner: LocationResolver, private val kind: Int) :
    () -> Any {
    /**
     * Each call builds a new object, so callers needing one shared instance must keep it.
     */
    override fun invoke(): Any = when (kind) {
        0 -> J6.a_2(
            owner.context,
            null,
            J6.a_2.k,
            m6.b_2.w,
            m6.e_2.c
        )

        1 -> owner.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        else -> J6.d_2(
            owner.context,
            null,
            J6.a_2.k,
            m6.b_2.w,
            m6.e_2.c
        )
    }
}
