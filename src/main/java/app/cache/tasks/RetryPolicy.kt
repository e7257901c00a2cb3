/*
 * Gathers small helpers that share one class: component creation through the analytics connector
 * registrar, a pass-through selector, a wall clock, a rounded distance between two points, and a
 * remote flag read chosen by r2Code. The companion object decides retries for failed I/O.
 * getHttpRetryPolicy picks a RetryDecision for certain HTTP response codes based on which options
 * are available. getRetryDelay returns a growing capped delay, or a sentinel when the error or its
 * cause chain rules out retrying.
 */
package app.cache.tasks

import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.S3
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import app.mellalix.DistanceCalculator
import app.components.ComponentCreator
import app.fallback.RetryOptions
import app.holders.ValueHolder
import app.media.NonRetryableException
import app.net.DataAccessException
import app.net.NonRetryableLoadException
import app.net.NonRetryableSourceException
import app.net.ResponseCodeException
import app.registry.ComponentLookup
import app.selection.RetryDecision
import app.state.ValueBundle
import app.time.WallClock
import app.units.DistanceUnit
import app.values.ValueSelector
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.roundToInt

class RetryPolicy(val r2Code: Int) : RemoteValueSource, ComponentCreator, ValueSelector, WallClock {

    /**
     * The calculator is not stored; this instance gets r2Code 27, which remoteValue sends to its
     * else branch.
     */
    constructor(calculator: DistanceCalculator) : this(27)

    /**
     * Delegates to the registrar's static getComponents lambda with the given container.
     */
    override fun component(container: ComponentLookup): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    /**
     * Returns firstValue, whereas FlagSectionProvider's selector returns secondValue.
     */
    override fun select(source: ValueBundle): Any? = source.firstValue

    suspend fun computeBucket(
        unit: DistanceUnit,
        start: Pair<Double, Double>?,
        end: Pair<Double, Double>?
    ): Int? {
        // Either endpoint missing gives null rather than a distance.
        if (start == null || end == null) {
            return null
        }
        // Each pair is passed as (first, second) for start and then end. roundToInt rounds ties
        // up, so 2.5 gives 3 and -2.5 gives -2, and a NaN distance throws
        // IllegalArgumentException.
        return DistanceCalculator.distanceInUnit(
            unit,
            start.first,
            start.second,
            end.first,
            end.second
        ).roundToInt()
    }

    /**
     * Epoch milliseconds from the system clock, so the value can jump if the device time changes.
     */
    override fun now(): Long = System.currentTimeMillis()

    /**
     * Each branch calls get() on one class's x and discards the result, then casts a single flag
     * read with a(). Int results come from toInt on a Long, which keeps the low 32 bits:
     * 4294967297L becomes 1.
     */
    override fun remoteValue(): Any? {

        return when (this.r2Code) {
            0 -> {
                N2_2.x.get()
                (P2_2.L.a() as Long).toInt()
            }

            1 -> {
                N2_2.x.get()
                P2_2.G.a() as Long
            }

            2 -> {
                N2_2.x.get()
                P2_2.v.a() as Long
            }

            3 -> {
                N2_2.x.get()
                P2_2.r.a() as Long
            }

            4 -> {
                N2_2.x.get()
                P2_2.U.a() as Long
            }

            5 -> {
                l3.x.get()
                n3_2.a.a() as Boolean
            }

            6 -> {
                K3_2.x.get()
                M3_2.a.a() as Boolean
            }

            7 -> {
                K3_2.x.get()
                M3_2.b.a() as Double
            }

            8 -> {
                N2_2.x.get()
                P2_2.d.a() as Long
            }

            9 -> {
                N2_2.x.get()
                P2_2.F.a() as Long
            }

            10 -> {
                N2_2.x.get()
                P2_2.A.a() as String?
            }

            11 -> {
                N2_2.x.get()
                P2_2.f.a() as String?
            }

            12 -> {
                N2_2.x.get()
                P2_2.C.a() as String?
            }

            13 -> {
                m3_2.x.get()
                o3_2.c.a() as Boolean
            }

            14 -> {
                N2_2.x.get()
                P2_2.e.a() as String?
            }

            15 -> {
                T2_2.x.get()
                (V2_2.a.a() as Long).toInt()
            }

            16 -> {
                r3_2.x.get()
                t3_2.a.a() as Boolean
            }

            17 -> {
                N2_2.x.get()
                (P2_2.K.a() as Long).toInt()
            }

            18 -> {
                E3_2.x.get()
                G3_2.a.a() as Boolean
            }

            19 -> {
                Q3_2.x.get()
                S3.a.a() as Boolean
            }

            20 -> {
                N2_2.x.get()
                (P2_2.S.a() as Long).toInt()
            }

            21 -> {
                W3_2.x.get()
                Y3_2.b.a() as Boolean
            }

            22 -> {
                f3_2.x.get()
                h3_2.a.a() as Boolean
            }

            23 -> {
                N2_2.x.get()
                (P2_2.J.a() as Long).toInt()
            }

            else -> {
                // r2Code 27 from the DistanceCalculator constructor, and any value outside 0 to
                // 23, lands here.
                D3_2.x.get()
                F3_2.a.a() as Boolean
            }
        }
    }

    /**
     * Code 7 maps to 6; every other code, including negatives, maps to 3.
     */
    fun mapCode(code: Int): Int {
        if (code == 7) {
            return 6
        }
        return 3
    }

    companion object {
        /**
         * Gives null unless the error is a ResponseCodeException with one of the six listed codes.
         */
        @JvmStatic
        fun getHttpRetryPolicy(httpSource: RetryOptions, httpResponse: ValueHolder): RetryDecision? {
            // A value that is not an IOException makes this cast throw ClassCastException.
            val cause = httpResponse.value as IOException?
            if (cause is ResponseCodeException) {
                val i = cause.responseCode
                if (i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503) {
                    // Option 1 takes precedence with 300000L; option 2 is tried next with 60000L.
                    // If neither is available, the result is null.
                    if (httpSource.isAvailable(1)) {
                        return RetryDecision(300000L, 1)
                    }
                    if (httpSource.isAvailable(2)) {
                        return RetryDecision(60000L, 2)
                    }
                    return null
                }
            }
            return null
        }

        /**
         * Returns the sentinel for the listed non-retryable types or FileNotFoundException,
         * checked on the top-level error only.
         */
        @JvmStatic
        fun getRetryDelay(httpResponse: ValueHolder): Long {
            var th: Throwable? = httpResponse.value as IOException?
            if (th !is NonRetryableException && th !is FileNotFoundException &&
                th !is NonRetryableSourceException && th !is NonRetryableLoadException
            ) {
                // Walks the cause chain. Finding a DataAccessException with reason 2008 at any
                // depth breaks out to the sentinel, and reaching the end yields a delay.
                while (true) {
                    if (th == null) {
                        // Grows linearly with count and is capped at 5000: count 1 gives 0, count
                        // 3 gives 2000, count 9 or more gives 5000, and count 0 gives -1000. A
                        // null value reaches this line at once.
                        return minOf((httpResponse.count - 1) * 1000, 5000).toLong()
                    }
                    if (th is DataAccessException && th.reason == 2008) {
                        break
                    }
                    th = th.cause
                }
            }
            // Sentinel value: no retry delay
            return -9223372036854775807L
        }
    }
}
