/*
 * Collects several unrelated single-method roles in one class, with most behaviour chosen by the
 * constructor's mode. remoteValue maps each mode from 0 to 23 to one stored flag, cast to Long,
 * Int, String or Boolean, and every other mode reads one fallback Boolean. select returns a
 * bundle's second value, setupConfig logs a failed task, and reset does nothing. A static helper
 * turns a list of filter options into header and row items grouped by initial letter.
 */
package app.cache.tasks

import android.util.Log

import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.S3
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x3
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.tasks.Task
import app.filters.FilterOption
import filter.FilterFlowRow
import filter.FilterHeader
import app.net.Resettable
import app.state.ValueBundle
import app.tasks.TaskContinuation
import app.values.ValueSelector

class FlagSectionProvider(val mode: Int) : RemoteValueSource, ValueSelector, TaskContinuation, Resettable {

    companion object {
        // Groups options by their upper-cased first letter; a row holds at most 25 options.
        @JvmStatic
        fun groupByInitial(list: List<FilterOption>?, emitHeaders: Boolean): List<Any> {
            // A null list yields an empty result.
            if (list == null) return emptyList()
            val items = mutableListOf<Any>()
            // Letters are compared only with neighbouring options, so unsorted input repeats
            // groups: names starting A, B, A give three headers and three rows.
            var currentLetter = ""
            val group = mutableListOf<FilterOption>()
            list.forEachIndexed { index, option ->
                val firstChar = option.name.firstOrNull()?.toString()?.uppercase() ?: ""
                // Looking one option ahead lets a row close on the last option of its letter; for
                // the final option next is null.
                val next = list.getOrNull(index + 1)
                val nextLetter = next?.name?.firstOrNull()?.toString()?.uppercase() ?: ""
                // A header is added only when the letter changes, and only when emitHeaders is
                // true; rows are added either way.
                if (firstChar != currentLetter) {
                    if (group.isNotEmpty()) group.clear()
                    currentLetter = firstChar
                    if (emitHeaders) items.add(FilterHeader(currentLetter, currentLetter))
                }
                group.add(option)
                // A row closes at 25 options or when the next letter differs. Thirty names
                // starting with A give one header A, a row of 25 and a row of 5.
                if (group.size == 25 || firstChar != nextLetter) {
                    // toList copies the group because it is cleared right after. The row id is the
                    // list's content hash, so two rows with equal options get equal ids.
                    items.add(FilterFlowRow(group.hashCode().toString(), group.toList()))
                    group.clear()
                }
            }
            return items
        }
    }

    override fun reset() {
    }

    /**
     * Each branch calls get() on one class's x and discards the result, then reads a single flag
     * with a() and casts it; a value of another type throws ClassCastException.
     */
    override fun remoteValue(): Any? {
        return when (this.mode) {
            0 -> {
                N2_2.x.get()
                (P2_2.N.a() as Long).toInt()
            }

            1 -> {
                N2_2.x.get()
                P2_2.V.a() as String?
            }

            2 -> {
                N2_2.x.get()
                P2_2.b.a() as Long
            }

            3 -> {
                N2_2.x.get()
                P2_2.s.a() as Long
            }

            4 -> {
                N2_2.x.get()
                P2_2.H.a() as Long
            }

            5 -> {
                N2_2.x.get()
                P2_2.t.a() as Long
            }

            6 -> {
                N2_2.x.get()
                P2_2.x.a() as Long
            }

            7 -> {
                K3_2.x.get()
                (M3_2.c.a() as Long).toInt()
            }

            8 -> {
                U2_2.x.get()
                W2.a.a() as Boolean
            }

            9 -> {
                N2_2.x.get()
                P2_2.E.a() as Long
            }

            10 -> {
                N2_2.x.get()
                P2_2.D.a() as String?
            }

            11 -> {
                N2_2.x.get()
                P2_2.h.a() as Long
            }

            12 -> {
                N2_2.x.get()
                P2_2.i.a() as String?
            }

            13 -> {
                m3_2.x.get()
                o3_2.a.a() as Boolean
            }

            14 -> {
                J3_2.x.get()
                L3_2.a.a() as Boolean
            }

            15 -> {
                i4_2.x.get()
                k4_2.a.a() as Boolean
            }

            16 -> {
                V3_2.x.get()
                X3_2.a.a() as Boolean
            }

            17 -> {
                b4_2.x.get()
                d4_2.a.a() as Boolean
            }

            18 -> {
                s3_2.x.get()
                u3_2.a.a() as Boolean
            }

            19 -> {
                N2_2.x.get()
                (P2_2.O.a() as Long).toInt()
            }

            20 -> {
                Q3_2.x.get()
                S3.b.a() as Boolean
            }

            21 -> {
                W3_2.x.get()
                Y3_2.a.a() as Boolean
            }

            22 -> {
                f3_2.x.get()
                h3_2.b.a() as Boolean
            }

            23 -> {
                x3.x.get()
                z3_2.b.a() as Boolean
            }

            else -> {
                // Any mode outside 0 to 23, including negatives, lands here.
                x3.x.get()
                z3_2.d.a() as Boolean
            }
        }
    }

    /**
     * Ignores every field of the bundle except secondValue.
     */
    override fun select(source: ValueBundle): Any? = source.secondValue

    /**
     * When configured.h() is false, logs under the tag FirebaseCrashlytics with configured.e() as
     * the throwable; returns null either way.
     */
    override fun setupConfig(configured: Task<*>): Any? {
        if (!configured.h()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", configured.e())
        }
        return null
    }
}
