/*
 * Suspends while a location request runs through the resolver's Play Services client, then stores
 * the value the coroutine resumes with in the shared result reference. The request settings change
 * with whether fine location permission is granted. Two handlers holding the coroutine are
 * attached to the request's task, and a handler built from the signal object is registered for
 * cancellation.
 */
package app.location

import android.Manifest
import android.os.WorkSource
import com.google.android.gms.internal.measurement.F1_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests a location from the Play Services client and stores it in [result].
 */
class LocationRequest2(
    private val result: Ref.ObjectRef<Any?>,
    private val resolver: LocationResolver,
) {
    suspend fun request() {
        result.element = suspendCancellableCoroutine<Any?> { coroutine ->
            val signal = X0.j_2(3)
            val client = resolver.fusedLocationClient.value
            // Priority and client limit both hinge on the fine location permission, so coarse-only
            // access gets different values for each.
            val priority = if (resolver.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                100
            } else {
                102
            }
            val clientLimit = if (resolver.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) 2 else 1
            O6.k_2.a(priority)
            O6.k_2.b(clientLimit)
            val request = O6.a_2(
                5000L,
                clientLimit,
                priority,
                5000L,
                false,
                0,
                WorkSource(null),
                null,
            )
            val token = signal.e as Y6.k_2?
            if (token != null) {
                o6.B_2.a("cancellationToken may not be already canceled", !(token.e as Y6.p_2).g())
            }
            val builder = C7.f_2.g()
            builder.d = F1_2(request, 15, token)
            builder.b = 2415
            val request1 = builder.f()
            var requestx = client.b(0, request1)

            if (token != null) {
                val tokenx = Y6.i_2(token)
                requestx.d(
                    Y6.j_2.a, J6.b_2(
                        tokenx,
                    )
                )
                // With a token, the later handlers attach to the token-linked task instead of the
                // original request's task.
                requestx = tokenx.a
            }

            requestx.c(
                Y6.j_2.a,
                hh.d_2(
                    B3.b2_2(coroutine, 2),
                    8
                )
            )
            requestx.b(Y6.j_2.a, Ij.r(coroutine, 4))

            coroutine.invokeOnCancellation(ee.l(signal, 17))
        }
    }
}
