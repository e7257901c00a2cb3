/*
 * Turns one argument into a call on the overlay view model, with handlerId choosing which call.
 * Each branch casts the argument to the type it expects, so a mismatched pairing fails with
 * ClassCastException. Most branches return Unit. Branches 6 and the final else return the value
 * they build. Branches 2 and 3 do the same thing.
 */
package app.actions3

import androidx.appcompat.widget.n1_2
import app.checkout.payment.SelectionItem
import app.form.FormElements
import app.overlay.OverlayViewModel
import app.payment2.PaymentSelection
import app.review.share.ShareableItem
import app.screen.SelectionAction
import app.screen.ViewAction
import app.tracking.ScreenEvent
import app.util.DetailScreen
import app.util.OptionGroup
import app.util.Screen
import kotlin.jvm.internal.Lambda

class ActionHandler(@JvmField val viewModel: OverlayViewModel, @JvmField val handlerId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (handlerId) {
            0 -> {
                viewModel.present(SelectionAction((p1 as SelectionItem).selection, null, 6))
                Unit
            }
            1 -> {
                viewModel.settings.select((p1 as SelectionItem).selection)
                Unit
            }
            2 -> {
                viewModel.settings.edit((p1 as SelectionItem).selection)
                Unit
            }
            3 -> {
                viewModel.settings.edit((p1 as SelectionItem).selection)
                Unit
            }
            4 -> {
                viewModel.present(SelectionAction(p1 as PaymentSelection, null, 6))
                Unit
            }
            5 -> {
                // A null item passes a null label to setSelected, which still runs with true.
                val item = p1 as ShareableItem?
                viewModel.setSelected(item?.labelFor(viewModel.getApplication()), true)
                Unit
            }
            6 -> OptionGroup(n1_2(viewModel, p1 as String), false)
            7 -> {
                val poppedScreen = p1 as Screen
                val tracker = viewModel.tracker
                // Only a popped DetailScreen reports a ScreenEvent, using the reporter's current
                // mode, source and metadata. Other screens do nothing.
                if (poppedScreen is DetailScreen) {
                    val reporter = tracker.reporter
                    reporter.report(ScreenEvent(2, reporter.mode, reporter.source, reporter.metadata))
                }
                Unit
            }
            8 -> {
                viewModel.onAction(p1 as ViewAction?)
                Unit
            }
            else -> FormElements.forCode(viewModel, p1 as String)
        }
    }
}
