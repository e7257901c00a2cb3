/*
 * Works as one bound function reference for many targets: dispatchId picks a branch, which casts
 * the stored receiver and the single argument to the types that branch needs and calls it. Some
 * branches only forward to one method. Others hold the logic inline: key handling for a text
 * field, pull-to-refresh drag math, buffering of code input, routing of launcher results, and the
 * end of a web authentication flow. The receiver and argument must match what the chosen id
 * expects, or the cast throws ClassCastException. Branches for methods without a result return
 * Unit.
 */
package app.actions3

import android.content.Intent
import android.database.Cursor
import android.view.KeyCharacterMap
import app.address.ShippingInfo
import app.analytics.RequestExecutor
import app.analytics.RequestFactory
import app.analytics.requests.PaymentRequestFactory
import app.checkout.payment.BackPressedEvent
import app.checkout.payment.CheckoutEvent
import app.checkout.payment.FlowFinished
import app.checkout.payment.FormLookup
import app.checkout.payment.LaunchResultHandler
import app.checkout.payment.PaymentResultHandler
import app.checkout.payment.SelectionMade
import app.checkout.payment.SelectionUpdater
import app.commands.KeyCommandAction
import app.db.CursorReader
import app.errorcodes.ErrorCodeHelper
import app.errors.ErrorEvent
import app.errors.ErrorParams
import app.events.EventDispatcher
import app.form.CheckboxController
import app.form.CodeInputController
import app.form.SectionController
import app.form.SectionEvent
import app.form.TextFieldController
import app.ui.util.KeyEventWrapper
import app.input.KeyEvents
import app.launcher.CancelReason
import app.launcher.LaunchCanceled
import app.launcher.LaunchCompleted
import app.launcher.LaunchFailed
import app.launcher.LaunchResult
import app.logging.Loggers
import app.overlay.OverlayViewModel
import app.ui.ContextAction
import app.payment2.CardBrandOption
import app.payment2.PaymentSelection
import app.refresh.PullRefreshState
import app.result.CanceledStatus
import app.result.CompletedStatus
import app.result.FailedStatus
import app.result.ResultStatus
import app.screen.ScreenAction
import app.screen.ViewAction
import app.scroll.ScrollConsumer
import app.shipping.ShippingController
import app.shipping.ShippingState
import app.text.TextKeyInput
import app.text.input.CommitTextCommand
import app.text.model.TextSpan
import app.text.selection.SelectionEditor
import app.util.Guards
import app.util.Screen
import app.util.ScreenNavigator
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.CardBrandView
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.flow.update

class ReceiverDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (dispatchId) {
            // Ids 0, 2, 5 and 22 all call resolveCode and return its result unchanged. Ids 6 and
            // 23 both forward to onAction.
            0 -> (this.receiver as OverlayViewModel).resolveCode(p0 as String?)
            1 -> {
                (this.receiver as SelectionUpdater).update(p0 as PaymentSelection)
                Unit
            }
            2 -> (this.receiver as OverlayViewModel).resolveCode(p0 as String?)
            3 -> (this.receiver as FormLookup).find(p0 as String)
            4 -> {
                (this.receiver as ScreenNavigator).show(p0 as Screen)
                Unit
            }
            5 -> (this.receiver as OverlayViewModel).resolveCode(p0 as String?)
            6 -> {
                (this.receiver as OverlayViewModel).onAction(p0 as ViewAction?)
                Unit
            }
            // Ids 7 and 8 are identical. Any Number argument is narrowed to Float before it is
            // consumed.
            7 -> (this.receiver as ScrollConsumer).consume((p0 as Number).toFloat())
            8 -> (this.receiver as ScrollConsumer).consume((p0 as Number).toFloat())
            9 -> (this.receiver as CursorReader).read(p0 as Cursor)
            10 -> (this.receiver as CursorReader).read(p0 as Cursor)
            // Returns whether the key event was handled. A printable key-down commits text.
            // Otherwise a mapped key command may edit the text or move the selection.
            11 -> {
                val event = (p0 as KeyEventWrapper).nativeEvent
                val input = this.receiver as TextKeyInput
                var handled = false
                val command: CommitTextCommand?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = input.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and 0x80000000.toInt()) != 0) {
                        // A dead key: remember the accent and wait for the next character
                        combiner.pendingDeadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadChar = combiner.pendingDeadChar
                        if (deadChar != null) {
                            combiner.pendingDeadChar = null
                            // When the pending accent and this character have no combined form,
                            // getDeadChar returns 0. The plain character is then used and the
                            // accent is dropped. The pending accent is cleared either way.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val columnMemory = input.columnMemory
                val editable = input.editable
                if (command != null) {
                    // A read-only field ignores typed text and leaves handled false. An edit also
                    // clears the remembered column.
                    if (editable) {
                        input.applyCommands(listOf(command))
                        columnMemory.column = null
                        handled = true
                    }
                } else if (KeyEvents.isType(KeyEvents.typeOf(event), 2)) {
                    val keyCommand = input.keyMapping.commandFor(event)
                    if (keyCommand != 0) {
                        // Commands that change the text are only run when the field is editable
                        val isEditCommand = when (keyCommand) {
                            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
                            26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43 -> false
                            18, 19, 20, 21, 22, 23, 24, 25, 44, 45, 46, 47, 48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands in the second group change text, so they run only when the
                        // field is editable. Movement and other non-editing commands run
                        // regardless.
                        if (!isEditCommand || editable) {
                            val result = Ref.BooleanRef()
                            result.element = true
                            val action = KeyCommandAction(keyCommand, input, result)
                            val layout = input.state.layout()
                            val value = input.value
                            val offsetMapping = input.offsetMapping
                            // The editor starts from the current value, offset mapping, layout and
                            // column memory. The action then changes its selection or text.
                            val editor = SelectionEditor(value, offsetMapping, layout, columnMemory)
                            val text = editor.text
                            action.invoke(editor)
                            // onValueChange fires only if the selection or text differs from the
                            // current value, so a command that changes nothing triggers no update.
                            if (!TextSpan.equal(editor.selection, value.selection) || text != value.text) {
                                input.onValueChange.invoke(value.copy(text, editor.selection))
                            }
                            val session = input.inputSession
                            if (session != null) {
                                session.keyHandled = true
                            }
                            // The action may clear result through the shared BooleanRef. Otherwise
                            // the command counts as handled.
                            handled = result.element
                        }
                    }
                }
                handled
            }
            12 -> {
                // Applies a drag delta to the pull distance and returns the part actually
                // consumed. Nothing is consumed while refreshing.
                val delta = (p0 as Number).toFloat()
                val state = this.receiver as PullRefreshState
                var consumed = 0.0f
                if (!state.isRefreshing()) {
                    val distance = state.distancePulled
                    // The distance never goes below zero. Example: distance 10 with delta -15
                    // gives 0, so consumed is -10 rather than -15.
                    val newDistance = (distance.get() + delta).coerceAtLeast(0.0f)
                    consumed = newDistance - distance.get()
                    distance.set(newDistance)
                    val threshold = state.threshold
                    val position: Float
                    if (state.adjustedDistance() <= threshold.get()) {
                        position = state.adjustedDistance()
                    } else {
                        // Past the threshold the movement is damped
                        val overshoot = (abs(state.adjustedDistance() / threshold.get()) - 1.0f).coerceIn(0.0f, 2.0f)
                        val damped = overshoot - overshoot.pow(2) / 4
                        position = threshold.get() * damped + threshold.get()
                    }
                    state.position.set(position)
                }
                consumed
            }
            13 -> {
                val checked = p0 as Boolean
                val controller = this.receiver as CheckboxController
                // touched is set on the first change and never reset here. The checked value is
                // then written on every call.
                if (!controller.touched) {
                    controller.touched = true
                }
                controller.checked.value = checked
                Unit
            }
            // Input is buffered until it reaches codeLength characters; the first codeLength
            // characters then fill the code from index 0 and the buffer is cleared.
            14 -> {
                // Example with codeLength 6: pending "123" plus "4567" becomes "1234567". The code
                // is filled with "123456", and the trailing "7" is discarded along with the
                // buffer.
                val text = p0 as String
                val controller = this.receiver as CodeInputController
                controller.pendingText = controller.pendingText + text
                if (controller.pendingText.length >= controller.codeLength) {
                    controller.fill(0, controller.pendingText.take(controller.codeLength))
                    controller.pendingText = ""
                }
                Unit
            }
            15 -> {
                (this.receiver as TextFieldController).onValueChange(p0 as String)
                Unit
            }
            16 -> {
                (this.receiver as TextFieldController).onValueChange(p0 as String)
                Unit
            }
            17 -> {
                (this.receiver as SectionController).onEvent(p0 as SectionEvent)
                Unit
            }
            18 -> {
                (this.receiver as fi.f0_2).b(p0 as Throwable?)
                Unit
            }
            19 -> {
                val result = p0 as LaunchResult
                val handler = this.receiver as LaunchResultHandler
                // Only a LaunchCompleted carries a selection. A completed result without one falls
                // through to the status branch as CompletedStatus.
                val selection = (result as? LaunchCompleted)?.selection
                val backPressed = result is LaunchCanceled && result.reason == CancelReason.BackPressed
                val events = handler.events
                val sheet = handler.sheet
                if (selection != null) {
                    events.f(SelectionMade(selection))
                    sheet.close()
                } else if (backPressed) {
                    events.f(BackPressedEvent)
                } else {
                    val status: ResultStatus = when (result) {
                        is LaunchCompleted -> CompletedStatus
                        is LaunchCanceled -> CanceledStatus
                        is LaunchFailed -> FailedStatus(result.error)
                    }
                    events.f(FlowFinished(status))
                    sheet.close()
                }
                Unit
            }
            20 -> {
                (this.receiver as EventDispatcher).dispatch(p0 as CheckoutEvent)
                Unit
            }
            21 -> {
                PaymentResultHandler.handleResult(this.receiver as PaymentResultHandler, p0 as ResultStatus)
                Unit
            }
            22 -> (this.receiver as OverlayViewModel).resolveCode(p0 as String?)
            23 -> {
                (this.receiver as OverlayViewModel).onAction(p0 as ViewAction?)
                Unit
            }
            24 -> {
                val brand = p0 as CardBrandOption?
                (this.receiver as CardBrandView).x.update { it.copy(selectedBrand = brand) }
                Unit
            }
            25 -> {
                (this.receiver as PaymentAuthWebViewActivity).startActivity(p0 as Intent?)
                Unit
            }
            26 -> {
                // Ends the web authentication activity. An error is reported through two analytics
                // paths and returned in the result intent. Success records only the completion
                // event. The activity finishes in both cases.
                val error = p0 as Throwable?
                val activity = this.receiver as PaymentAuthWebViewActivity
                if (error != null) {
                    val applicationContext = activity.applicationContext
                    val productUsage = emptySet<String>()
                    val appContext = applicationContext.applicationContext
                    val logger = Loggers.standard
                    val workContext = fi.M_2.b
                    // Checked before it is handed to RequestExecutor.
                    Guards.checkProvided(workContext)
                    val executor = RequestExecutor(logger, workContext)
                    val requestFactory: RequestFactory =
                        PaymentRequestFactory(appContext, ContextAction(appContext, 17), productUsage)
                    val event = ErrorEvent.AUTH_WEB_VIEW_FAILURE
                    // The error parameters are added only when the throwable converts to an API
                    // exception. Otherwise the event is sent with an empty map.
                    val exception = ErrorCodeHelper.toApiException(error)
                    val additionalNonPiiParams = emptyMap<String, Any?>()
                    executor.execute(
                        requestFactory.create(
                            event,
                            (if (exception != null) ErrorParams.of(exception) else emptyMap()) + additionalNonPiiParams
                        )
                    )
                    val viewModel = activity.j()
                    viewModel.executor.execute(
                        viewModel.requestFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeError)
                    )
                    // The returned flow result is a copy of the current one with outcome,
                    // exception and canCancel replaced. The exception is converted again here.
                    val flowResult = activity.j().flowResult().copy(
                        outcome = 2,
                        exception = ErrorCodeHelper.toApiException(error),
                        canCancel = true
                    )
                    val intent = Intent().putExtras(flowResult.toBundle())
                    // -1 is Activity.RESULT_OK, so a failure is still returned as an OK result,
                    // with the details carried in the extras.
                    activity.setResult(-1, intent)
                } else {
                    val viewModel = activity.j()
                    viewModel.executor.execute(
                        viewModel.requestFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeComplete)
                    )
                }
                // The activity finishes after either path, once the result has been set.
                activity.finish()
                Unit
            }
            27 -> {
                (this.receiver as ShippingInfoWidget).c(p0 as ShippingInfo)
                Unit
            }
            28 -> {
                (this.receiver as ShippingController).setShippingCost(p0 as ShippingState)
                Unit
            }
            else -> {
                (this.receiver as OverlayViewModel).navigate(p0 as ScreenAction)
                Unit
            }
        }
    }
}
