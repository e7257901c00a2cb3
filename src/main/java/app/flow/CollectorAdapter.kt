/*
 * Routes each value emitted by a flow to one of four receivers, chosen by kind: paged data goes
 * into a send scope's channel and suspends the caller, image painter states update the painter,
 * bank statuses refresh an FPX bank list, and any other kind updates polling UI state.
 * getFunctionDelegate builds the bound function reference matching the same kind. equals and
 * hashCode use that reference, so two adapters with the same kind and an equal receiver compare
 * equal.
 */
package app.flow

import coil.compose.AsyncImagePainter
import com.stripe.android.model.BankStatuses
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingState
import fpx.FpxBankView
import fpx.FpxBanks
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import polling.PollingStateHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Flow collector that hands each value to a bound function of [receiver]; [kind] selects the function.
 */
class CollectorAdapter(
    val receiver: Any?,
    val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The raw continuation is handed to send, which can return at once or leave emit
            // suspended until send resumes it.
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (receiver as SendScope).channel.send(continuation, value as PagedData)
            }
            1 -> (receiver as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
            2 -> {
                val updates = value as BankStatuses?
                val view = receiver as FpxBankView
                // A null status update leaves the adapter's current statuses and rows untouched.
                if (updates != null) {
                    val adapter = view.adapter
                    adapter.bankStatuses = updates
                    // Refreshes only the banks that are reported as unavailable.
                    FpxBanks.all.indices
                        .filter { updates.e[FpxBanks.all[it].id] == false }
                        .forEach { adapter.notifyItemChanged(it) }
                }
            }
            else -> {
                (receiver as PollingStateHolder).uiState.update { it.copy(pollingState = value as PollingState) }
            }
        }
    }

    /**
     * The kind mapping here must stay in step with emit: kinds above 2 fall through to the polling
     * reference, as they do there.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> FunctionReferenceImpl(2, receiver as SendScope, SendScope::class.java, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
        1 -> AdaptedFunctionReference(2, receiver as AsyncImagePainter, AsyncImagePainter::class.java, "updateState", "updateState(Lcoil/compose/AsyncImagePainter\$State;)V", 4)
        2 -> AdaptedFunctionReference(2, receiver as FpxBankView, FpxBankView::class.java, "onFpxBankStatusesUpdated", "onFpxBankStatusesUpdated(Lcom/stripe/android/model/BankStatuses;)V", 4)
        else -> AdaptedFunctionReference(2, receiver as PollingStateHolder, PollingStateHolder::class.java, "updatePollingState", "updatePollingState(Lcom/stripe/android/paymentsheet/paymentdatacollection/polling/PollingState;)V", 4)
    }

    /**
     * Comparing delegates rather than kind and receiver also lets this adapter equal any other
     * function-adapter collector bound to the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
