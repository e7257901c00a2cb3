@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.helpers

import actions.ScopedAction
import actions.ThemeRestartBlock
import actions.ValueAction
import adapters.LayoutSemanticsHandler
import adapters.TextContent
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.AnimatedVisibilityHelpers
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import animation.AnimationSpecs
import animation.FloatAnimations
import animation.GroupStarts
import appcompat.ThemeAttrs
import appcompat.ThemeParameters
import arrangement.Arrangements
import arrangement.BoxLayout
import arrangement.ColumnMeasure
import arrangement.ColumnScopeImpl
import arrangement.LayoutModifiers
import arrangement.PaddingValues
import arrangement.RowMeasure
import auth.AuthNavigator
import authui.AuthButtons
import authui.AuthOptionsBody
import app.auth.ui.AuthOptionsUiState
import authui.AuthScaffoldRestart
import authui.AuthSignInAction
import authui.AuthViewModelAction
import authui.EmailFormContent
import authui.ErrorMessageEffect
import authui.OauthHeaderRestart
import authui.SnackbarContent
import authui.ToggleContent
import authui.ToggleRestart
import basket.ActionButtonRestart
import basket.BannerContent
import basket.BasketActions
import basket.BasketButtonRestart
import basket.BasketDefaults
import basket.BasketMessageEffect
import basket.BasketNoops
import basket.BasketUiState
import basket.BasketViewModelAction
import basket.ComposableContents
import basket.TextFieldRowRestart
import billing.Address
import billing.BillingDetails
import borders.UiDecorations
import card.CardPartModifier
import card.CardPosition
import changes.ArgumentStack
import checkout.CheckoutController
import checkoutnav.CheckoutNavigator
import checks.Preconditions
import clicks.ClickAction
import collections.IconRows
import com.google.android.gms.tasks.Task
import com.jalbenia.tech.auth.options.AuthOptionsViewModel
import com.jalbenia.tech.basket.basket.BasketViewModel
import components.ListSupplier
import components.RestartBlock
import components.StateChipsContent
import constraint.ConstraintScope
import constraint.Measurer
import context.ContextOps
import continuations.BaseContinuation
import continuations.InterceptableContinuation
import contrast.ColorContrast
import coroutinectx.Continuation
import coroutinectx.EmptyContext
import coroutines.DispatcherHolder
import coroutines.Scopes
import darkmode.DarkTheme
import datastore.DataStoreDelegate
import datastore.DefaultMigrations
import app.ui.compose2.AppColors
import design.AppTypography
import design.Buttons
import design.Fonts
import design.IconContent
import design.LabelRestartBlock
import design.TextFields
import design.TextRestartBlock
import designsystem.LayoutSemantics
import dismiss.DismissDirection
import dividers.Dividers
import errors.NoBranchException
import executors.DirectExecutor
import extras.EmptyExtras
import failures.ResultFailures
import fontres.FontResources
import fonts.FontWeightValue
import gestures.GestureForm
import graphics.ColorValues
import graphics.GraphicsHelpers
import graphics.SolidColor
import helpers.ComposeMaps
import html.HtmlUpdate
import htmlview.HtmlView
import images.Images
import interaction.InteractionSourceValue
import interaction.PressEffect
import intrinsics.CoroutineSingletons
import intrinsics.RestrictedStartContinuation
import intrinsics.RestrictedWrapContinuation
import intrinsics.StartContinuation
import intrinsics.WrapContinuation
import io.intercom.android.sdk.activities.ConstraintHelpers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import json.JsonUtils
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import latches.AwaitListener
import layout.LayoutHelpers
import app.ui.compose3.MeasurePolicy
import lazy.LazyLists
import legal.FormEffect
import legal.LegalFormCallbacks
import legal.LegalFormState
import lists.BasketListContent
import logging.QueueTask
import logging.TaskQueue
import logging.TaskRunner
import map.MapCameraEffect
import map.MapRestart
import map.MapStateInit
import map.MapStyle
import map.MapVisibilityEffect
import maps.CameraState
import maps.MapProperties
import material.ColorLocals
import material.MaterialButtons
import material.MaterialColors
import material.MaterialTextFields
import material.Progress
import material.Scaffolds
import material.SnackbarHost
import material.TextFieldDefaultsValue
import material.Texts
import modifiers.ModifierProvider
import navigation.ModifierRestartBlock
import navigation.NavigateAction
import node.NodeSetters
import options.ChoiceListRestart
import options.OptionChipState
import owners.LocalOwners
import payment.OutcomeCanceled
import payment.OutcomeCompleted
import payment.OutcomeWithMessage
import payment.PaymentOutcome
import platform.AndroidLocals
import precompute.TextParams
import ratings.RatingState
import resources.BodyText
import resources.TitleText
import results.OutcomeModel
import runnables.TaskRunnable
import app.util.ComposeUtils
import runtime.ComposerKeys
import runtime.Effects
import runtime.GroupComposer
import runtime.MutableStateValue
import runtime.ScopeHolder
import runtime.SentinelValue
import runtime.SkippableUpdater
import saver.SaverValue
import scope.ScopeFactory
import screen.AuthContentRestart
import screen.BackAction
import screen.ContentRestart
import app.ui.ContextAction
import screen.RatingRestart
import screen.ScreenRestart
import screen.StateToggle
import semantics.SemanticsModifiers
import services.HelperContract
import shapes.RoundedShapes
import storage.ValueSerializer
import strings.HexCodec
import swipe.ContentWrapper
import swipe.SwipeModifier
import swipe.SwipeState
import tasks.AllCompleteListener
import tasks.CanceledListener
import tasks.CanceledListenerEntry
import tasks.SerializerWrapper
import tasks.TaskExecutors
import tasks.TaskImpl
import text.InlineContentHelpers
import text.KeyboardOptionsValue
import text.LayoutGroups
import textalign.TextAlignValue
import textcompat.OreoCallback
import textcompat.TextViewApi23
import textcompat.TextViewApi24
import textcompat.TextViewApi28
import textstyle.AnnotatedBuilder
import textstyle.SpanStyleValue
import textstyle.TextStyleValue
import theme.ColorSchemes
import theme.ShapeLocals
import theme.ShapesValue
import theme.ThemeColors
import theme.TypographyLocals
import theme.TypographyValue
import themereader.ThemeReader
import themes.MaterialThemes
import threads.DynamiteThread
import titles.TitleRestart
import tls.CipherSuiteValue
import tls.TlsHandshake
import tlsutil.Immutables
import toggles.ToggleRowContent
import toggles.ToggleRowRestart
import transitions.EnterTransitions
import ui.Alphas
import ui.Clips
import ui.Saveables
import ui.StateCollectors
import ui.Units
import ui.ViewModels
import uicore.Alignments
import uicore.BaseModifier
import uicore.ComposedModifier
import uikit.Spacers
import uikit.ViewModelFactories
import app.util2.Helpers
import vector.ImageVectorValue
import vector.NodeGroups
import vector.PathClose
import vector.PathLineTo
import vector.PathMoveTo
import vector.PathRelativeLineTo
import vector.VectorBuilder
import vector.VectorDefaults
import org.json.JSONObject
import kotlin.random.Random

/**
 * The class declares nothing of its own outside the companion, so it serves only as the holder of
 * these static helpers and as a HelperContract type.
 */
abstract class UiHelpers : HelperContract {
    companion object {
        /**
         * Cached result of getDynamiteClassLoader, written only inside that method's block
         * synchronized on UiHelpers::class.java. It stays null until a non-null context class
         * loader has been read, so null means the next call searches again.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Thread whose context class loader getDynamiteClassLoader reads. That method sets it only
         * while it is still null, so once a thread is found or started it is kept. It stays null
         * when the main looper's thread has no thread group.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Vector built by checkIcon on its first successful call and returned as is on every later
         * call.
         */
        @JvmField
        var checkIconCache: ImageVectorValue? = null

        /**
         * Writes one fine-level line to TaskRunner.logger: queue name, a space, the message
         * left-justified to 22 characters, a colon and the task name. For example, message
         * "scheduled" (9 characters) gets 13 trailing spaces, so task names line up. %-22s pads
         * but never cuts, so a longer message pushes the colon further right.
         */
        @JvmStatic
        fun logMessage(task: QueueTask, queue: TaskQueue, message: String) {
            TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        /**
         * Chains a CardPartModifier that holds the card position, both paddings and the corner
         * radius onto modifier through ComposedModifier.composed. All card styling lives in that
         * element; this method only packages the arguments.
         */
        @JvmStatic
        fun asCardPart(modifier: Modifier, inCardPosition: CardPosition, horizontalPadding: Float, verticalPadding: Float, cornerRadius: Long): Modifier {
            return ComposedModifier.composed(modifier, CardPartModifier(inCardPosition, horizontalPadding, verticalPadding, cornerRadius))
        }

        /**
         * Same as asCardPart with the paddings fixed at 12 horizontally and 1 vertically, so only
         * the card position and the corner radius vary between callers.
         */
        @JvmStatic
        fun asCardPartWithDefaults(modifier: Modifier, inCardPosition: CardPosition, cornerRadius: Long): Modifier {
            return asCardPart(modifier, inCardPosition, 12f, 1f, cornerRadius)
        }

        /**
         * Blocks the calling thread until task settles or the timeout elapses, then reports the
         * outcome through getTaskResult. The precondition checks run first, so a call from the
         * main thread or a handler thread fails before any listener is attached. A task that is
         * already complete returns at once with no listener registered.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(task: TaskImpl<*>, timeout: Long, unit: TimeUnit): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkNotHandlerThread()
            Preconditions.checkNotNull("Task must not be null", task)
            Preconditions.checkNotNull("TimeUnit must not be null", unit)
            if (task.isComplete) {
                return getTaskResult(task)
            }
            // One AwaitListener serves as the success, failure and canceled callback. Its latch is
            // what the waiting thread blocks on, so any of the three outcomes releases the wait.
            val listener = AwaitListener(4)
            val callbackExecutor: DirectExecutor = TaskExecutors.DIRECT
            task.addOnSuccessListener(callbackExecutor, listener)
            task.addOnFailureListener(callbackExecutor, listener)
            // The canceled callback is not registered through an add method. It is wrapped in a
            // CanceledListenerEntry and pushed straight onto listenerQueue, and then
            // flushIfComplete is called. awaitTaskResult and whenAllComplete use the same two
            // steps.
            val canceledEntry = CanceledListenerEntry(callbackExecutor, listener as CanceledListener)
            task.listenerQueue.add(canceledEntry)
            task.flushIfComplete()
            // await with a timeout returns false when the time runs out before the latch opens.
            // That case becomes TimeoutException; the task is left running and the listeners stay
            // attached to it.
            if (!(listener.latch as CountDownLatch).await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            // Getting here means the latch opened, so the task has finished, and getTaskResult
            // turns success, cancellation or failure into a value or an exception.
            return getTaskResult(task)
        }

        /**
         * Same flow as awaitTaskTimeout but with no deadline and taking the Task interface. A
         * pending task must be a TaskImpl, because it is cast to reach listenerQueue for the
         * canceled entry; an already complete task returns before that cast.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTaskResult(task: Task<*>): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            Preconditions.checkNotHandlerThread()
            Preconditions.checkNotNull("Task must not be null", task)
            if (task.isComplete) {
                return getTaskResult(task)
            }
            val listener = AwaitListener(4)
            val callbackExecutor: DirectExecutor = TaskExecutors.DIRECT
            task.addOnSuccessListener(callbackExecutor, listener)
            task.addOnFailureListener(callbackExecutor, listener)
            val taskImpl = task as TaskImpl<*>
            val canceledEntry = CanceledListenerEntry(callbackExecutor, listener as CanceledListener)
            taskImpl.listenerQueue.add(canceledEntry)
            taskImpl.flushIfComplete()
            (listener.latch as CountDownLatch).await()
            return getTaskResult(task)
        }

        /**
         * Creates a TaskImpl, hands the executor a TaskRunnable holding both the task and the
         * callable, and returns the task as soon as execute returns. Completing the task is left
         * to that runnable, so with an executor that queues work the caller gets a task that is
         * still pending. Only the executor is null-checked.
         */
        @JvmStatic
        fun submitCallable(executor: Executor, callable: Callable<*>): TaskImpl<Any?> {
            Preconditions.checkNotNull("Executor must not be null", executor)
            val task = TaskImpl<Any?>()
            executor.execute(TaskRunnable(task, 23, callable))
            return task
        }

        /**
         * Remembers a Boolean state that starts false and launches a PressEffect that receives
         * both interactionSource and that state. The caller only reads the returned state; the
         * effect is the code here that holds the state together with the source.
         */
        @JvmStatic
        fun rememberBooleanState(interactionSource: InteractionSourceValue, composer: Composer, changed: Int): MutableStateValue {
            val composerImpl = composer as GroupComposer
            // startGroups opens two nested groups and yields the slot's remembered value. The
            // endGroup just below closes the inner one, and the last endGroup after launchedEffect
            // closes the outer one, so starts and ends stay paired.
            var remembered = GroupStarts.startGroups(composerImpl, -1692965168, -492369756)
            val empty = ComposerKeys.EMPTY
            if (remembered === empty) {
                remembered = Effects.mutableStateOf(java.lang.Boolean.FALSE, SentinelValue.STRUCTURAL)
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.endGroup(false)
            val state = remembered as MutableStateValue
            composerImpl.startReplaceableGroup(727844388)
            // Both changed calls are joined with the non-short-circuit or, so each runs on every
            // pass. Each call consumes a slot, so skipping the second one on some passes would
            // shift the slots. A new source or a different state object replaces the remembered
            // effect.
            val invalid = composerImpl.changed(interactionSource) or composerImpl.changed(state)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === empty) {
                effect = PressEffect(interactionSource, state, null)
                composerImpl.updateRememberedValue(effect)
            }
            val function = effect as Function2<*, *, *>
            composerImpl.endGroup(false)
            Effects.launchedEffect(composerImpl, interactionSource, function)
            composerImpl.endGroup(false)
            return state
        }

        /**
         * Builds the first continuation of a coroutine whose body is block, without running it. A
         * block that is itself a BaseContinuation creates its own. Otherwise a wrapper is chosen
         * by the completion's context: the Restricted variant when that context is
         * EmptyContext.INSTANCE, compared by identity, and StartContinuation carrying the context
         * for any other.
         */
        @JvmStatic
        fun createCoroutine(receiver: Continuation<*>, completion: Continuation<*>, block: Function2<*, *, *>): Continuation<*> {
            val result: Continuation<*>
            if (block is BaseContinuation) {
                result = block.create(receiver, completion)
            } else {
                val context = completion.context
                result = if (context === EmptyContext.INSTANCE) {
                    RestrictedStartContinuation(completion, receiver, block)
                } else {
                    StartContinuation(completion, context, block, receiver)
                }
            }
            return result
        }

        /**
         * Builds a DataStoreDelegate whose scope combines the IO dispatcher with a job from
         * Scopes.supervisorJob. A new job and scope are made on every call, so two delegates never
         * share a job. The serializer is adapted through SerializerWrapper, the third constructor
         * argument is null, and migrations come from DefaultMigrations.INSTANCE.
         */
        @JvmStatic
        fun createDataStoreDelegate(name: String, serializer: ValueSerializer): DataStoreDelegate {
            val migrations = DefaultMigrations.INSTANCE
            val io = DispatcherHolder.IO
            val job = Scopes.supervisorJob()
            val scope = Scopes.createScope(ContextOps.plus(io, job))
            return DataStoreDelegate(name, SerializerWrapper(serializer), null, migrations, scope)
        }

        /** Checks whether [current] equals [expected], or is [expected] wrapped in one pair of brackets. */
        @JvmStatic
        fun matchesBracketedValue(current: String, expected: String?): Boolean {
            // This exact comparison is the only way a non-bracketed string can match. A null
            // expected can never match through the trimmed comparison below, because a String
            // never equals null.
            if (current == expected) {
                return true
            }
            // An empty current string returns false, unless expected is also empty, which the
            // equality check above already accepted.
            if (current.length != 0) {
                var index = 0
                var depth = 0
                var position = 0
                // index and position always hold the same value. The scan needs the first
                // character to be '(' and returns false at once otherwise, so "abc" never reaches
                // the depth check.
                while (index < current.length) {
                    val c = current[index]
                    val nextPosition = position + 1
                    if (position == 0 && c != '(') {
                        return false
                    }
                    if (c == '(') {
                        depth++
                    } else if (c == ')' && --depth == 0 && position != current.length - 1) {
                        // A ')' that brings depth back to zero before the last index means the
                        // outer bracket closes early. For "(a)(b)" depth drops to zero at index 2
                        // of 6, so the string is rejected. For "((a))" depth goes 1, 2, 1, 0 and
                        // reaches zero only at the final index. Since depth only changes on
                        // brackets, "(a))" fails at index 2 as well.
                        return false
                    }
                    index++
                    position = nextPosition
                }
                // Balanced input strips exactly one outer pair and trims whitespace, so "( abc )"
                // matches "abc", "((x))" matches "(x)" and "()" matches "". Input that never
                // returns to depth zero, such as "(abc", falls through to false.
                if (depth == 0) {
                    val inner = current.substring(1, current.length - 1)
                    return inner.trim() == expected
                }
                return false
            }
            return false
        }

        /**
         * Searches below wrapperView for the id replacement, one direct child at a time in child
         * order. It returns the first hit from findViewById on a child, which also tests that
         * child itself. wrapperView's own id is never compared, and a view that is not a ViewGroup
         * yields null at once.
         */
        @JvmStatic
        fun findViewByIdRecursive(replacement: Int, wrapperView: View): View? {
            if (wrapperView !is ViewGroup) {
                return null
            }
            val viewGroup: ViewGroup = wrapperView
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val view = viewGroup.getChildAt(i).findViewById<View>(replacement)
                if (view != null) {
                    return view
                }
            }
            return null
        }

        /**
         * Sets exception on a fresh TaskImpl before returning it, so callers never see this task
         * in a pending state.
         */
        @JvmStatic
        fun failedTask(exception: Exception): TaskImpl<Any?> {
            val task = TaskImpl<Any?>()
            task.setException(exception)
            return task
        }

        /**
         * Sets result, which may be null, on a fresh TaskImpl before returning it. whenAllComplete
         * returns this with null for a null or empty list.
         */
        @JvmStatic
        fun completedTask(result: Any?): TaskImpl<Any?> {
            val task = TaskImpl<Any?>()
            task.setResult(result)
            return task
        }

        /**
         * Renders a signed nanosecond count in seconds, milliseconds or microseconds, rounded half
         * away from zero, right-aligned in six characters. Each branch adds or subtracts half a
         * unit before integer division, which truncates toward zero. The cut-offs sit at 999,500
         * so values that would round to 1000 move to the next unit: 999,499 ns gives (999,499 +
         * 500) / 1000 = 999 µs, and 999,500 ns gives (999,500 + 500,000) / 1,000,000 = 1 ms.
         */
        @JvmStatic
        fun formatDuration(nanoseconds: Long): String {
            val formatted: String = if (nanoseconds <= -999500000L) {
                ComposeUtils.appendSuffix((nanoseconds - 500000000) / 1000000000, " s ", StringBuilder())
            } else if (nanoseconds <= -999500L) {
                ComposeUtils.appendSuffix((nanoseconds - 500000) / 1000000, " ms", StringBuilder())
            } else if (nanoseconds <= 0L) {
                // Zero lands in this branch: (0 - 500) / 1000 truncates to 0, shown in
                // microseconds. Negative values mirror the positive branches; for example,
                // -1,500,000 ns gives (-1,500,000 - 500,000) / 1,000,000 = -2 in milliseconds.
                ComposeUtils.appendSuffix((nanoseconds - 500) / 1000, " \u00b5s", StringBuilder())
            } else if (nanoseconds < 999500L) {
                ComposeUtils.appendSuffix((nanoseconds + 500) / 1000, " \u00b5s", StringBuilder())
            } else if (nanoseconds < 999500000L) {
                ComposeUtils.appendSuffix((nanoseconds + 500000) / 1000000, " ms", StringBuilder())
            } else {
                ComposeUtils.appendSuffix((nanoseconds + 500000000) / 1000000000, " s ", StringBuilder())
            }
            // The unit suffixes " s ", " ms" and " µs" are all three characters long, so numbers
            // line up. %6s pads on the left and never truncates, so longer results keep their full
            // length.
            return String.format("%6s", formatted)
        }

        /**
         * Picks each character from the sixteen lowercase hex digits using kotlin.random.Random's
         * default generator. A zero or negative length gives an empty string, because 1..length is
         * then an empty range.
         */
        @JvmStatic
        fun randomHexString(length: Int): String {
            val chars = (1..length).map { "0123456789abcdef"[Random.nextInt(16)] }
            return chars.joinToString("")
        }

        /**
         * Turns an established SSLSession into a TlsHandshake with the TLS version, the cipher
         * suite, the local certificates and a supplier of peer certificates. The cipher suite is
         * checked before the protocol, so a session missing both reports the cipher-suite problem.
         * Null values raise IllegalStateException, while the NULL cipher suites and protocol
         * "NONE" raise IOException, the only checked exception declared.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseHandshake(sslSocketSession: SSLSession): TlsHandshake {
            // One empty list is reused for both certificate lists whenever certificates are
            // absent.
            val empty: List<Any?> = emptyList()
            val cipherSuite: String = sslSocketSession.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // Both NULL_WITH_NULL_NULL names denote a session on which no cipher suite was
            // negotiated, so they are rejected before being mapped to a CipherSuiteValue.
            if (if (cipherSuite == "TLS_NULL_WITH_NULL_NULL") true else cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val cipherSuiteValue = CipherSuiteValue.FACTORY.forJavaName(cipherSuite)
            val protocol: String = sslSocketSession.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = Helpers.tlsVersionForName(protocol)
            // peerCertificates throws SSLPeerUnverifiedException when the peer is not verified.
            // That case, like a null array, yields the empty list instead of failing the parse.
            val peerCertificatesList: List<*> = try {
                val peerCertificates = sslSocketSession.peerCertificates
                if (peerCertificates != null) {
                    // Arrays.copyOf copies the session's array before it is turned into a list, so
                    // later changes to that array do not reach the list. The local certificates
                    // below get the same treatment.
                    Immutables.immutableListOf(*Arrays.copyOf(peerCertificates, peerCertificates.size))
                } else {
                    empty
                }
            } catch (ignored: SSLPeerUnverifiedException) {
                empty
            }
            val localCertificates = sslSocketSession.localCertificates
            val localCertificatesList: List<*> = if (localCertificates != null) {
                Immutables.immutableListOf(*Arrays.copyOf(localCertificates, localCertificates.size))
            } else {
                empty
            }
            // Peer certificates are handed over through a ListSupplier, while the local
            // certificates go in as a plain list.
            return TlsHandshake(tlsVersion, cipherSuiteValue, localCertificatesList, ListSupplier(2, peerCertificatesList))
        }

        @JvmStatic
        fun coroutineSuspended() {
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        }

        /**
         * Returns the cached check-mark vector, or builds it on first use with a 24 by 24 size and
         * viewport and a single path filled with solid black under the default fill type.
         */
        @JvmStatic
        fun checkIcon(): ImageVectorValue {
            val cacheValue = checkIconCache
            if (cacheValue != null) {
                return cacheValue
            }
            val builder = VectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE
            val fill = SolidColor(ColorValues.BLACK)
            val nodes = ArrayList<Any?>(32)
            // The path starts at (9, 16.17), runs to (4.83, 12), steps by (-1.42, 1.41) to (3.41,
            // 13.41), runs to the low point (9, 19), then up to (21, 7), steps by (-1.41, -1.41)
            // to (19.59, 5.59), and closes back to the start. The vertical gap 19 - 16.17 = 2.83
            // on 45-degree strokes gives a stroke about 2.83 / √2 = 2 units thick.
            nodes.add(PathMoveTo(9.0f, 16.17f))
            nodes.add(PathLineTo(4.83f, 12.0f))
            nodes.add(PathRelativeLineTo(-1.42f, 1.41f))
            nodes.add(PathLineTo(9.0f, 19.0f))
            nodes.add(PathLineTo(21.0f, 7.0f))
            nodes.add(PathRelativeLineTo(-1.41f, -1.41f))
            nodes.add(PathClose.INSTANCE)
            VectorBuilder.addPath(builder, nodes, fill)
            val icon = builder.build()
            // The cache is written only after build returns, so a failed build leaves it null and
            // the next call tries again.
            checkIconCache = icon
            return icon
        }

        /**
         * Returns true when the default locale's language is "es" and its country is anything but
         * "es". Both are lowercased in the root locale, so the test does not depend on
         * locale-specific case rules. es-MX and a bare "es" with an empty country give true; es-ES
         * and any other language give false. The default locale is read on every call, so changes
         * take effect at once.
         */
        @JvmStatic
        fun isSpanishOutsideSpain(): Boolean {
            val locale = Locale.getDefault()
            val language = locale.language
            val root = Locale.ROOT
            if (language.lowercase(root) == "es") {
                val country = locale.country
                if (country.lowercase(root) != "es") {
                    return true
                }
            }
            return false
        }

        /**
         * Produces the parameters that describe how textView lays out text. From API 28 the
         * platform helper supplies them directly. Below that they are rebuilt from a copy of the
         * view's paint, its break strategy, its hyphenation frequency and a direction heuristic
         * derived from the view's settings.
         */
        @JvmStatic
        fun createTextLayoutParams(textView: AppCompatTextView): TextParams {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return TextParams(TextViewApi28.getTextMetricsParams(textView))
            }
            // The TextPaint constructor copies the view's paint, so the returned parameters do not
            // follow later changes to the view's paint.
            val paint = TextPaint(textView.paint)
            var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = TextViewApi23.getBreakStrategy(textView)
            val hyphenationFrequency = TextViewApi23.getHyphenationFrequency(textView)
            // Password fields are always laid out left to right, whatever the view's direction
            // settings. FIRSTSTRONG_LTR is the starting value for every other case.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDirection = TextDirectionHeuristics.LTR
            } else {
                var isRtl = 1
                if (sdkInt >= 28 && (textView.inputType and 0xf) == 3) {
                    val digits = TextViewApi28.getDigitStrings(TextViewApi24.getDecimalFormatSymbols(textView.textLocale))
                    val directionality = Character.getDirectionality(digits[0].codePointAt(0)).toInt()
                    textDirection = if (directionality != 1 && directionality != 2) {
                        TextDirectionHeuristics.LTR
                    } else {
                        TextDirectionHeuristics.RTL
                    }
                } else {
                    // isRtl records whether layoutDirection is 1. Values 2 to 5 and 7 of
                    // textDirection each pick one fixed heuristic, and 6 keeps the FIRSTSTRONG_LTR
                    // start. Any other value, such as 0 or 1, falls back to layout direction:
                    // FIRSTSTRONG_RTL when layoutDirection is 1, FIRSTSTRONG_LTR otherwise.
                    if (textView.layoutDirection != 1) {
                        isRtl = 0
                    }
                    when (textView.textDirection) {
                        2 -> textDirection = TextDirectionHeuristics.ANYRTL_LTR
                        3 -> textDirection = TextDirectionHeuristics.LTR
                        4 -> textDirection = TextDirectionHeuristics.RTL
                        5 -> textDirection = TextDirectionHeuristics.LOCALE
                        6 -> {}
                        7 -> textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (isRtl != 0) {
                            textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }
            return TextParams(paint, textDirection, breakStrategy, hyphenationFrequency)
        }

        /**
         * Returns the intercepted form of continuation when it is an InterceptableContinuation,
         * and continuation itself otherwise. A null from intercepted() also falls back to the
         * original.
         */
        @JvmStatic
        fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            return (continuation as? InterceptableContinuation)?.intercepted() ?: continuation
        }

        /**
         * Encrypts plainText with ChaCha20-Poly1305 and returns the nonce hex, the aad hex and the
         * hex of the sealed bytes, joined with no separator. nonce and aad are appended exactly as
         * passed, so their letter case carries through. Any Throwable, such as bad hex, a wrong
         * key or nonce length, or an unavailable cipher, is caught and returned from
         * ResultFailures.createFailure. The result is therefore Serializable, and callers must
         * check which kind they got.
         */
        @JvmStatic
        fun encryptChaCha20Poly1305(plainText: String, key: String, nonce: String, aad: String): Serializable {
            return try {
                // The plaintext is encoded as UTF-8, while key, nonce and aad arrive as hex
                // strings and are decoded to bytes.
                val bytes: ByteArray = plainText.toByteArray(Charsets.UTF_8)
                val keyBytes: ByteArray = HexCodec.decode(key)
                val nonceBytes: ByteArray = HexCodec.decode(nonce)
                val aadBytes: ByteArray = HexCodec.decode(aad)
                val secretKeySpec = SecretKeySpec(keyBytes, "ChaCha20-Poly1305")
                val instance: Cipher = Cipher.getInstance("ChaCha20-Poly1305")
                // Mode 1 is Cipher.ENCRYPT_MODE. The JCE ChaCha20-Poly1305 cipher takes a 32-byte
                // key and a 12-byte nonce, so key must hold 64 hex digits and nonce 24.
                instance.init(1, secretKeySpec, IvParameterSpec(nonceBytes))
                // The AAD has to be supplied before any data passes through the cipher. It is
                // authenticated but not encrypted, so opening the result later needs the same aad
                // bytes.
                instance.updateAAD(aadBytes)
                // doFinal returns the ciphertext followed by the 16-byte Poly1305 tag, so the
                // encoded part is 2 × (plaintext bytes + 16) hex characters; a 5-byte plaintext
                // gives (5 + 16) × 2 = 42.
                val sealed = instance.doFinal(bytes)
                // The sealed bytes are copied into a buffer of the same size before encoding, so
                // the bytes that reach HexCodec.encode are exactly those doFinal produced.
                val copied = ByteBuffer.allocate(sealed.size).put(sealed).array()
                nonce + aad + HexCodec.encode(copied)
            } catch (th: Throwable) {
                ResultFailures.createFailure(th)
            }
        }

        /**
         * Returns baseModifier with a SwipeModifier chained after it when shouldProcess is true,
         * and baseModifier unchanged otherwise. The swipe element is remembered and rebuilt only
         * when one of its five inputs fails the changed check, so recompositions with equal inputs
         * reuse one instance. The outer replaceable group is opened and closed on both paths.
         */
        @JvmStatic
        fun withOptionalModifier(
            baseModifier: Modifier,
            dismissThresholds: SwipeState,
            dismissDirection: DismissDirection,
            managementConversions: Boolean,
            modifierProvider: ModifierProvider,
            form: GestureForm,
            shouldProcess: Boolean,
            composer: Composer
        ): Modifier {
            val composerImpl = composer as GroupComposer
            composerImpl.startReplaceableGroup(1331498025)
            var result = baseModifier
            if (shouldProcess) {
                val keys = arrayOf<Any?>(dismissThresholds, dismissDirection, managementConversions, modifierProvider, form)
                composerImpl.startReplaceableGroup(-568225417)
                var invalid = false
                // Every key is checked, with no early exit. Each changed call reads one slot, so
                // stopping at the first change would shift the slots that follow.
                for (i in 0 until 5) {
                    invalid = invalid or composerImpl.changed(keys[i])
                }
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === ComposerKeys.EMPTY) {
                    remembered = SwipeModifier(dismissThresholds, dismissDirection, managementConversions, modifierProvider, form)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endGroup(false)
                result = result.then(remembered as Modifier)
            }
            composerImpl.endGroup(false)
            return result
        }

        /**
         * Maps a decline reason code to a localized message; codes match exactly and
         * case-sensitively. Some codes share a message: "incorrect_number" and "invalid_number"
         * use the same resource, as do "invalid_cvc" and "incorrect_cvc". A null reason or any
         * unlisted code returns null without touching resources, so callers need their own
         * fallback text.
         */
        @JvmStatic
        fun getDeclineMessage(context: Context, reason: String?): String? {
            val declineMessage: Int?
            if (reason != null) {
                declineMessage = when (reason) {
                    "generic_decline" -> 2131953030
                    "invalid_expiry_month" -> 2131953049
                    "invalid_cvc" -> 2131953047
                    "incorrect_number" -> 2131953046
                    "invalid_owner_name" -> 2131953051
                    "processing_error" -> 2131953167
                    "invalid_number" -> 2131953046
                    "card_declined" -> 2131952997
                    "invalid_expiry_year" -> 2131953050
                    "expired_card" -> 2131953020
                    "invalid_bank_account_iban" -> 2131953044
                    "incorrect_cvc" -> 2131953047
                    else -> null
                }
            } else {
                declineMessage = null
            }
            return declineMessage?.let { context.getString(it) }
        }

        /**
         * Converts a PaymentOutcome into an OutcomeModel holding its key and a message. The
         * message-bearing type keeps its own text, and completed and canceled outcomes get an
         * empty string. Any other subtype throws NoBranchException, so each new PaymentOutcome
         * subtype needs its own branch here.
         */
        @JvmStatic
        fun mapResultToModel(result: PaymentOutcome): OutcomeModel {
            if (result is OutcomeWithMessage) {
                return OutcomeModel(result.key(), result.message)
            }
            if (result is OutcomeCompleted) {
                return OutcomeModel(result.key(), "")
            }
            if (result is OutcomeCanceled) {
                return OutcomeModel(result.key(), "")
            }
            throw NoBranchException(0)
        }

        /**
         * Reads a billing JSON object into BillingDetails. "address" and "verified_address" are
         * read with the same six keys, and each Address is built only when its object is present;
         * otherwise that field stays null. The email, name and phone fields, plain and verified,
         * all go through JsonUtils.optString.
         */
        @JvmStatic
        fun parseBillingDetails(billingJson: JSONObject): BillingDetails {
            // optJSONObject returns null both for a missing key and for a value that is not a JSON
            // object, so an address given as a string counts as absent.
            val addressJsonObject = billingJson.optJSONObject("address")
            var address: Address? = null
            if (addressJsonObject != null) {
                address = Address(
                    JsonUtils.optString(addressJsonObject, "city"),
                    JsonUtils.optString(addressJsonObject, "country"),
                    JsonUtils.optString(addressJsonObject, "line1"),
                    JsonUtils.optString(addressJsonObject, "line2"),
                    JsonUtils.optString(addressJsonObject, "postal_code"),
                    JsonUtils.optString(addressJsonObject, "state")
                )
            }
            val email = JsonUtils.optString(billingJson, "email")
            val name = JsonUtils.optString(billingJson, "name")
            val phone = JsonUtils.optString(billingJson, "phone")
            val verifiedAddressJsonObject = billingJson.optJSONObject("verified_address")
            var verifiedAddress: Address? = null
            if (verifiedAddressJsonObject != null) {
                verifiedAddress = Address(
                    JsonUtils.optString(verifiedAddressJsonObject, "city"),
                    JsonUtils.optString(verifiedAddressJsonObject, "country"),
                    JsonUtils.optString(verifiedAddressJsonObject, "line1"),
                    JsonUtils.optString(verifiedAddressJsonObject, "line2"),
                    JsonUtils.optString(verifiedAddressJsonObject, "postal_code"),
                    JsonUtils.optString(verifiedAddressJsonObject, "state")
                )
            }
            val verifiedEmail = JsonUtils.optString(billingJson, "verified_email")
            val verifiedName = JsonUtils.optString(billingJson, "verified_name")
            val verifiedPhone = JsonUtils.optString(billingJson, "verified_phone")
            return BillingDetails(address, email, name, phone, verifiedAddress, verifiedEmail, verifiedName, verifiedPhone)
        }

        /**
         * Composes the legal-details form: a full-size column on the app background with a title,
         * two labelled fields, the state chip list and a code field, separated by 16-unit spacers
         * and ending in a 100-high full-width box. Displayed values come from legalInfo and edits
         * go out through the callbacks in styles. A launched effect keyed on legalInfo runs
         * FormEffect with the controller, so a new legalInfo restarts it.
         */
        @JvmStatic
        fun paymentLegalSection(
            modifier: Modifier,
            legalInfo: LegalFormState,
            styles: LegalFormCallbacks,
            localization: CheckoutController,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-1008310906)
            if ((changed and 0xe) == 0) {
                composerImpl.changed(modifier)
            }
            if ((changed and 0x380) == 0) {
                composerImpl.changed(styles)
            }
            if ((changed and 0x1c00) == 0) {
                composerImpl.changedInstance(localization)
            }
            // When bit 0 of changed is set and the composer reports the defaults as still valid,
            // the default-argument section is skipped. This method computes no defaults, so the
            // section only keeps its start and end paired.
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            Effects.launchedEffect(composerImpl, legalInfo, FormEffect(localization, legalInfo, null))
            val styledModifier = FoundationModifiers.background(
                modifier.then(SizeModifiers.FILL_MAX_SIZE),
                AppColors.background(composerImpl),
                GraphicsHelpers.RECTANGLE
            )
            // The column is emitted through the node sequence shared by every layout here. Open a
            // reusable node, create it on first composition or reuse it afterwards, push the
            // measure policy and composition locals, write the compound key hash only when
            // inserting or when it differs from the stored value, then run the materialized
            // modifier content.
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val factory = NodeSetters.CONSTRUCTOR
            val content = LayoutHelpers.materializerOf(styledModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            Spacers.verticalSpace(16, composerImpl, 6)
            val base = BaseModifier.INSTANCE
            val horizontalPadding = 16f
            val titleModifier = PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2)
            val title = legalInfo.title
            val titleStyle = AppTypography.TITLE
            Texts.text(
                title, titleModifier, AppColors.textPrimary(0.0f, composerImpl, 1), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65528
            )
            Spacers.verticalSpace(16, composerImpl, 6)
            val primaryModifier = PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2)
            // Labels and the placeholder come from stringResource with fixed resource ids. The
            // primary and secondary fields share one keyboard-options setup, while the code field
            // has its own options and extra numeric arguments.
            val primaryLabel = StringResources.stringResource(composerImpl, 2131951788)
            val onPrimaryChange = styles.onPrimaryChange
            val primaryOptions = KeyboardOptionsValue(0, 1, 6, 19)
            TextFields.labeledField(
                primaryModifier, 0.0f, legalInfo.primaryValue, primaryLabel, null, primaryOptions, 0, false, null, null,
                null, onPrimaryChange, composerImpl, 196614, 0, 2002
            )
            Spacers.verticalSpace(16, composerImpl, 6)
            val secondaryModifier = PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2)
            val secondaryLabel = StringResources.stringResource(composerImpl, 2131951765)
            val secondaryOptions = KeyboardOptionsValue(0, 1, 6, 19)
            val onSecondaryChange = styles.onSecondaryChange
            TextFields.labeledField(
                secondaryModifier, 0.0f, legalInfo.secondaryValue, secondaryLabel, null, secondaryOptions, 0, false,
                null, null, null, onSecondaryChange, composerImpl, 196614, 0, 2002
            )
            Spacers.verticalSpace(16, composerImpl, 6)
            // statesChoiceList draws its own label and chip row inside this column and reports a
            // chosen state through styles.onStateSelect.
            statesChoiceList(null, legalInfo.states, styles.onStateSelect, composerImpl, 64)
            Spacers.verticalSpace(16, composerImpl, 6)
            // Of the four inputs, only the code field gets imePadding on top of the usual 16-unit
            // horizontal padding.
            val codeModifier = LayoutModifiers.imePadding(PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2))
            val codePlaceholder = StringResources.stringResource(composerImpl, 2131951856)
            val codeOptions = KeyboardOptionsValue(0, 0, 7, 23)
            val onCodeChange = styles.onCodeChange
            TextFields.labeledField(
                codeModifier, 105f, legalInfo.codeValue, null, codePlaceholder, codeOptions, 10, false, null, null,
                null, onCodeChange, composerImpl, 1769520, 0, 1928
            )
            BoxLayout.box(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 100f), composerImpl, 6)
            // These four ends close, in turn, the materialized content group, the layout node, the
            // locals group and the column group opened above.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
            // A non-null scope means the runtime may need to re-run this call on its own. It gets
            // a RestartBlock holding the same arguments and the original changed value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartBlock(modifier, legalInfo, styles, localization, changed, 14)
            }
        }

        /**
         * Copies input into memory in reads of up to 4096 bytes until read returns a negative
         * count, then returns everything read. An empty stream gives an empty array. For a
         * non-empty buffer, InputStream.read blocks until at least one byte is available or the
         * stream ends, so the loop cannot spin on zero-length reads. The stream is not closed
         * here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer, 0, 4096)
                if (read < 0) {
                    return output.toByteArray()
                }
                output.write(buffer, 0, read)
            }
        }

        /**
         * Builds a Material theme from the host context's AppCompat theme and composes content
         * inside it. The theme is read once: the parsed parameters are remembered and read again
         * only when the theme object fails the changed check. Colors or typography that are not
         * read fall back to the values already supplied by composition locals.
         */
        @JvmStatic
        fun appCompatTheme(
            context: Context?,
            readColors: Boolean,
            readTypography: Boolean,
            shapes: ShapesValue?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            var useColors = readColors
            var useTypography = readTypography
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(684274148)
            var dirty = changed or 0x1b2
            if ((changed and 0x1c00) == 0) {
                dirty = changed or 0x5b2
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            // When defaults are evaluated (bit 0 of changed clear, or defaults invalid), context
            // and shapes come from composition locals and both read flags are set to true. Only
            // the path that skips default evaluation keeps the caller's context, shapes and flags.
            val themeContext: Context?
            val themeShapes: ShapesValue?
            if ((0xb6db and dirty) == 9362 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                themeContext = context
                themeShapes = shapes
            } else {
                composerImpl.startDefaults()
                val contentDirty: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    themeContext = context
                    themeShapes = shapes
                    contentDirty = dirty and 0x1c0e.inv()
                } else {
                    themeContext = composerImpl.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                    themeShapes = composerImpl.consume(ShapeLocals.LOCAL) as ShapesValue
                    contentDirty = dirty and 0x1c0e.inv()
                    useColors = true
                    useTypography = true
                }
                composerImpl.endDefaults()
                // On the defaults path themeContext comes from LOCAL_CONTEXT. The !! can only fail
                // when a caller passes a null context with bit 0 of changed set.
                val hostContext = themeContext!!
                val theme = hostContext.theme
                composerImpl.startReplaceableGroup(1157296644)
                val themeChanged = composerImpl.changed(theme)
                var remembered = composerImpl.rememberedValue()
                if (themeChanged || remembered === ComposerKeys.EMPTY) {
                    // The indices used below are positions within ThemeAttrs.ATTRS, not attribute
                    // ids. The typed array is recycled once colors and typography have been read
                    // from it.
                    val array = hostContext.obtainStyledAttributes(ThemeAttrs.ATTRS)
                    // A theme with no value at position 9 is rejected with
                    // IllegalArgumentException before any color is read.
                    if (!array.hasValue(9)) {
                        throw IllegalArgumentException("createAppCompatTheme requires the host context's theme to extend Theme.AppCompat")
                    }
                    val colors: ThemeColors?
                    if (useColors) {
                        // The boolean at position 8, true when absent, selects the light base
                        // scheme over the dark one. The base scheme supplies surface and serves as
                        // the template passed to ThemeColors.copy.
                        val baseColors = if (array.getBoolean(8, true)) {
                            ColorSchemes.lightColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
                        } else {
                            ColorSchemes.darkColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
                        }
                        val primary = ThemeReader.colorAt(array, 5)
                        val primaryVariant = ThemeReader.colorAt(array, 6)
                        // Each on-color is computed by contrastingColor from the color it sits on,
                        // rather than read from the theme.
                        val onPrimary = ComposeMaps.contrastingColor(primary)
                        val secondary = ThemeReader.colorAt(array, 3)
                        val onSecondary = ComposeMaps.contrastingColor(secondary)
                        var textColor = ThemeReader.colorAt(array, 1)
                        val unspecified = ColorValues.UNSPECIFIED
                        // A specified text color is forced to full opacity before any contrast is
                        // measured. An unspecified one is left as is and is never used below.
                        if (!ColorValues.colorEquals(textColor, unspecified)) {
                            textColor = ColorValues.withAlpha(1.0f, textColor)
                        }
                        val surface = baseColors.surface()
                        // The theme's text color is used on surface, and on background below, only
                        // when its contrast ratio against that color is at least 4.5, the WCAG AA
                        // minimum for normal text. Otherwise a contrasting color is computed.
                        // Black text on a white surface gives ratio 21 and is kept.
                        val onSurface = if (!ColorValues.colorEquals(textColor, unspecified) &&
                            ColorContrast.ratio(GraphicsHelpers.toArgb(textColor), GraphicsHelpers.toArgb(surface)) >= 4.5
                        ) textColor else ComposeMaps.contrastingColor(surface)
                        val background = ThemeReader.colorAt(array, 0)
                        val onBackground = if (!ColorValues.colorEquals(textColor, unspecified) &&
                            ColorContrast.ratio(GraphicsHelpers.toArgb(textColor), GraphicsHelpers.toArgb(background)) >= 4.5
                        ) textColor else ComposeMaps.contrastingColor(background)
                        val error = ThemeReader.colorAt(array, 4)
                        val onError = ComposeMaps.contrastingColor(error)
                        // secondary is passed twice, filling two consecutive color slots of the
                        // copy.
                        colors = ThemeColors.copy(
                            baseColors, primary, primaryVariant, secondary, secondary, background, surface, error,
                            onPrimary, onSecondary, onBackground, onSurface, onError, 4096
                        )
                    } else {
                        colors = null
                    }
                    val typography: TypographyValue?
                    if (useTypography) {
                        // The font family comes from position 7, with position 2 as fallback. When
                        // neither holds one, typography stays null and the ambient typography is
                        // used.
                        var font = ThemeReader.fontFamilyAt(array, 7)
                        if (font == null) {
                            font = ThemeReader.fontFamilyAt(array, 2)
                        }
                        typography = if (font != null) {
                            TypographyValue(font.fontFamily, null, null, null, null, null, null, 16382)
                        } else {
                            null
                        }
                    } else {
                        typography = null
                    }
                    val parameters = ThemeParameters(colors, typography)
                    // After recycling, the parameters are remembered, so compositions that see the
                    // same theme skip obtainStyledAttributes entirely.
                    array.recycle()
                    composerImpl.updateRememberedValue(parameters)
                    remembered = parameters
                }
                composerImpl.endGroup(false)
                val parameters = remembered as ThemeParameters
                // A null colors or typography value, whether reading was turned off or found
                // nothing, is replaced by the current composition local, each in its own
                // replaceable group.
                val readColorsValue = parameters.colors
                composerImpl.startReplaceableGroup(-771108964)
                val finalColors = readColorsValue ?: composerImpl.consume(ColorSchemes.LOCAL_COLORS) as ThemeColors
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(-771108899)
                val readTypographyValue = parameters.typography
                val finalTypography = readTypographyValue ?: composerImpl.consume(TypographyLocals.LOCAL) as TypographyValue
                composerImpl.endGroup(false)
                // content is wrapped with contentDirty, which is dirty with bits 1-3 and 10-12
                // cleared. Those are the context slot (0xe) and the shapes slot (0x1c00), so the
                // wrapper sees only content-related bits.
                MaterialThemes.materialTheme(
                    finalColors, themeShapes, finalTypography,
                    ComposableLambdas.composableLambda(composerImpl, -568844616, ContentWrapper(content, contentDirty, 1)),
                    composerImpl, 3072, 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block gets the context, flags and shapes resolved in this pass
                // rather than the caller's original arguments.
                scope.block = ThemeRestartBlock(themeContext, useColors, useTypography, themeShapes, content, changed, 1)
            }
        }

        /**
         * Reads up to requested bytes into b starting at index 0, looping because one read may
         * return fewer bytes than asked. The result equals requested unless the stream ended
         * first; for example, 10 requested from a stream holding 6 returns 6. A requested of zero
         * or less returns 0 without reading.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(`in`: InputStream, b: ByteArray, requested: Int): Int {
            var offset = 0
            while (offset < requested) {
                val count = `in`.read(b, offset, requested - offset)
                if (count < 0) {
                    break
                }
                offset += count
            }
            return offset
        }

        /**
         * Entry composable for the auth options screen. When defaults are evaluated it resolves
         * the view model from the nearest ViewModelStoreOwner. It then remembers a coroutine
         * scope, collects the model's uiState, builds the callbacks and passes everything to
         * authOptionsScaffold.
         */
        @JvmStatic
        fun authOptionsScreen(
            modifier: Modifier?,
            viewModel: AuthOptionsViewModel?,
            navigator: AuthNavigator,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(1362021088)
            // Only navigator is actually compared. The bits OR-ed in from 0x16 fill the modifier
            // and view-model slots without any check.
            var dirty = changed or 0x16
            if ((changed and 0x380) == 0) {
                // 256 sets bit 8 when changedInstance saw a new navigator, and 128 sets bit 7 when
                // it did not. The later test (finalDirty and 0x380) == 256 reads exactly this
                // result.
                dirty = dirty or (if (composerImpl.changedInstance(navigator)) 256 else 128)
            }
            val usedModifier: Modifier?
            val usedModel: AuthOptionsViewModel?
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                // The skip test above, 0x2db against 146, needs bit 0 clear and bit 7 of the
                // navigator slot set, which 128 provides and 256 alone lacks. When it holds and
                // the composer is skipping, nothing is emitted.
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
                usedModel = viewModel
            } else {
                composerImpl.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    usedModifier = modifier
                    // Clearing 0x70 drops the view-model slot bits (4-6) from the mask that is
                    // passed on.
                    finalDirty = dirty and 0x70.inv()
                    usedModel = viewModel
                } else {
                    usedModifier = BaseModifier.INSTANCE
                    composerImpl.startReplaceableGroup(1890788296)
                    // A missing ViewModelStoreOwner is a hard error. With one present, the model
                    // comes from ViewModels.viewModel with the owner's factory, plus its default
                    // creation extras when the owner provides them and EmptyExtras otherwise.
                    val owner = LocalOwners.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.factoryFor(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created: ViewModel = ViewModels.viewModel(AuthOptionsViewModel::class.java, owner, null, factory, extras, composerImpl)
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(false)
                    usedModel = created as AuthOptionsViewModel
                    finalDirty = dirty and 0x70.inv()
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceableGroup(773894976)
                composerImpl.startReplaceableGroup(-492369756)
                val rememberedScope = composerImpl.rememberedValue()
                val empty = ComposerKeys.EMPTY
                // The coroutine scope is taken from the slot and created through
                // ScopeFactory.rememberScope only when the slot is empty. It is later handed to
                // AuthSignInAction.
                val scopeHolder = if (rememberedScope === empty) {
                    ScopeFactory.rememberScope(Effects.emptyContext(composerImpl), composerImpl)
                } else {
                    rememberedScope
                }
                composerImpl.endGroup(false)
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                composerImpl.endGroup(false)
                val hostContext = composerImpl.consume(AndroidLocals.LOCAL_CONTEXT)
                // as? gives null when LOCAL_CONTEXT is not itself an Activity, for instance a
                // ContextWrapper around one, and that null is what AuthSignInAction receives.
                val activity = hostContext as? Activity
                val model = usedModel!!
                // uiState is collected into Compose state, so each new emission recomposes this
                // function; value is the snapshot read for this pass.
                val state = StateCollectors.collectAsState(model.uiState, null, composerImpl, 7)
                val value = state.value as AuthOptionsUiState
                val onEmailChange = ValueAction(model, 7)
                val onContinue = AuthViewModelAction(model, 0)
                val onOauthSignIn = AuthSignInAction(activity, coroutineScope, state, model, 0)
                composerImpl.startReplaceableGroup(1195301459)
                // The back action is rebuilt when the collected state object changes or when the
                // navigator slot reads 256, meaning changedInstance saw a new navigator. Otherwise
                // the remembered NavigateAction is reused.
                val invalid = composerImpl.changed(state) or ((finalDirty and 0x380) == 256)
                var back = composerImpl.rememberedValue()
                if (invalid || back === empty) {
                    back = NavigateAction(navigator, 8, state)
                    composerImpl.updateRememberedValue(back)
                }
                val onBackPressed = back as Function0<*>
                composerImpl.endGroup(false)
                // Only the modifier slot (bits 1-3) of the mask is forwarded. Every other
                // argument's slot is zero, so the scaffold compares those arguments itself.
                authOptionsScaffold(
                    usedModifier, value, onEmailChange, onContinue, onOauthSignIn, onBackPressed,
                    AuthViewModelAction(model, 1), composerImpl, finalDirty and 0xe, 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart block receives usedModifier and usedModel, the values this pass
                // worked with, rather than the caller's possibly null arguments.
                scope.block = ScreenRestart(usedModifier, usedModel, navigator, changed, 2)
            }
        }

        /**
         * Sets the distance from the view's top to the first text baseline to height pixels. From
         * API 28 the platform setter does it; earlier versions use top padding. A negative height
         * is rejected first.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            ResultFailures.requireNonNegative(height)
            if (Build.VERSION.SDK_INT >= 28) {
                TextViewApi28.setFirstBaselineToTopHeight(view, height)
                return
            }
            // top or ascent is negative (above the baseline), so height + top is the padding left
            // after the font's own top space. height 40 with ascent -30 gives padding 10. A height
            // that does not exceed that space, such as 20 against 30, leaves the padding alone.
            // includeFontPadding decides whether top or ascent is used.
            val fontMetricsInt = view.paint.fontMetricsInt
            val top = if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * Hosts the auth options UI in a scaffold with a back-action top slot, a snackbar slot and
         * AuthOptionsBody as content. Bit 0 of defaults means the caller left modifier out, and it
         * is then replaced by BaseModifier. The UI state's errors are reduced to one message
         * string that drives a launched effect.
         */
        @JvmStatic
        fun authOptionsScaffold(
            modifier: Modifier?,
            uiState: AuthOptionsUiState,
            onEmailChange: Function1<*, *>,
            onContinue: Function0<*>,
            onOauthSignIn: Function0<*>,
            onBackPressed: Function0<*>,
            onRetry: Function0<*>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(622637379)
            val modifierDefault = defaults and 1
            var dirty: Int
            var usedModifier: Modifier?
            if (modifierDefault != 0) {
                // A defaulted modifier has its slot marked settled (OR 6) with no comparison,
                // since the default is always the same BaseModifier.INSTANCE.
                dirty = changed or 6
                usedModifier = modifier
            } else if ((changed and 0xe) == 0) {
                usedModifier = modifier
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                usedModifier = modifier
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(uiState)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onEmailChange)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onContinue)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOauthSignIn)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onBackPressed)) 131072 else 65536)
            }
            val dirtyAll = if ((0x380000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(onRetry)) 1048576 else 524288)
            } else {
                dirty
            }
            // 0x2db6db covers slots 0 to 6, and 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 +
            // 524288, the unchanged value of each of the seven slots. Skipping therefore needs
            // every argument to compare unchanged, with bit 0 clear.
            if ((0x2db6db and dirtyAll) == 599186 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    usedModifier = BaseModifier.INSTANCE
                }
                val localContext = AndroidLocals.LOCAL_CONTEXT
                val context = composerImpl.consume(localContext) as Context
                composerImpl.startReplaceableGroup(-2022039448)
                var rememberedHost = composerImpl.rememberedValue()
                // The snackbar host is created once and kept for the life of this group, whatever
                // uiState does.
                if (rememberedHost === ComposerKeys.EMPTY) {
                    rememberedHost = SnackbarHost()
                    composerImpl.updateRememberedValue(rememberedHost)
                }
                val snackbarHost = rememberedHost as SnackbarHost
                composerImpl.endGroup(false)
                // primaryError takes precedence; secondaryError is shown only while primaryError
                // is null.
                var error = uiState.primaryError
                if (error == null) {
                    error = uiState.secondaryError
                }
                val message: String?
                if (error == null) {
                    message = null
                } else {
                    composerImpl.startReplaceableGroup(1158974640)
                    message = error.resolve(composerImpl.consume(localContext) as Context)
                    composerImpl.endGroup(false)
                }
                // No error maps to the empty string. The effect key therefore changes when an
                // error appears, changes its text or clears, and the effect restarts each time.
                val messageText = message ?: ""
                Effects.launchedEffect(composerImpl, messageText, ErrorMessageEffect(uiState, onBackPressed, messageText, snackbarHost, null))
                Scaffolds.scaffold(
                    usedModifier,
                    ComposableLambdas.composableLambda(composerImpl, -627522561, BackAction(uiState, 3, onBackPressed)),
                    null,
                    ComposableLambdas.composableLambda(composerImpl, -21747779, SnackbarContent(snackbarHost, 0)),
                    null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(
                        composerImpl, -1703621676,
                        AuthOptionsBody(uiState, onEmailChange, onContinue, onOauthSignIn, context, onRetry)
                    ),
                    composerImpl, (dirtyAll and 0xe) or 0x30000c30, 500
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AuthScaffoldRestart(usedModifier, uiState, onEmailChange, onContinue, onOauthSignIn, onBackPressed, onRetry, changed, defaults)
            }
        }

        /**
         * Records an int argument for the operation on top of pipeline. Each index owns one bit of
         * intMask, so pushing the same index twice throws with that parameter's name. The value is
         * stored relative to intTop: with intTop 5, intCount 3 and index 1 it goes to ints[3], the
         * second of the three int slots. Index 32 or more reuses low bits, because Int shifts use
         * only the shift count's low five bits.
         */
        @JvmStatic
        fun pushIntArgument(pipeline: ArgumentStack, index: Int, argument: Int) {
            val flag = 1 shl index
            val usedFlags = pipeline.intMask
            if ((usedFlags and flag) != 0) {
                throw IllegalStateException("Already pushed argument " + pipeline.operation().intParamName(index))
            }
            pipeline.intMask = flag or usedFlags
            pipeline.ints[pipeline.intTop - pipeline.operation().intCount + index] = argument
        }

        /**
         * Entry composable for the basket. It resolves BasketViewModel the same way
         * authOptionsScreen does, remembers a coroutine scope, collects uiState and colors the
         * system bars from the app background. It launches BasketMessageEffect keyed on
         * messageVisible, then renders basketContent with a BasketActions bundle built from the
         * model, context, scope and both navigators.
         */
        @JvmStatic
        fun basketScreen(
            modifier: Modifier?,
            viewModel: BasketViewModel?,
            navigator: ScopedAction,
            checkoutNavigator: CheckoutNavigator,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-1548259622)
            var dirty = changed or 0x16
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(navigator)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0x1c00) == 0) {
                dirty or (if (composerImpl.changedInstance(checkoutNavigator)) 2048 else 1024)
            } else {
                dirty
            }
            val usedModifier: Modifier?
            val usedModel: BasketViewModel?
            if ((dirtyAll and 0x16db) == 1170 && composerImpl.skipping()) {
                // The skip test above uses 1170, which is 2 + 16 + 128 + 1024, the unchanged value
                // of all four slots; with bit 0 clear this skips the whole screen.
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
                usedModel = viewModel
            } else {
                composerImpl.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    usedModifier = modifier
                    usedModel = viewModel
                    finalDirty = dirtyAll and 0x70.inv()
                } else {
                    usedModifier = BaseModifier.INSTANCE
                    composerImpl.startReplaceableGroup(1890788296)
                    val owner = LocalOwners.current(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.factoryFor(owner, composerImpl)
                    composerImpl.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    val created: ViewModel = ViewModels.viewModel(BasketViewModel::class.java, owner, null, factory, extras, composerImpl)
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(false)
                    usedModel = created as BasketViewModel
                    finalDirty = dirtyAll and 0x70.inv()
                }
                composerImpl.endDefaults()
                val context = composerImpl.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                val rememberedScope = GroupStarts.startGroups(composerImpl, 773894976, -492369756)
                val empty = ComposerKeys.EMPTY
                val scopeHolder = if (rememberedScope === empty) {
                    ScopeFactory.rememberScope(Effects.emptyContext(composerImpl), composerImpl)
                } else {
                    rememberedScope
                }
                composerImpl.endGroup(false)
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                composerImpl.endGroup(false)
                val model = usedModel!!
                val state = StateCollectors.collectAsState(model.uiState, null, composerImpl, 7)
                // The bars take the app background color, and the final argument is true only when
                // the theme is not dark.
                UiDecorations.systemBars(0, AppColors.background(composerImpl), composerImpl, !DarkTheme.isDark(composerImpl))
                val messageVisible = (state.value as BasketUiState).messageVisible
                composerImpl.startReplaceableGroup(-1410012880)
                // The effect is rebuilt when the state object changes or the navigator slot reads
                // 256 (a new navigator instance); otherwise the remembered one is reused.
                val invalid = composerImpl.changed(state) or ((finalDirty and 0x380) == 256)
                var effect = composerImpl.rememberedValue()
                if (invalid || effect === empty) {
                    effect = BasketMessageEffect(navigator, state, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val function = effect as Function2<*, *, *>
                composerImpl.endGroup(false)
                // Keyed on messageVisible, so flipping that flag restarts the effect. Other state
                // changes only replace the remembered effect instance without relaunching it.
                Effects.launchedEffect(composerImpl, messageVisible, function)
                // Each BasketViewModelAction wraps the model with a distinct index from 0 to 3.
                // The checkout action gets the remembered scope and checkoutNavigator, and the
                // open action is the shared BasketDefaults default.
                basketContent(
                    usedModifier, state.value as BasketUiState,
                    BasketActions(
                        navigator,
                        BasketViewModelAction(model, 0),
                        BasketViewModelAction(model, 1),
                        BasketViewModelAction(model, 2),
                        BasketViewModelAction(model, 3),
                        BasketDefaults.DEFAULT_ON_OPEN,
                        ContextAction(context, 10),
                        ScopedAction(coroutineScope, model, checkoutNavigator, 11)
                    ),
                    composerImpl, (finalDirty and 0xe) or 0x40, 0
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RestartBlock(usedModifier as Any?, usedModel as Any?, navigator as Any, checkoutNavigator as Any, changed, 11)
            }
        }

        /**
         * Pads the bottom so the last baseline sits height pixels above the view's bottom edge.
         * bottom or descent is positive (below the baseline), so the padding is height - bottom:
         * height 12 with descent 8 gives 4. Heights not larger than that value leave the padding
         * alone, and every API level takes this padding route.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            ResultFailures.requireNonNegative(height)
            val fontMetricsInt = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
            if (height > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        /**
         * Lays out the basket body with constraint-based measuring, over a full-size background
         * padded for the system bars. Bit 0 of defaults replaces modifier with BaseModifier, and
         * bit 2 (value 4) replaces actions with a bundle of default callbacks. Content comes from
         * a RestartBlock that receives the constraint scope, the helpers callback, the actions,
         * uiState and dirty.
         */
        @JvmStatic
        fun basketContent(
            modifier: Modifier?,
            uiState: BasketUiState,
            actions: BasketActions?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-646837355)
            val modifierDefault = defaults and 1
            var usedModifier: Modifier?
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
                usedModifier = modifier
            } else if ((changed and 0xe) == 0) {
                usedModifier = modifier
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                usedModifier = modifier
                dirty = changed
            }
            var usedActions: BasketActions?
            if ((changed and 0x380) == 0) {
                val actionsFlag: Int
                if ((defaults and 4) == 0) {
                    usedActions = actions
                    actionsFlag = if (composerImpl.changed(actions)) 256 else 128
                } else {
                    usedActions = actions
                    // When actions is defaulted, its slot gets 128 without any comparison, since
                    // the defaults are built fresh below.
                    actionsFlag = 128
                }
                dirty = dirty or actionsFlag
            } else {
                usedActions = actions
            }
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    usedModifier = BaseModifier.INSTANCE
                }
                if ((defaults and 4) != 0) {
                    usedActions = BasketActions(
                        BasketNoops.DEFAULT_ON_BACK,
                        BasketDefaults.DEFAULT_ON_SELECT,
                        BasketDefaults.DEFAULT_ON_INCREASE,
                        BasketDefaults.DEFAULT_ON_DECREASE,
                        BasketDefaults.DEFAULT_ON_REMOVE,
                        BasketDefaults.DEFAULT_ON_CLEAR,
                        BasketNoops.DEFAULT_ON_SHARE,
                        BasketNoops.DEFAULT_ON_CHECKOUT
                    )
                    // Clearing 0x380 resets the actions slot once the default bundle is
                    // substituted. The skip-defaults path clears it too when bit 2 of defaults is
                    // set.
                    dirty = dirty and 0x380.inv()
                }
            }
            composerImpl.endDefaults()
            val layoutModifier = LayoutModifiers.systemBarsPadding(
                FoundationModifiers.background(
                    usedModifier!!.then(SizeModifiers.FILL_MAX_SIZE),
                    AppColors.background(composerImpl),
                    GraphicsHelpers.RECTANGLE
                )
            )
            // Three groups under one key each hold a remembered value: a Measurer, a
            // ConstraintScope and a Boolean state starting false. constraintMeasure turns them
            // into the measure policy and a callback, and that callback is handed to the content
            // block.
            composerImpl.startReplaceableGroup(-270267587)
            composerImpl.startReplaceableGroup(-3687241)
            val rememberedMeasurer = composerImpl.rememberedValue()
            val empty = ComposerKeys.EMPTY
            val measurerValue = if (rememberedMeasurer === empty) ConstraintHelpers.createMeasurer(composerImpl) else rememberedMeasurer
            composerImpl.endGroup(false)
            val measurer = measurerValue as Measurer
            composerImpl.startReplaceableGroup(-3687241)
            val rememberedConstraints = composerImpl.rememberedValue()
            val constraintsValue = if (rememberedConstraints === empty) ConstraintHelpers.createConstraintScope(composerImpl) else rememberedConstraints
            composerImpl.endGroup(false)
            val constraintScope = constraintsValue as ConstraintScope
            composerImpl.startReplaceableGroup(-3687241)
            var remeasure = composerImpl.rememberedValue()
            if (remeasure === empty) {
                remeasure = Effects.mutableStateOf(java.lang.Boolean.FALSE, SentinelValue.STRUCTURAL)
                composerImpl.updateRememberedValue(remeasure)
            }
            composerImpl.endGroup(false)
            val measured = StateCollectors.constraintMeasure(constraintScope, remeasure as MutableStateValue, measurer, composerImpl)
            val measurePolicy = measured.first as MeasurePolicy
            val onHelpersChanged = measured.second as Function0<*>
            LayoutHelpers.multiMeasureLayout(
                SemanticsModifiers.semantics(layoutModifier, false, LayoutSemantics(measurer, 5)),
                ComposableLambdas.composableLambda(
                    composerImpl, -819894182,
                    RestartBlock(constraintScope, onHelpersChanged, usedActions, uiState, dirty, 12)
                ),
                measurePolicy, composerImpl, 48
            )
            composerImpl.endGroup(false)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartBlock(usedModifier, uiState, usedActions, changed, defaults, 6)
            }
        }

        /**
         * Makes consecutive baselines lineHeight pixels apart by adding the difference from the
         * font's own spacing as extra spacing, with multiplier 1. getFontMetricsInt(null) returns
         * the font's recommended line spacing, so spacing 19 and lineHeight 24 add 5. A smaller
         * lineHeight gives negative extra spacing, and equal values leave the view untouched.
         */
        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            ResultFailures.requireNonNegative(lineHeight)
            val fontMetricsInt = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontMetricsInt) {
                view.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1.0f)
            }
        }

        /**
         * Object counterpart of pushIntArgument. objectMask guards against pushing an index twice,
         * and the value goes to objects[objectTop - objectCount + index]. A null argument is
         * stored like any other value and still marks its bit.
         */
        @JvmStatic
        fun pushObjectArgument(pipeline: ArgumentStack, index: Int, argument: Any?) {
            val flag = 1 shl index
            val usedFlags = pipeline.objectMask
            if ((usedFlags and flag) != 0) {
                throw IllegalStateException("Already pushed argument " + pipeline.operation().objectParamName(index))
            }
            pipeline.objectMask = flag or usedFlags
            pipeline.objects[pipeline.objectTop - pipeline.operation().objectCount + index] = argument
        }

        /**
         * Column with a secondary-colored label, an 8-unit gap, and a full-width lazy row of chips
         * spaced 8 apart with 16 units of horizontal content padding. StateChipsContent renders
         * states and reports a tap through onClick. The column uses BaseModifier, which also goes
         * to the restart block, and no change mask is computed, so there is no skip path.
         */
        @JvmStatic
        fun statesChoiceList(modifier: Modifier?, states: List<*>, onClick: Function1<*, *>, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(627056429)
            val base = BaseModifier.INSTANCE
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentLocals()
            val factory = NodeSetters.CONSTRUCTOR
            val content = LayoutHelpers.materializerOf(base)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val horizontalPadding = 16f
            val titleModifier = PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2)
            Texts.text(
                StringResources.stringResource(composerImpl, 2131951855), titleModifier,
                AppColors.textSecondary(0.0f, composerImpl, 3), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, AppTypography.LABEL, composerImpl, 48, 0, 65528
            )
            Spacers.verticalSpace(8, composerImpl, 6)
            val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
            val spacing = Arrangements.spacedBy(8)
            LazyLists.lazyRow(
                rowModifier, null, PaddingModifiers.paddingValues(horizontalPadding, 2), false, spacing, null, null,
                false, StateChipsContent(states, onClick, 1), composerImpl, 24966, 234
            )
            // endLayout closes the open layout groups, and its result is used as the restart scope
            // in place of a separate endRestartGroup call.
            val scope = LayoutGroups.endLayout(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.block = ChoiceListRestart(base, states, onClick, changed, 0)
            }
        }

        /**
         * Reverses wrapActionModeCallback: on API 26 and later an OreoCallback yields the callback
         * it wraps. Anything else, null included, comes back unchanged.
         */
        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is OreoCallback && Build.VERSION.SDK_INT >= 26) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        /**
         * Shows html through HtmlView with a typeface loaded from a font resource. Despite the
         * argument order, slot 0 of the mask belongs to html and slot 1 to modifier. dirty and
         * 0x70 forwards only the modifier slot to the view call, where modifier is also the second
         * argument.
         */
        @JvmStatic
        fun htmlText(changed: Int, composer: Composer, modifier: Modifier, html: String) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(839489356)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(html)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val typeface: Typeface? = FontResources.font(composerImpl.consume(AndroidLocals.LOCAL_CONTEXT) as Context, 2131296259)
                val viewFactory = ValueAction(typeface, 15)
                composerImpl.startReplaceableGroup(1243063632)
                // The update callback is rebuilt when the html slot reads 4, which changed() sets
                // for a new string, or when the slot is still empty.
                val htmlChanged = if ((dirty and 0xe) == 4) 1 else 0
                var update = composerImpl.rememberedValue()
                if (htmlChanged != 0 || update === ComposerKeys.EMPTY) {
                    update = HtmlUpdate(html, 4)
                    composerImpl.updateRememberedValue(update)
                }
                val onUpdate = update as Function1<*, *>
                composerImpl.endGroup(false)
                HtmlView.htmlText(viewFactory, modifier, onUpdate, composerImpl, dirty and 0x70, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestartBlock(html, modifier, changed, 1)
            }
        }

        /**
         * Returns a TaskImpl driven by an AllCompleteListener told how many tasks to expect. Null
         * or empty input returns an already completed task with a null result. Each task must be a
         * TaskImpl, because its canceled entry is queued on listenerQueue.
         */
        @JvmStatic
        fun whenAllComplete(tasks: List<*>?): TaskImpl<Any?> {
            if (tasks != null && !tasks.isEmpty()) {
                val iterator = tasks.iterator()
                while (iterator.hasNext()) {
                    // The whole list is checked before anything is registered, so a null at any
                    // position throws NullPointerException and leaves every task untouched.
                    if ((iterator.next() as Task<*>?) == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }
                val result = TaskImpl<Any?>()
                val listener = AllCompleteListener(tasks.size, result)
                // Every task gets the same listener for success, failure and cancellation. The
                // canceled entry is queued by hand and flushIfComplete follows, as in
                // awaitTaskTimeout.
                @Suppress("UNCHECKED_CAST")
                for (task in tasks as List<Task<*>>) {
                    val callbackExecutor: DirectExecutor = TaskExecutors.DIRECT
                    task.addOnSuccessListener(callbackExecutor, listener)
                    task.addOnFailureListener(callbackExecutor, listener)
                    val taskImpl = task as TaskImpl<*>
                    val canceledEntry = CanceledListenerEntry(callbackExecutor, listener as CanceledListener)
                    taskImpl.listenerQueue.add(canceledEntry)
                    taskImpl.flushIfComplete()
                }
                return result
            }
            return completedTask(null)
        }

        /**
         * Shows a map in a full-width box that fades in, with a clickable overlay of the same
         * rounded shape on top. Bit 2 of defaults (value 4) substitutes an empty marker list, and
         * bit 4 (value 16) makes the overlay non-clickable. controls is always set to false, and
         * the map gets padding built from paddingValues(0.0f, 3).
         */
        @JvmStatic
        fun mapView(
            modifier: Modifier,
            location: Pair<*, *>,
            markers: List<*>?,
            cornerRadius: Float,
            clickable: Boolean,
            showControls: Boolean,
            contentPadding: PaddingValues?,
            onClick: Function1<*, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var enabled = clickable
            var controls = showControls
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(1515213263)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(location)) 32 else 16)
            }
            val markersDefault = defaults and 4
            if (markersDefault != 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedFloat(cornerRadius)) 2048 else 1024)
            }
            val clickableDefault = defaults and 0x10
            if (clickableDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 16384 else 8192)
            }
            val withDefaults = dirty or 0x1b0000
            val dirtyAll = if ((0x1c00000 and changed) == 0) {
                withDefaults or (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304)
            } else {
                withDefaults
            }
            val usedMarkers: List<*>?
            val usedPadding: PaddingValues?
            if (markersDefault == 4 && (dirtyAll and 0x16db6db) == 4793490 && composerImpl.skipping()) {
                // The skip test above requires defaulted markers and 4793490, which is 2 + 16 +
                // 128 + 1024 + 8192 + 65536 + 524288 + 4194304, the unchanged pattern across all
                // eight slots.
                composerImpl.skipToGroupEnd()
                usedMarkers = markers
                usedPadding = contentPadding
            } else {
                val markerList = if (markersDefault != 0) emptyList<Any?>() else markers
                if (clickableDefault != 0) {
                    enabled = false
                }
                val padding = PaddingModifiers.paddingValues(0.0f, 3)
                composerImpl.startReplaceableGroup(-1845044960)
                var first = composerImpl.rememberedValue()
                val empty = ComposerKeys.EMPTY
                val policy = SentinelValue.STRUCTURAL
                // Three Boolean states start false in consecutive groups. loaded drives the fade
                // and goes to the camera effect, mapLoaded is wrapped in the map's load callback,
                // and moved is shared by both effects.
                if (first === empty) {
                    first = Effects.mutableStateOf(java.lang.Boolean.FALSE, policy)
                    composerImpl.updateRememberedValue(first)
                }
                val loaded = first as MutableStateValue
                var second = ComposeUtils.restartGroup(composerImpl, false, -1845042688)
                if (second === empty) {
                    second = Effects.mutableStateOf(java.lang.Boolean.FALSE, policy)
                    composerImpl.updateRememberedValue(second)
                }
                val mapLoaded = second as MutableStateValue
                var third = ComposeUtils.restartGroup(composerImpl, false, -1845040096)
                if (third === empty) {
                    third = Effects.mutableStateOf(java.lang.Boolean.FALSE, policy)
                    composerImpl.updateRememberedValue(third)
                }
                val moved = third as MutableStateValue
                composerImpl.endGroup(false)
                // Alpha animates toward 1 once loaded turns true, over a 1000 ms tween, so the map
                // fades in. Until then it is drawn fully transparent.
                val alpha = FloatAnimations.animateFloat(
                    if (loaded.value as Boolean) 1.0f else 0.0f,
                    AnimationSpecs.tween(1000, 0, null, 6), "map-alpha", null, composerImpl, 3120, 20
                )
                composerImpl.startReplaceableGroup(-1911106014)
                val cameraSaver: SaverValue = CameraState.SAVER
                // The camera state goes through rememberSaveable with CameraState.SAVER and no
                // keys, so it is created once for this group and restored from saved state where
                // available.
                val cameraState = Saveables.rememberSaveable(arrayOfNulls<Any>(0), cameraSaver, null, MapStateInit(0), composerImpl, 0) as CameraState
                composerImpl.endGroup(false)
                val properties = Spacers.rememberMapProperties(composerImpl)
                controls = false
                // The visibility effect is keyed on the constant false, so it launches once when
                // the map enters composition. The camera effect is keyed on location and
                // relaunches for every new location.
                Effects.launchedEffect(composerImpl, false, MapVisibilityEffect(false, location, cameraState, moved, null))
                Effects.launchedEffect(composerImpl, location, MapCameraEffect(location, properties, cameraState, moved, loaded, null))
                val boxModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val content = LayoutHelpers.materializerOf(boxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val clipped = Clips.clip(BaseModifier.INSTANCE, RoundedShapes.rounded(cornerRadius))
                val fill: FillElement = SizeModifiers.FILL_MAX_SIZE
                val mapModifier = Alphas.alpha(clipped.then(fill), (alpha.value as Number).toFloat())
                // The dark theme selects one map style resource and the light theme the other.
                val style = MapStyle(15.0f, if (DarkTheme.isDark(composerImpl)) 2131886091 else 2131886092)
                composerImpl.startReplaceableGroup(-1372027225)
                var rememberedOnLoaded = composerImpl.rememberedValue()
                if (rememberedOnLoaded === empty) {
                    // The StateToggle over mapLoaded is created once and passed to googleMap as
                    // its on-loaded callback.
                    rememberedOnLoaded = StateToggle(mapLoaded, 20)
                    composerImpl.updateRememberedValue(rememberedOnLoaded)
                }
                val onMapLoaded = rememberedOnLoaded as Function0<*>
                composerImpl.endGroup(false)
                val propertiesSaver: SaverValue = MapProperties.SAVER
                // dirtyAll shl 6 moves slot 6 (bits 19-21) to bits 25-27, which is slot 8 of the
                // map call, where its padding argument sits.
                ComposeMaps.googleMap(
                    mapModifier, null, null, style, cameraState, properties, markerList, null, padding, onMapLoaded,
                    null, composerImpl, 0x30200000 or (0xe000000 and (dirtyAll shl 6)), 0, 1158
                )
                usedMarkers = markerList
                // The overlay box is clipped with the same corner radius and fills the box.
                // ClickAction receives onClick and the marker list, and enabled decides whether
                // the overlay reacts to clicks.
                BoxLayout.box(
                    FoundationModifiers.clickable(
                        Clips.clip(fill, RoundedShapes.rounded(cornerRadius)), null, enabled,
                        ClickAction(onClick, 11, markerList), 6
                    ),
                    composerImpl, 0
                )
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                usedPadding = padding
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = MapRestart(modifier, location, usedMarkers, cornerRadius, enabled, controls, usedPadding, onClick, changed, defaults)
            }
        }

        /**
         * Wraps callback in OreoCallback only on API 26 and 27, and only once. null, an existing
         * OreoCallback and every other API level return the argument as is, so repeated calls
         * never nest wrappers.
         */
        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26 && sdkInt <= 27 && callback !is OreoCallback && callback != null) {
                return OreoCallback(callback, textView)
            }
            return callback
        }

        /**
         * Draws the expand toggle through the same constraint-layout sequence as basketContent, on
         * a full-width, wrap-height modifier. ToggleContent receives expanded, onToggle and the
         * mask, and draws the row.
         */
        @JvmStatic
        fun expandToggle(expanded: Boolean, onToggle: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(13974535)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedBoolean(expanded)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x70) == 0) {
                dirty or (if (composerImpl.changedInstance(onToggle)) 32 else 16)
            } else {
                dirty
            }
            // 18 is 2 + 16, both slots unchanged; together with bit 0 clear and a skipping
            // composer this leaves the previous output in place.
            if ((dirtyAll and 0x5b) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val layoutModifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f))
                composerImpl.startReplaceableGroup(-270267587)
                composerImpl.startReplaceableGroup(-3687241)
                val rememberedMeasurer = composerImpl.rememberedValue()
                val empty = ComposerKeys.EMPTY
                val measurerValue = if (rememberedMeasurer === empty) ConstraintHelpers.createMeasurer(composerImpl) else rememberedMeasurer
                composerImpl.endGroup(false)
                val measurer = measurerValue as Measurer
                composerImpl.startReplaceableGroup(-3687241)
                val rememberedConstraints = composerImpl.rememberedValue()
                val constraintsValue = if (rememberedConstraints === empty) ConstraintHelpers.createConstraintScope(composerImpl) else rememberedConstraints
                composerImpl.endGroup(false)
                val constraintScope = constraintsValue as ConstraintScope
                composerImpl.startReplaceableGroup(-3687241)
                var remeasure = composerImpl.rememberedValue()
                if (remeasure === empty) {
                    remeasure = Effects.mutableStateOf(java.lang.Boolean.FALSE, SentinelValue.STRUCTURAL)
                    composerImpl.updateRememberedValue(remeasure)
                }
                composerImpl.endGroup(false)
                val measured = StateCollectors.constraintMeasure(constraintScope, remeasure as MutableStateValue, measurer, composerImpl)
                val measurePolicy = measured.first as MeasurePolicy
                val onHelpersChanged = measured.second as Function0<*>
                LayoutHelpers.multiMeasureLayout(
                    SemanticsModifiers.semantics(layoutModifier, false, LayoutSemanticsHandler(measurer, 2)),
                    ComposableLambdas.composableLambda(
                        composerImpl, -819894182,
                        ToggleContent(constraintScope, onHelpersChanged, composerImpl, dirtyAll, expanded, onToggle)
                    ),
                    measurePolicy, composerImpl, 48
                )
                composerImpl.endGroup(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ToggleRestart(expanded, onToggle, changed, 0)
            }
        }

        /**
         * Calls block directly with receiver and a continuation wrapping completion.
         * RestrictedWrapContinuation is used when completion's context is EmptyContext.INSTANCE by
         * identity, and WrapContinuation otherwise. Whatever block returns is passed back
         * unchanged.
         */
        @JvmStatic
        fun invokeWithContinuation(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            val wrapped: BaseContinuation = if (context === EmptyContext.INSTANCE) {
                RestrictedWrapContinuation(completion)
            } else {
                WrapContinuation(completion, context)
            }
            @Suppress("UNCHECKED_CAST")
            return (block as Function2<Any?, Any?, Any?>).invoke(receiver, wrapped)
        }

        /**
         * Restartable shell that calls content with the composer and content's own slot bits. It
         * skips when (dirty and 0xb) equals 2, meaning content compared unchanged and bit 0 is
         * clear, and the composer is skipping. The restart block captures content, so the runtime
         * can re-run just this call.
         */
        @JvmStatic
        fun invokeContent(content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-1322912246)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                content.invoke(composerImpl, dirty and 0xe)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ContentRestart(content, changed, 18)
            }
        }

        /** Returns the context class loader of the shared "GmsDynamite" thread, creating that thread if needed. */
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            // The whole lookup runs under the UiHelpers class lock, so concurrent callers search
            // for or create the thread one at a time, and all see the cached loader once it is
            // set.
            synchronized(UiHelpers::class.java) {
                if (dynamiteClassLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        // The search starts from the thread group of the main looper's thread. If
                        // that thread has no group, no thread is found or created and null is
                        // cached for the thread.
                        val mainGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainGroup == null) {
                            thread = null
                        } else {
                            // This is a lock on the Void class object, held while thread groups
                            // and threads are enumerated and possibly created, and shared with any
                            // other code that synchronizes on that object.
                            synchronized(Void::class.java) {
                                try {
                                    // activeGroupCount sizes the array, and enumerate fills it
                                    // with the groups under mainGroup, nested ones included. The
                                    // first group named "dynamiteLoader" is used, and one is
                                    // created under mainGroup when none is found.
                                    val groupCount = mainGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainGroup.enumerate(groups)
                                    var group: ThreadGroup? = null
                                    for (i in 0 until groupCount) {
                                        val candidate = groups[i]!!
                                        if ("dynamiteLoader" == candidate.name) {
                                            group = candidate
                                            break
                                        }
                                    }
                                    if (group == null) {
                                        group = ThreadGroup(mainGroup, "dynamiteLoader")
                                    }
                                    // Threads in that group are searched the same way, and the
                                    // first one named "GmsDynamite" is reused.
                                    val threadCount = group.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    group.enumerate(threads)
                                    for (i in 0 until threadCount) {
                                        val candidate = threads[i]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            thread = candidate
                                            break
                                        }
                                    }
                                    if (thread == null) {
                                        // A new DynamiteThread starts with a null context class
                                        // loader, so the read below can give null right after
                                        // creation. The cache then stays empty, and a later call
                                        // reads the same thread's loader again.
                                        val created = DynamiteThread(group, "GmsDynamite")
                                        thread = created
                                        created.contextClassLoader = null
                                        created.start()
                                    }
                                } catch (e: SecurityException) {
                                    // A SecurityException while enumerating is logged, and thread
                                    // keeps whatever was found before it, possibly null. That
                                    // value is still saved in dynamiteThread.
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                                }
                            }
                        }
                        dynamiteThread = thread
                    }
                    // The loader is read while holding the thread's own monitor. A
                    // SecurityException there is logged and leaves the loader null.
                    if (thread != null) {
                        synchronized(thread) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                            }
                        }
                    }
                    // A null loader is stored as null, so the next call repeats the lookup; once a
                    // non-null loader is stored, it is returned with no further search.
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }

        /**
         * Builds a one-line caption from a rating state: the average with a star, the rating
         * count, and the item count, in secondary and tertiary text colors. Text and the 8-unit
         * spacer above it appear only when the caption is non-empty. (dirty shl 3) and 0x70 moves
         * slot 0 into slot 1, where the text call takes its modifier.
         */
        @JvmStatic
        fun ratingSummary(modifier: Modifier?, state: RatingState, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-1462100871)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            val usedModifier: Modifier?
            if ((dirty and 0x5b) != 18 || !composerImpl.skipping()) {
                val base = BaseModifier.INSTANCE
                val captionStyle = AppTypography.MATERIAL.captionStyle
                composerImpl.startReplaceableGroup(179565916)
                var rememberedInline = composerImpl.rememberedValue()
                // The inline map is remembered once. The star icon is sized to the caption font
                // size in both width and height, and the "star" placeholder appended below refers
                // to it.
                if (rememberedInline === ComposerKeys.EMPTY) {
                    val fontSize = captionStyle.spanStyle.fontSize
                    val star = Images.inlineIcon(fontSize, fontSize, 2131231198, null)
                    rememberedInline = mapOf("star" to star)
                    composerImpl.updateRememberedValue(rememberedInline)
                }
                val inlineContent = rememberedInline as Map<*, *>
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(179575350)
                val builder = AnnotatedBuilder()
                composerImpl.startReplaceableGroup(179575796)
                val average = state.average
                // The rating part appears only for a positive average: the average in secondary
                // color, a space, the star, a space, then the count and a label in tertiary color.
                // Each pushed style is popped in finally, so the builder's style stack stays
                // balanced even if an append throws.
                if (average > 0.0) {
                    val averageStyle = builder.pushStyle(
                        SpanStyleValue(
                            AppColors.textSecondary(0.0f, composerImpl, 3), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, 65534
                        )
                    )
                    try {
                        builder.append(average.toString())
                    } finally {
                        builder.pop(averageStyle)
                    }
                    builder.append(" ")
                    InlineContentHelpers.appendInlineContent(builder, "star")
                    builder.append(" ")
                    val countStyle = builder.pushStyle(
                        SpanStyleValue(
                            AppColors.textTertiary(0.0f, composerImpl, 1), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, 65534
                        )
                    )
                    try {
                        builder.append(state.ratingCount.toString())
                        builder.append(" ")
                        builder.append(StringResources.stringResource(composerImpl, 2131951695))
                    } finally {
                        builder.pop(countStyle)
                    }
                }
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(179594688)
                val itemStyle = builder.pushStyle(
                    SpanStyleValue(
                        AppColors.textTertiary(0.0f, composerImpl, 1), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, null, 65534
                    )
                )
                try {
                    composerImpl.startReplaceableGroup(179596724)
                    val itemCount = state.itemCount
                    // The item count is added for any positive count, preceded by " • " only when
                    // the rating part already wrote something. For average 4.5, 12 ratings and 3
                    // items the text is "4.5 [star] 12 <label> • 3 <label>"; with average 0 it is
                    // just "3 <label>".
                    if (itemCount > 0) {
                        if (builder.text.length > 0) {
                            builder.append(" ")
                            builder.append("\u2022")
                            builder.append(" ")
                        }
                        builder.append(itemCount.toString())
                        builder.append(" ")
                        builder.append(StringResources.stringResource(composerImpl, 2131951696))
                    }
                    composerImpl.endGroup(false)
                } finally {
                    builder.pop(itemStyle)
                }
                composerImpl.endGroup(false)
                val summary = builder.toAnnotatedString()
                composerImpl.endGroup(false)
                // When the average is not positive and itemCount is zero the caption is empty, and
                // nothing is drawn, not even the spacer.
                if (summary.text.length > 0) {
                    Spacers.verticalSpace(8, composerImpl, 6)
                    Texts.annotatedText(
                        summary, base, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, inlineContent,
                        null,
                        TextStyleValue.copy(captionStyle, 0L, Units.sp(14), null, null, 0L, 0L, null, null, 16777213),
                        composerImpl, (dirty shl 3) and 0x70, 262144, 98300
                    )
                }
                usedModifier = base
            } else {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RatingRestart(usedModifier, state, changed, 27)
            }
        }

        /**
         * Maps a finished task to its outcome: the result on success, CancellationException when
         * canceled, and ExecutionException wrapping the task's exception otherwise. Cancellation
         * is tested before failure, so a canceled task never surfaces as ExecutionException. An
         * unsuccessful task must be a TaskImpl for the canceled check.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task<*>): Any? {
            if (task.isSuccessful) {
                return task.result
            }
            if ((task as TaskImpl<*>).canceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        /**
         * Draws a full-width, wrap-height row through the same constraint-layout sequence as
         * expandToggle. ToggleRowContent receives the checked flag, the callback, the optional
         * icon resource and the mask. A fixed resource id fills the third slot through changedInt,
         * so that slot cannot differ between passes.
         */
        @JvmStatic
        fun toggleRow(modifier: Modifier, iconRes: Int?, checked: Boolean, onToggle: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(1385640315)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(iconRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(2131953263)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(checked)) 2048 else 1024)
            }
            val dirtyAll = if ((0xe000 and changed) == 0) {
                dirty or (if (composerImpl.changedInstance(onToggle)) 16384 else 8192)
            } else {
                dirty
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, all five slots unchanged; with bit 0 clear and a
            // skipping composer the row is not redrawn.
            if ((0xb6db and dirtyAll) == 9362 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val layoutModifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0f))
                composerImpl.startReplaceableGroup(-270267587)
                composerImpl.startReplaceableGroup(-3687241)
                val rememberedMeasurer = composerImpl.rememberedValue()
                val empty = ComposerKeys.EMPTY
                val measurerValue = if (rememberedMeasurer === empty) ConstraintHelpers.createMeasurer(composerImpl) else rememberedMeasurer
                composerImpl.endGroup(false)
                val measurer = measurerValue as Measurer
                composerImpl.startReplaceableGroup(-3687241)
                val rememberedConstraints = composerImpl.rememberedValue()
                val constraintsValue = if (rememberedConstraints === empty) ConstraintHelpers.createConstraintScope(composerImpl) else rememberedConstraints
                composerImpl.endGroup(false)
                val constraintScope = constraintsValue as ConstraintScope
                composerImpl.startReplaceableGroup(-3687241)
                var remeasure = composerImpl.rememberedValue()
                if (remeasure === empty) {
                    remeasure = Effects.mutableStateOf(java.lang.Boolean.FALSE, SentinelValue.STRUCTURAL)
                    composerImpl.updateRememberedValue(remeasure)
                }
                composerImpl.endGroup(false)
                val measured = StateCollectors.constraintMeasure(constraintScope, remeasure as MutableStateValue, measurer, composerImpl)
                val measurePolicy = measured.first as MeasurePolicy
                val onHelpersChanged = measured.second as Function0<*>
                LayoutHelpers.multiMeasureLayout(
                    SemanticsModifiers.semantics(layoutModifier, false, LayoutSemanticsHandler(measurer, 20)),
                    ComposableLambdas.composableLambda(
                        composerImpl, -819894182,
                        ToggleRowContent(constraintScope, onHelpersChanged, checked, onToggle, iconRes, dirtyAll)
                    ),
                    measurePolicy, composerImpl, 48
                )
                composerImpl.endGroup(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ToggleRowRestart(modifier, iconRes, checked, onToggle, changed, 0)
            }
        }

        /**
         * Centered column with the icon, a 24-unit gap, the title, an 8-unit gap and the body. The
         * title uses 20 sp semi-bold text with 26 sp line height; the body uses 14 sp normal text
         * with 21 sp line height; both are padded 16 horizontally. Title and body are resolved
         * with the composer, and the image's content description is the fixed string
         * "no-internet".
         */
        @JvmStatic
        fun noInternetMessage(
            modifier: Modifier,
            iconRes: Int,
            title: TitleText,
            body: BodyText,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-488341082)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(iconRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0x1c00) == 0) {
                dirty or (if (composerImpl.changed(body)) 2048 else 1024)
            } else {
                dirty
            }
            if ((dirtyAll and 0x16db) == 1170 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val horizontalAlignment = Alignments.CENTER_HORIZONTALLY
                val verticalArrangement = Arrangements.CENTER
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnMeasure.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val content = LayoutHelpers.materializerOf(modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                Images.image(Helpers.painterResource(composerImpl, iconRes), "no-internet", null, null, null, 0.0f, null, composerImpl, 56, 124)
                Spacers.verticalSpace(24, composerImpl, 6)
                val base = BaseModifier.INSTANCE
                val fullWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                val horizontalPadding = 16f
                val titleModifier = PaddingModifiers.paddingSymmetric(fullWidth, horizontalPadding, 0.0f, 2)
                val titleText = title.resolve(composerImpl)
                val titleSize = Units.sp(20)
                val titleLineHeight = Units.sp(26)
                val fontFamily = Fonts.DEFAULT
                val titleWeight = FontWeightValue.SEMI_BOLD
                val titleColor = AppColors.textTitle(0.0f, composerImpl, 1)
                Texts.text(
                    titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyleValue(titleColor, titleSize, titleWeight, fontFamily, 0L, 3, titleLineHeight, null, 16613336),
                    composerImpl, 48, 3072, 57340
                )
                Spacers.verticalSpace(8, composerImpl, 6)
                val bodyModifier = PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2)
                val bodyText = body.resolve(composerImpl)
                val bodySize = Units.sp(14)
                val bodyLineHeight = Units.sp(21)
                val bodyWeight = FontWeightValue.NORMAL
                val bodyColor = AppColors.textBody(0.0f, composerImpl, 1)
                Texts.text(
                    bodyText, bodyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleValue(bodyColor, bodySize, bodyWeight, fontFamily, 0L, 3, bodyLineHeight, null, 16613336),
                    composerImpl, 48, 0, 65532
                )
                // endGroups closes the content, node, locals and column groups in one call. Its
                // four flags follow the false, true, false, false order that paymentLegalSection
                // writes out as four endGroup calls.
                NodeGroups.endGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ModifierRestartBlock(modifier, iconRes, title, body, changed, 1)
            }
        }

        /**
         * Full-width column holding a 45-high button with a transparent background, padded 16
         * horizontally, then a 16-unit gap and a padded divider. The skip test uses 18 (2 + 16),
         * both slots unchanged. Its restart block keeps the caller's modifier and onClick.
         */
        @JvmStatic
        fun bottomActionButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<*>) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-652490675)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x70) == 0) {
                dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            } else {
                dirty
            }
            if ((dirtyAll and 0x5b) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val content = LayoutHelpers.materializerOf(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val buttonModifier = SizeModifiers.height(modifier, 45f)
                val horizontalPadding = 16f
                // (dirtyAll shr 3) and 0xe moves onClick's slot (bits 4-6) down to slot 0, because
                // onClick is the button's first argument.
                MaterialButtons.button(
                    onClick, PaddingModifiers.paddingSymmetric(buttonModifier, horizontalPadding, 0.0f, 2), false, null,
                    MaterialButtons.buttonColors(ColorValues.TRANSPARENT, 0L, composerImpl, 6, 14), null, null, null,
                    ComposableContents.BUTTON_LABEL, composerImpl, ((dirtyAll shr 3) and 0xe) or 0x6000000, 236
                )
                Spacers.verticalSpace(16, composerImpl, 6)
                Dividers.divider(PaddingModifiers.paddingSymmetric(BaseModifier.INSTANCE, horizontalPadding, 0.0f, 2), composerImpl, 6)
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = BasketButtonRestart(modifier, onClick, changed, 0)
            }
        }

        /**
         * Body of the auth screen inside the scaffold padding: a centered box holding a column
         * with title, subtitle, the OAuth button, an expand toggle and an animated email form,
         * plus a progress indicator over the column while loading. The column dims to 0.2 alpha
         * and the OAuth button is disabled while loading. expandedState starts false, and the
         * email form is visible exactly when it is true.
         */
        @JvmStatic
        fun authOptionsContent(
            contentPadding: PaddingValues,
            uiState: AuthOptionsUiState,
            onEmailChange: Function1<*, *>,
            onContinue: Function0<*>,
            onOauthSignIn: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(745205310)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(contentPadding)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(uiState)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onEmailChange)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onContinue)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOauthSignIn)) 16384 else 8192)
            }
            if ((0xb6db and dirty) == 9362 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(1910399525)
                var rememberedExpanded = composerImpl.rememberedValue()
                val empty = ComposerKeys.EMPTY
                if (rememberedExpanded === empty) {
                    rememberedExpanded = Effects.mutableStateOf(java.lang.Boolean.FALSE, SentinelValue.STRUCTURAL)
                    composerImpl.updateRememberedValue(rememberedExpanded)
                }
                val expandedState = rememberedExpanded as MutableStateValue
                composerImpl.endGroup(false)
                val base = BaseModifier.INSTANCE
                val boxModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, contentPadding)
                val boxAlignment = Alignments.CENTER
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.boxMeasurePolicy(boxAlignment, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val boxContent = LayoutHelpers.materializerOf(boxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                Effects.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Effects.updateNode(composerImpl, boxLocals, setLocals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    NodeGroups.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, boxContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The column is the box's first child; alpha is applied to the column alone, so
                // the progress indicator added later keeps full opacity.
                val columnModifier = Alphas.alpha(
                    PaddingModifiers.paddingSymmetric(base, 16f, 0.0f, 2),
                    if (uiState.loading) 0.2f else 1.0f
                )
                val horizontalAlignment = Alignments.CENTER_HORIZONTALLY
                val verticalArrangement = Arrangements.CENTER
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnMeasure.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocals()
                val columnContent = LayoutHelpers.materializerOf(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
                Effects.updateNode(composerImpl, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    NodeGroups.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val columnScope = ColumnScopeImpl.INSTANCE
                val titleModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val titleText = StringResources.stringResource(composerImpl, 2131951662)
                val typography = AppTypography.MATERIAL
                val titleStyle = TextStyleValue.copy(typography.headlineStyle, 0L, Units.sp(24), null, null, 0L, 0L, null, null, 16777213)
                Texts.text(
                    titleText, titleModifier, AppColors.textPrimary(0.0f, composerImpl, 1), 0L, null, null, null, 0L,
                    null, TextAlignValue(1), 0L, 0, false, 1, 0, null, titleStyle, composerImpl, 48, 3072, 56824
                )
                Spacers.verticalSpace(8, composerImpl, 6)
                val subtitleText = StringResources.stringResource(composerImpl, 2131951652)
                val lineHeight = Units.sp(21)
                val subtitleStyle = TextStyleValue.copy(typography.bodyStyle, 0L, 0L, null, null, 0L, lineHeight, null, null, 16646143)
                composerImpl.startReplaceableGroup(-2005414296)
                val subtitleColor = AppColors.textPrimary(0.5f, composerImpl, 0)
                composerImpl.endGroup(false)
                Texts.text(
                    subtitleText, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    subtitleStyle, composerImpl, 0, 0, 65530
                )
                Spacers.verticalSpace(16, composerImpl, 6)
                val buttonWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                val buttonHeight = 48f
                val buttonModifier = SizeModifiers.height(buttonWidth, buttonHeight)
                val buttonColors = MaterialButtons.buttonColors(
                    (composerImpl.consume(ColorLocals.LOCAL) as MaterialColors).primary, 0L, composerImpl, 0, 14
                )
                val border = UiDecorations.border(1, AppColors.OUTLINE)
                val loading = uiState.loading
                // (dirty shr 12) and 0xe moves the onOauthSignIn slot (bits 13-15) into slot 0,
                // the button's onClick position.
                MaterialButtons.button(
                    onOauthSignIn, buttonModifier, !loading, null, buttonColors, null, border, null, AuthButtons.CONTENT,
                    composerImpl, ((dirty shr 12) and 0xe) or 0x6000030, 168
                )
                Spacers.verticalSpace(16, composerImpl, 6)
                val collapsed = !(expandedState.value as Boolean)
                composerImpl.startReplaceableGroup(1924471153)
                var rememberedToggle = composerImpl.rememberedValue()
                val toggleState: MutableStateValue
                if (rememberedToggle === empty) {
                    toggleState = expandedState
                    // The toggle is created once around expandedState and reused. The state object
                    // never changes for this group, so no key is needed.
                    rememberedToggle = StateToggle(toggleState, 3)
                    composerImpl.updateRememberedValue(rememberedToggle)
                } else {
                    toggleState = expandedState
                }
                val onToggle = rememberedToggle as Function0<*>
                composerImpl.endGroup(false)
                // expandToggle receives the negated state, so its flag is true while the email
                // form is hidden.
                expandToggle(collapsed, onToggle, composerImpl, 48)
                Spacers.verticalSpace(16, composerImpl, 6)
                AnimatedVisibilityHelpers.animatedVisibility(
                    columnScope, toggleState.value as Boolean, null, EnterTransitions.enter(null, 3), null, null,
                    ComposableLambdas.composableLambda(composerImpl, 1506730002, EmailFormContent(uiState, onEmailChange, onContinue)),
                    composerImpl, 1575942, 26
                )
                Spacers.verticalSpace(16, composerImpl, 6)
                // These four ends close the column's content, node, locals and column groups. The
                // box stays open, so the progress indicator below becomes the box's second child,
                // centered and drawn over the column.
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                composerImpl.startReplaceableGroup(758401343)
                if (loading) {
                    Progress.circularProgress(SizeModifiers.size(base, buttonHeight), 0L, 0.0f, 0L, 0, composerImpl, 6, 30)
                }
                // endGroups closes the progress group together with the box's content, node and
                // locals groups, and the endGroup that follows closes the box group.
                NodeGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.endGroup(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = AuthContentRestart(contentPadding, uiState, onEmailChange, onContinue, onOauthSignIn, changed)
            }
        }

        /**
         * Full-width, wrap-height box holding a primary button padded 16 horizontally and 8
         * vertically, with title as its label. The skip test uses 1170, which is 2 + 16 + 128 +
         * 1024, all four slots unchanged.
         */
        @JvmStatic
        fun primaryActionButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<*>, title: TitleText, enabled: Boolean) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-628175050)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val boxModifier = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0f))
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val content = LayoutHelpers.materializerOf(boxModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val buttonModifier = PaddingModifiers.paddingSymmetric(
                    PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 16f, 0.0f, 2),
                    0.0f, 8f, 1
                )
                val label = ComposableLambdas.composableLambda(composerImpl, -1630350684, TextContent(title, 18))
                // Shifting dirty left by 3 moves enabled's slot (bits 4-6) into slot 2 and
                // onClick's slot (bits 10-12) into slot 4. These are their positions in
                // primaryButton, picked out by the 0x380 and 0xe000 masks.
                val shifted = dirty shl 3
                Buttons.primaryButton(
                    buttonModifier, 0.0f, enabled, null, onClick, label, composerImpl,
                    (shifted and 0xe000) or ((shifted and 0x380) or 0x30006), 10
                )
                NodeGroups.endGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ActionButtonRestart(modifier, enabled, title, onClick, changed)
            }
        }

        /**
         * Full-width column with a padded divider above a text field and an optional padded
         * divider below. Bit 4 of defaults (value 16) turns showDivider into true. Shifts carry
         * this method's slots to the field call: value to slot 0, onValueChange from slot 5 to
         * slot 1, and keyboardOptions from slot 3 to slot 5 of the second word.
         */
        @JvmStatic
        fun textFieldRow(
            modifier: Modifier,
            value: String,
            labelRes: Int,
            keyboardOptions: KeyboardOptionsValue?,
            showDivider: Boolean,
            onValueChange: Function1<*, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var withDivider = showDivider
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(1088253152)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(labelRes)) 256 else 128)
            }
            var withOptions = dirty or 0xc00
            val dividerDefault = defaults and 0x10
            if (dividerDefault != 0) {
                withOptions = dirty or 0x6c00
            } else if ((0xe000 and changed) == 0) {
                withOptions = withOptions or (if (composerImpl.changedBoolean(withDivider)) 16384 else 8192)
            }
            val dirtyAll = if ((changed and 0x70000) == 0) {
                withOptions or (if (composerImpl.changedInstance(onValueChange)) 131072 else 65536)
            } else {
                withOptions
            }
            val usedOptions: KeyboardOptionsValue?
            if ((dirtyAll and 0x5b6db) == 74898 && composerImpl.skipping()) {
                // The skip test above uses 74898, which is 2 + 16 + 128 + 1024 + 8192 + 65536, all
                // six slots unchanged.
                composerImpl.skipToGroupEnd()
                usedOptions = keyboardOptions
            } else {
                // The field always gets KeyboardOptionsValue.DEFAULT, and the same value is handed
                // to the restart block.
                usedOptions = KeyboardOptionsValue.DEFAULT
                if (dividerDefault != 0) {
                    withDivider = true
                }
                val columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val content = LayoutHelpers.materializerOf(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val base = BaseModifier.INSTANCE
                val horizontalPadding = 16f
                Dividers.divider(PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2), composerImpl, 6)
                val fieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                val fieldDefaults = TextFieldDefaultsValue.INSTANCE
                val surfaceColor = AppColors.surface(composerImpl)
                val fieldColors = TextFieldDefaultsValue.colors(
                    AppColors.surface(composerImpl), surfaceColor, 0L, AppColors.surface(composerImpl),
                    AppColors.surface(composerImpl), 0L, composerImpl, 2147477455
                )
                MaterialTextFields.textField(
                    value, onValueChange, fieldModifier, false, false, null, null,
                    ComposableLambdas.composableLambda(composerImpl, 313133841, IconContent(labelRes, 9)), null,
                    ComposableContents.FIELD_LABEL, null, null, null, false, null, usedOptions, null, false, 0, 0, null,
                    null, fieldColors, composerImpl,
                    ((dirtyAll shr 3) and 0xe) or 0x30c00000 or ((dirtyAll shr 12) and 0x70),
                    (dirtyAll shl 6) and 0x70000, 0, 4160888
                )
                composerImpl.startReplaceableGroup(-1566967118)
                if (withDivider) {
                    Dividers.divider(PaddingModifiers.paddingSymmetric(base, horizontalPadding, 0.0f, 2), composerImpl, 6)
                }
                NodeGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.endGroup(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TextFieldRowRestart(modifier, value, labelRes, usedOptions, withDivider, onValueChange, changed, defaults)
            }
        }

        /**
         * Lazy column over the basket, padded 16 horizontally and filling the available size.
         * BasketListContent builds the rows from uiState and wires them to actions.
         */
        @JvmStatic
        fun basketItemsList(modifier: Modifier, uiState: BasketUiState, actions: BasketActions, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(963524970)
            if ((changed and 0xe) == 0) {
                composerImpl.changed(modifier)
            }
            if ((changed and 0x380) == 0) {
                composerImpl.changed(actions)
            }
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            LazyLists.lazyColumn(
                PaddingModifiers.paddingSymmetric(modifier, 16f, 0.0f, 2).then(SizeModifiers.FILL_MAX_SIZE),
                null, null, false, null, null, null, false, BasketListContent(uiState, 3, actions), composerImpl, 0, 254
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(modifier, uiState, actions, changed, 22)
            }
        }

        /**
         * 40-high button with 37-radius corners on the chip background, outlined with a 1-wide
         * selected border only when option.selected; TextContent draws the option inside. (dirty
         * shr 6) and 0xe moves onClick's slot (bits 7-9) into slot 0, its position in button. The
         * layout uses BaseModifier, which also goes to the restart block.
         */
        @JvmStatic
        fun optionChip(modifier: Modifier?, option: OptionChipState, onClick: ClickAction, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(1683997583)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(option)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            val usedModifier: Modifier?
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val base = BaseModifier.INSTANCE
                MaterialButtons.button(
                    onClick, SizeModifiers.height(base, 40f), false, RoundedShapes.rounded(37f),
                    MaterialButtons.buttonColors(AppColors.chipBackground(composerImpl), 0L, composerImpl, 0, 14), null,
                    if (option.selected) UiDecorations.border(1, AppColors.SELECTED_BORDER) else null, null,
                    ComposableLambdas.composableLambda(composerImpl, 1950553092, TextContent(option, 20)),
                    composerImpl, ((dirty shr 6) and 0xe) or 0x6000000, 164
                )
                usedModifier = base
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(usedModifier, option, onClick, changed, 27)
            }
        }

        /**
         * Centered row with an 18-unit icon, an 8-unit gap and button-styled text in textColor.
         * The icon and string resource ids fill slots 0 and 1 through changedInt, so only
         * textColor can differ between passes. dirty and 0x380 passes textColor's slot to the text
         * call, where color is also the third argument.
         */
        @JvmStatic
        fun oauthHeader(textColor: Long, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(866466601)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInt(2131231077)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(2131951651)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(textColor)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = BaseModifier.INSTANCE
                val rowModifier: FillElement = SizeModifiers.FILL_MAX_SIZE
                val horizontalArrangement = Arrangements.CENTER
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = RowMeasure.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeSetters.CONSTRUCTOR
                val content = LayoutHelpers.materializerOf(rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Effects.updateNode(composerImpl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                Effects.updateNode(composerImpl, locals, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutGroups.invokeMaterialized(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val iconModifier = SizeModifiers.size(base, 18f)
                Images.image(Helpers.painterResource(composerImpl, 2131231077), "oauth icon", iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)
                LayoutModifiers.spacer(composerImpl, SizeModifiers.width(base, 8f))
                Texts.text(
                    StringResources.stringResource(composerImpl, 2131951651), null, textColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, AppTypography.MATERIAL.buttonStyle, composerImpl,
                    dirty and 0x380, 0, 65530
                )
                NodeGroups.endGroups(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = OauthHeaderRestart(textColor, changed)
            }
        }

        /**
         * Shows a count string followed by a space and label, where the space and label are in a
         * semi-bold span that keeps the base size and family. The style is 16 sp with 24 sp line
         * height. The count's decimal text is the only argument formatted into the string
         * resource. (dirty shl 3) and 0x70 moves slot 0 into slot 1, where annotatedText takes its
         * modifier.
         */
        @JvmStatic
        fun itemCountLabel(modifier: Modifier?, label: String, composer: Composer, count: Int, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(334197943)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInt(count)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(label)) 256 else 128)
            }
            val usedModifier: Modifier?
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val base = BaseModifier.INSTANCE
                val fontSize = Units.sp(16)
                val lineHeight = Units.sp(24)
                val fontFamily = Fonts.DEFAULT
                val weight = FontWeightValue.NORMAL
                val color = AppColors.textDefault(composerImpl)
                val style = TextStyleValue(color, fontSize, weight, fontFamily, 0L, 0, lineHeight, null, 16646104)
                val countText = StringResources.stringResourceWithArgs(2131951728, arrayOf<Any?>(count.toString()), composerImpl)
                val builder = AnnotatedBuilder()
                builder.append(countText)
                val spanStyle = style.spanStyle
                val baseFontSize = spanStyle.fontSize
                val boldWeight = FontWeightValue.SEMI_BOLD
                val labelStyle = builder.pushStyle(
                    SpanStyleValue(
                        0L, baseFontSize, boldWeight, null, null, spanStyle.fontFamily, null, 0L, null, null, null, 0L,
                        null, null, null, 65497
                    )
                )
                try {
                    builder.append(" ")
                    builder.append(label)
                } finally {
                    builder.pop(labelStyle)
                }
                Texts.annotatedText(
                    builder.toAnnotatedString(), base, AppColors.textDefault(composerImpl), 0L, spanStyle.fontStyle,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composerImpl,
                    (dirty shl 3) and 0x70, 0, 262120
                )
                usedModifier = base
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = LabelRestartBlock(usedModifier, label, count, changed)
            }
        }

        /**
         * Banner 60 high and full width, clipped to 12-radius corners and filled with the surface
         * color, measured through the constraint-layout sequence. BannerContent draws text inside
         * it. modifier is replaced with BaseModifier whenever the body runs, and that value goes
         * to the restart block.
         */
        @JvmStatic
        fun infoBanner(changed: Int, composer: Composer, modifier: Modifier?, text: String) {
            var usedModifier = modifier
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(1051697367)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                usedModifier = BaseModifier.INSTANCE
                val layoutModifier = FoundationModifiers.background(
                    Clips.clip(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(usedModifier, 1.0f), 60f),
                        RoundedShapes.rounded(12f)
                    ),
                    AppColors.surface(composerImpl), GraphicsHelpers.RECTANGLE
                )
                // startGroups opens the outer constraint group and the first remember group
                // together; expandToggle opens the same two groups one call at a time.
                val rememberedMeasurer = GroupStarts.startGroups(composerImpl, -270267587, -3687241)
                val empty = ComposerKeys.EMPTY
                val measurerValue = if (rememberedMeasurer === empty) ConstraintHelpers.createMeasurer(composerImpl) else rememberedMeasurer
                composerImpl.endGroup(false)
                val measurer = measurerValue as Measurer
                composerImpl.startReplaceableGroup(-3687241)
                val rememberedConstraints = composerImpl.rememberedValue()
                val constraintsValue = if (rememberedConstraints === empty) ConstraintHelpers.createConstraintScope(composerImpl) else rememberedConstraints
                composerImpl.endGroup(false)
                val constraintScope = constraintsValue as ConstraintScope
                composerImpl.startReplaceableGroup(-3687241)
                var remeasure = composerImpl.rememberedValue()
                if (remeasure === empty) {
                    remeasure = Effects.mutableStateOf(java.lang.Boolean.FALSE, SentinelValue.STRUCTURAL)
                    composerImpl.updateRememberedValue(remeasure)
                }
                composerImpl.endGroup(false)
                val measured = StateCollectors.constraintMeasure(constraintScope, remeasure as MutableStateValue, measurer, composerImpl)
                val measurePolicy = measured.first as MeasurePolicy
                val onHelpersChanged = measured.second as Function0<*>
                LayoutHelpers.multiMeasureLayout(
                    SemanticsModifiers.semantics(layoutModifier, false, LayoutSemantics(measurer, 6)),
                    ComposableLambdas.composableLambda(
                        composerImpl, -819894182,
                        BannerContent(constraintScope, onHelpersChanged, text, dirty)
                    ),
                    measurePolicy, composerImpl, 48
                )
                composerImpl.endGroup(false)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TextRestartBlock(usedModifier, text, changed, 5)
            }
        }

        /**
         * One line of body-style text in the default text color, with title resolved through the
         * composer. It skips when the title slot reads unchanged (dirty and 0x5b equals 18, which
         * is 2 + 16), bit 0 is clear and the composer is skipping.
         */
        @JvmStatic
        fun sectionTitle(modifier: Modifier?, title: TitleText, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(-1648875914)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            val usedModifier: Modifier?
            if ((dirty and 0x5b) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val base = BaseModifier.INSTANCE
                val titleText = title.resolve(composerImpl)
                val style = AppTypography.BODY
                Texts.text(
                    titleText, base, AppColors.textDefault(composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composerImpl, (dirty shl 3) and 0x70, 0, 65528
                )
                usedModifier = base
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = TitleRestart(usedModifier, title, changed, 1)
            }
        }

        /**
         * Delegates to IconRows.iconRow with a fixed icon resource, passing modifier, title and
         * onClick. (dirty and 0x7e) keeps the modifier and title slots in place. (dirty shl 9) and
         * 0x70000 moves onClick's slot from bits 7-9 to bits 16-18, slot 5, where onClick sits in
         * iconRow.
         */
        @JvmStatic
        fun clickableIcon(modifier: Modifier, title: TitleText, onClick: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as GroupComposer
            composerImpl.startRestartGroup(237202408)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                IconRows.iconRow(
                    modifier, title, 2131231031, null, false, onClick, null, composerImpl,
                    (dirty and 0x7e) or ((dirty shl 9) and 0x70000), 88
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(modifier, title, onClick, changed, 23)
            }
        }
    }
}
