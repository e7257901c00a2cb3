/*
 * Adapts a single-argument function by a fixed mode number. For each mode, invoke casts the
 * untyped argument to the type that mode expects, converts or wraps it, and hands it to delegate.
 * Most modes then return Unit. Mode 0 returns the delegate's own result, mode 1 returns a
 * ScopedState, mode 6 returns an ObserverHandle, and modes 15–20 return rebuilt offsets. An
 * argument of the wrong type throws at the cast. Any mode outside 0 to 20 falls through to the
 * String branch.
 */
package app.interop

import handles.Releasable
import android.view.View
import androidx.lifecycle.s0_2
import app.checkout3.CardWrapper
import app.checkout3.FooterWrapper
import app.checkout3.HeaderWrapper
import app.checkout3.ListItemWrapper
import app.checkout3.PaymentMethodAction
import app.menu.items.TableItem
import app.parcel3.ErrorData
import app.ui.compose3.InputEvent2
import app.ui.support.ScopedState
import app.ui.support.StateScope
import app.util.ParcelAndComposeUtils
import app.util.UiHelpers
import geometry.FloatOffset
import geometry.PackedOffset
import strings.StringChecks
import form.state.FormFieldValues
import observers.ObserverHandle
import observers.ObserverRecord
import observers.ObserverRegistry
import app.ui.text.TextChanged
import payment.sheet.data.SupportedPaymentMethod
import credentials.CredentialResult
import disposables.DisposableRecord
import androidx.viewbinding.ViewBinding

class MappedFunction1 : Function1<Any?, Any?> {
    private val mode: Int;
    private val delegate: Function1<Any?, Any?>;

    constructor(delegate: Function1<Any?, Any?>, mode: Int) {
        this.delegate = delegate;
        this.mode = mode;
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Returns the delegate's result as is, cast to s0_2?, so a non-null result of
                // another type throws.
                delegate.invoke(p1) as s0_2?
            }

            1 -> {
                val state = p1 as StateScope
                // The delegate is not called here; it is stored in the ScopedState next to the
                // scope.
                ScopedState(state, delegate)
            }

            2 -> {
                delegate.invoke(p1 as InputEvent2)
                Unit
            }

            3 -> {
                delegate.invoke((p1 as TableItem).value)
                Unit
            }

            4 -> {
                // The binding comes from the view's R.id.tag_binding tag, and an untagged view
                // makes this non-null cast throw; mode 5 does exactly the same.
                val viewBinding =
                    (p1 as View).getTag(R.id.tag_binding) as ViewBinding
                delegate.invoke(viewBinding)
                Unit
            }

            5 -> {
                val viewBinding =
                    (p1 as View).getTag(R.id.tag_binding) as ViewBinding
                delegate.invoke(viewBinding)
                Unit
            }

            6 -> {
                val dependency = p1 as ObserverRecord
                // Each handle takes the next id from the shared counter.
                synchronized(ObserverRegistry.lock) { ObserverRegistry.nextId++ }.let {
                    // it is the counter value from before the postfix increment, and taking it
                    // under the lock stops two callers from getting the same id.
                    ObserverHandle(
                        it, dependency, delegate
                    )
                }
            }

            7 -> {
                // The raw string goes through StringChecks.limitLength with 1000 as the limit
                // before it is wrapped in TextChanged.
                delegate.invoke(TextChanged(StringChecks.limitLength(1000, p1 as String)))
                Unit
            }

            8 -> {
                delegate.invoke(p1 as Boolean)
                Unit
            }

            9 -> {
                val record = p1 as DisposableRecord
                // The record is cast to Releasable and released only after the delegate returns,
                // so a throwing delegate skips the release.
                delegate.invoke(record)
                (record as Releasable).release()
                Unit
            }

            10 -> {
                // Modes 10 to 14 each wrap the argument in a checkout type; 13 and 14 both take a
                // CredentialResult but build different wrappers.
                delegate.invoke(CardWrapper(p1 as SupportedPaymentMethod))
                Unit
            }

            11 -> {
                delegate.invoke(HeaderWrapper(p1 as FormFieldValues))
                Unit
            }

            12 -> {
                delegate.invoke(ListItemWrapper(p1 as ErrorData))
                Unit
            }

            13 -> {
                delegate.invoke(PaymentMethodAction(p1 as CredentialResult))
                Unit
            }

            14 -> {
                delegate.invoke(FooterWrapper(p1 as CredentialResult))
                Unit
            }

            // Maps the high half (x) and keeps the low half (y).
            15 -> {
                // With packed = (3 shl 32) or 5, the high half is 3 and the low half is 5; if the
                // delegate maps 3 to 7, packIntPair receives (7, 5).
                val packed = (p1 as PackedOffset).packed
                val intValue1 = (packed shr 32).toInt()
                val intValue2 =
                    (delegate.invoke(intValue1) as Number).toInt()
                PackedOffset(
                    ParcelAndComposeUtils.packIntPair(
                        intValue2,
                        (packed and 4294967295L).toInt()
                    )
                )
            }

            // Keeps the high half (x) and maps the low half (y).
            16 -> {
                val packed = (p1 as PackedOffset).packed
                // The same layout as mode 15, but only the low half is mapped: packed (3 shl 32)
                // or 5 with 5 mapped to 9 gives packIntPair(3, 9).
                val intValue1 = (packed and 4294967295L).toInt()
                val intValue2 = (packed shr 32).toInt()
                PackedOffset(
                    ParcelAndComposeUtils.packIntPair(
                        intValue2,
                        (delegate.invoke(intValue1) as Number).toInt()
                    )
                )
            }

            17 -> {
                // Repeats the steps of mode 15.
                val packed = (p1 as PackedOffset).packed
                val intValue1 = (packed shr 32).toInt()
                val intValue2 =
                    (delegate.invoke(intValue1) as Number).toInt()
                PackedOffset(
                    ParcelAndComposeUtils.packIntPair(
                        intValue2,
                        (packed and 4294967295L).toInt()
                    )
                )
            }

            18 -> {
                // Repeats the steps of mode 16.
                val packed = (p1 as PackedOffset).packed
                val intValue1 = (packed and 4294967295L).toInt()
                val intValue2 = (packed shr 32).toInt()
                PackedOffset(
                    ParcelAndComposeUtils.packIntPair(
                        intValue2,
                        (delegate.invoke(intValue1) as Number).toInt()
                    )
                )
            }

            19 -> {
                // Only the low 32 bits are read and mapped, and the high half is dropped; the
                // mapped value goes to packSize with 0 as its first argument.
                val intValue = ((p1 as PackedOffset).packed and 4294967295L).toInt()
                FloatOffset(
                    UiHelpers.packSize(
                        0,
                        (delegate.invoke(intValue) as Number).toInt()
                    )
                )
            }

            20 -> {
                // Repeats the steps of mode 19.
                val intValue = ((p1 as PackedOffset).packed and 4294967295L).toInt()
                FloatOffset(
                    UiHelpers.packSize(
                        0,
                        (delegate.invoke(intValue) as Number).toInt()
                    )
                )
            }

            else -> {
                // Fallback for every mode not listed above, negative numbers included; the
                // argument must be a String.
                delegate.invoke(p1 as String)
                Unit
            }
        }
    }
}
