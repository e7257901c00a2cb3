/*
 * Runs one UI callback picked by an integer kind fixed at construction, casting the single stored
 * receiver to the type that kind expects and calling into it. The kind and receiver must match: a
 * receiver of the wrong type fails with ClassCastException only when invoke runs, not when the
 * object is built. Any kind outside 0–21 is treated as a SepaMandateActivity and finishes it.
 */
package app.actions2

import androidx.lifecycle.viewModelScope
import app.analytics.SheetEvent
import app.bundle.ConfirmViewModel
import app.controls.ScreenCloser
import app.details.DetailsViewModel
import app.effects.OpenEffect
import app.flow.FlagHolder
import app.launch.openArgs
import app.overlay.LabeledFlag
import app.payment2.FormViewModel
import app.payment2.PaymentSession
import app.payment2.PaymentStateHolder
import app.payment2.PendingScreen
import app.payment2.SheetSource
import payment.polling.PollingViewModel
import app.selection.WalletSelection
import app.wallet.WalletArgs
import com.stripe.android.paymentsheet.ui.SepaMandateActivity
import e.D_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import z3.p_2

class ActionDispatcher(
    private val kind: Int,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0–2 differ only in the route name passed to p_2.o; the other two arguments are
            // the same for all three.
            0 -> {
                val receiver = receiver as p_2
                p_2.o(receiver, "sign_up_route", null, 6)
            }

            1 -> {
                val receiver = receiver as p_2
                p_2.o(receiver, "magic_link_route", null, 6)
            }

            2 -> {
                val receiver = receiver as p_2
                p_2.o(receiver, "login_with_email_route", null, 6)
            }

            // Kinds 3, 4 and 20 all do the same reset.
            3 -> {
                (receiver as LabeledFlag).reset()
            }

            4 -> {
                (receiver as LabeledFlag).reset()
            }

            5 -> {
                (receiver as FlagHolder).flag.value = true
            }

            // Kinds 6 and 7 both clear the flag, while only kind 5 sets it.
            6 -> {
                (receiver as FlagHolder).flag.value = false
            }

            7 -> {
                (receiver as FlagHolder).flag.value = false
            }

            8 -> {
                val viewModel = receiver as DetailsViewModel
                // The state is flipped inside update, so the new value is computed from the
                // current one rather than from an earlier read.
                viewModel.state.update { it.copy(isExpanded = !it.isExpanded) }
                // Report only the first time the details get expanded.
                if (viewModel.state.value.isExpanded && !viewModel.expandReported) {
                    // The marker is set before reporting, so a collapse followed by another expand
                    // (false→true again) finds expandReported already true and sends nothing.
                    viewModel.expandReported = true
                    viewModel.eventReporter.report(SheetEvent.DetailsExpanded, null)
                }
            }

            9 -> {
                (receiver as ScreenCloser).closeScreen()
            }

            10 -> {
                (receiver as D_2).f()
            }

            11 -> {
                (receiver as D_2).f()
            }

            12 -> {
                (receiver as FormViewModel).onBackClicked()
            }

            13 -> {
                (receiver as PaymentStateHolder).onCloseClicked()
            }

            14 -> {
                val holder = receiver as PaymentStateHolder
                // The top wallet is hidden before the selection change is reported with the
                // SheetTopWallet source.
                holder.walletVisible.value = false
                holder.onSelectionChanged(WalletSelection, SheetSource.SheetTopWallet)
            }

            15 -> {
                val instance = receiver as PaymentSession
                val state = instance.selectedWallet.value
                // With no selected wallet nothing happens: no launch, no analytics event and no
                // navigation.
                if (state != null) {
                    val walletLauncher = instance.walletLauncher
                    val args = WalletArgs(state)
                    val activityLauncher = walletLauncher.activityLauncher
                    // A missing activity launcher skips only the launch; the WalletOpened event
                    // and the move to PendingScreen still happen.
                    if (activityLauncher != null) {
                        activityLauncher.a(args, null)
                    }
                    walletLauncher.analytics.reporter.report(SheetEvent.WalletOpened, null)
                    instance.navigator.navigateTo(PendingScreen)
                }
            }

            16 -> {
                val viewModel = receiver as ConfirmViewModel
                // confirm runs in a coroutine on viewModelScope, so invoke returns before it
                // finishes and the work is cancelled when that scope is cancelled.
                viewModel.viewModelScope.launch {
                    viewModel.confirm()
                }
            }

            17 -> {
                (receiver as PollingViewModel).stopPolling()
            }

            18 -> {
                (receiver as LabeledFlag).dismiss()
            }

            19 -> {
                val flag = receiver as LabeledFlag
                // The open arguments are built from the flag itself and handed to that same flag's
                // effect handler.
                val effect = OpenEffect(openArgs(flag))
                flag.effectHandler.handle(effect)
            }

            20 -> {
                (receiver as LabeledFlag).reset()
            }

            21 -> {
                (receiver as LabeledFlag).restart()
            }

            else -> {
                (receiver as SepaMandateActivity).finish()
            }
        }
    }
}
