/*
 * Packs twenty-three numbered bodies plus a fallback into one two-argument function object. The
 * caseIndex fixed at construction picks which body invoke runs, and firstCapture and secondCapture
 * carry the values that body casts to the types it expects. Most bodies take a Composer and a
 * number of change flags, skip themselves when the flags and the composer allow it, and otherwise
 * emit a screen, top bar, label, dialog or layout node. Case 2 instead takes a list of items and a
 * nullable Boolean and copies field values into those items. Callbacks are either remembered in
 * the composer and rebuilt only when their captured activity or function changes, or built fresh
 * on each run, and a caseIndex paired with the wrong captures fails with a ClassCastException at
 * the first cast of a capture.
 */
package app.prefs

import app.actions2.ActionDispatcher
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.image.MultiTaskFunction
import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.events.EventDetailsActivity
import com.jalbenia.tech.events.EventsActivity
import com.jalbenia.tech.gallery.GalleryActivity
import com.jalbenia.tech.news.ArticleDetailsActivity
import com.jalbenia.tech.news.NewsActivity
import com.jalbenia.tech.profile.settings.personal.PersonalSettingsActivity
import com.jalbenia.tech.review.ReviewListActivity
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import content.StateContent
import customer.CustomerSheetModel
import customer.SelectionState
import customer.SheetViewState
import cvc.RecollectionModel
import cvc.TabState
import app.util.DialogHost
import editing.EditableSheetModel
import forms.FieldCallback
import gallery.ActivityAction
import graphics.ColorConversions
import graphics.Palette
import groups.MaterializerHelper
import handlers.ActionCallback
import app.interop.MappedFunction1
import invokers.ActionInvoker
import kotlin.jvm.internal.Lambda
import labels.TextSource
import lambdas.ComposableLambdas
import layout.LayoutModifiers
import login.AuthRequestScreens
import main.MainActivityViewModel
import material.Label
import app.screens2.ScreenUtils
import modes.EmptyRecord
import node.NodeSetters
import outlines.ContentHelper
import payments.PaymentMethodsList
import popup.AppUtils
import popup.ErrorData
import popup.PositionCallback
import popup.StackMeasurePolicy
import rendering.FormRenderer
import resources.TextResources
import routing.AuthRequest
import runtime.NodeUpdater
import runtime.UpdaterScope
import screens.CustomerSheetScreens
import screens.UiComponents
import semantics.SemanticsModifiers
import sheet.SheetScreen
import sheet.TabsState
import sheet.TopBarState
import app.gallery.GalleryUiState
import app.ui.compose3.CardComposable
import tasks.TimedPayload
import text.TextAlignment
import theme.ThemeAccess
import theme.TypographyToken
import ui.ChildPlacement
import app.util.CommonHelpers
import app.util.ComposeHelpers
import app.ui4.ComposeUiHelpers
import app.util.ComposeUtils
import app.util.EventMapper
import ui.FieldKey
import app.util.FocusUtils
import ui.ListItems
import ui.NoteRecord
import ui.ReviewScreens
import app.util.TabComposables
import app.checkout.TaskRunner
import widgets.KeyHashHelper
import app.db.util.MapUtils
import widgets.WidgetModel

/**
 * Shared body for several composable contents and callbacks; [caseIndex] selects which one runs.
 */
class LargeCompositeRecord private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Takes the activity and request in a different order from the primary constructor: the
     * activity becomes firstCapture and the request becomes secondCapture. That matches the
     * activity-screen cases (0, 6, 7, 8, 11, 12, 13, 22), which cast firstCapture back to their
     * activity class and secondCapture to AuthRequest.
     */
    constructor(activity: ComponentActivity, request: AuthRequest, caseIndex: Int) : this(caseIndex, activity, request)
    /**
     * Here secondCapture comes first in the argument list and caseIndex comes second, so callers
     * must pass the value the chosen case reads as secondCapture before the index.
     */
    constructor(secondCapture: Any?, caseIndex: Int, firstCapture: Any?) : this(caseIndex, firstCapture, secondCapture)

    /**
     * In every case except 2, p1 is the Composer and p2 the boxed change flags. In case 2, p1 is
     * the item list and p2 the nullable checked value. Composable cases always return Unit; case 2
     * returns Unit only when it applied values and null otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Skip check: when the flags masked with 0xb equal 2 and the composer reports
                // skipping, the body is skipped to the end of its group and the content from the
                // last run stays in place. Every composable case below opens with this same check.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The replaceable group gives the remembered back callback its own slot, so the
                // slot read by rememberedValue below lines up on every run.
                composer.startReplaceableGroup(361443969)
                val activity = firstCapture as PersonalSettingsActivity
                val changed = composer.changed(activity)
                var onBack = composer.rememberedValue()
                // A new callback is built only when the activity instance changed or nothing was
                // stored yet (Composer.Empty); otherwise the stored one is reused, so
                // PersonalSettingsRoute receives the same lambda across recompositions.
                if (changed || onBack === Composer.Empty) {
                    onBack = MultiTaskFunction(activity, 1)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                ComposeHelpers.PersonalSettingsRoute(
                    null,
                    secondCapture as AuthRequest,
                    onBack as () -> Unit,
                    composer,
                    560
                )
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Both captures are Strings, and secondCapture is passed ahead of firstCapture,
                // followed by an empty argument array.
                TextResources.MenuIcon(
                    secondCapture as String,
                    firstCapture as String,
                    composer,
                    arrayOfNulls<Any>(0)
                )
                Unit
            }
            2 -> {
                val items = p1 as List<ListItems>
                // The variable is mutable because a value equal to placement.lastChecked is turned
                // into null below, and null means nothing is applied.
                var checked = p2 as Boolean?
                val placement = secondCapture as ChildPlacement
                // Only a changed value is applied; a repeated one counts as no change.
                if (checked != placement.lastChecked) {
                    // Storing the new value is what makes a repeat a no-op: two calls with true in
                    // a row apply values only on the first call, and a following false applies
                    // again.
                    placement.lastChecked = checked
                } else {
                    checked = null
                }
                // The targets are the placement's own item (unless excludeOwnItem is set) followed
                // by every passed item. An empty list with excludeOwnItem set leaves no targets,
                // so the loop below does nothing.
                val targets = listOfNotNull(if (!placement.excludeOwnItem) placement.ownItem else null) + items
                if (checked != null) {
                    // With true, the captured map is applied as it stands, or an empty map when
                    // none was captured. With false, each current key is reset to its default
                    // value.
                    val values: Map<*, *> = if (checked) {
                        (firstCapture as Map<*, *>?) ?: emptyMap<Any?, Any?>()
                    } else {
                        // Example: currentValues {Preserved: "a", Name: "b", Note: "c"} with
                        // defaultValues {Name: "x"} gives {Preserved: "a", Name: "x", Note: ""}.
                        // Preserved keeps its value, Name gets its default, and a key without a
                        // default becomes the empty string.
                        placement.currentValues.mapValues { entry ->
                            if (entry.key == FieldKey.Preserved) {
                                entry.value
                            } else {
                                placement.defaultValues[entry.key] ?: ""
                            }
                        }
                    }
                    for (target in targets) {
                        // Every target receives the same values map, in list order, starting with
                        // the own item when it is included.
                        target.applyValues(values)
                    }
                    Unit
                } else {
                    // A null result tells the caller that checked was null or repeated and nothing
                    // was applied.
                    null
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // showFormatted chooses between two branches. Each branch runs in its own keyed
                // replaceable group, so switching branches replaces that group's contents rather
                // than reusing the other branch's slots.
                val showFormatted = (secondCapture as TaskRunner).showFormatted
                val count = firstCapture as MutableState<*>
                val text: String
                if (showFormatted) {
                    val args = arrayOfNulls<Any>(1)
                    composer.startReplaceableGroup(1528385733)
                    // The count is first turned into text, then becomes the single argument of the
                    // formatted string built on the next line.
                    args[0] = CardComposable.stringResource(composer, (count.value as Number).toInt())
                    text = CardComposable.formattedString(2131953027, args, composer)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1528385923)
                    text = CardComposable.stringResource(composer, (count.value as Number).toInt())
                    composer.endReplaceableGroup()
                }
                // Both branches leave text assigned before HeaderText reads it.
                ComposeUtils.HeaderText(0, 6, composer, null, text, false)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val semanticModifier = SemanticsModifiers.semantics(Modifier, false, AppUtils.semanticsBlock)
                val errorData = secondCapture as ErrorData
                // Alpha is 1.0 only when errorData can calculate its position, and 0.0 otherwise.
                // The content is still laid out with the positioning callback attached, but stays
                // invisible until the position can be calculated.
                val contentModifier = ComposeUiHelpers.alpha(
                    LayoutModifiers.onPositioned(semanticModifier, PositionCallback(errorData, 1)),
                    if (errorData.canCalculatePosition) 1.0f else 0.0f
                )
                val visibleState = firstCapture as MutableState<*>
                // The content reads visibleState through StateContent and is wrapped under a fixed
                // key, so it is emitted inside the node built below.
                val content = ComposableLambdas.composableLambda(composer, 606497925, StateContent(visibleState, 7))
                composer.startReplaceableGroup(1406149896)
                val measurePolicy = StackMeasurePolicy.Default
                composer.startReplaceableGroup(-1323940314)
                // The key hash, the composition locals and the modifier materializer are taken
                // before the node starts, because the setters and helpers below consume them.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = NodeSetters.Constructor
                val materializer = LayoutModifiers.materializerOf(contentModifier)
                // Emits the layout node: creates or reuses it, then sets policy, locals and key hash.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                NodeUpdater.set(composer, localMap, NodeSetters.SetCompositionLocals)
                val setKeyHash = NodeSetters.SetKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash, so an unchanged hash skips the write on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                }
                // The modifier is materialized against the node through UpdaterScope before
                // ContentHelper runs the content. Both steps must follow the node setup above.
                MaterializerHelper.invokeAndStartGroup(0, materializer, UpdaterScope(composer), composer, 2058660585)
                ContentHelper.invokeAndEnd(6, content, composer, false, true)
                // These two calls close the groups opened by the two startReplaceableGroup calls
                // at the top of this case. Starts and ends must stay balanced and in order.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val onPaymentMethodSelected = firstCapture as MultiTaskFunction
                val viewModel = secondCapture as MainActivityViewModel
                // LoadingContent receives true and a TimedPayload holding the view model and the
                // payment-method callback. The payload is built anew on each run.
                CommonHelpers.LoadingContent(
                    true,
                    TimedPayload(viewModel, 3, onPaymentMethodSelected),
                    composer,
                    6
                )
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val activity = firstCapture as ReviewListActivity
                // Each !! throws a NullPointerException when the activity has no intent or the
                // extra is absent, so the launching intent must carry business_id, rating_score
                // and subtitle. The subtitle extra is used as the business name.
                val businessId = activity.intent!!.getStringExtra("business_id")!!
                val ratingScore = activity.intent!!.getStringExtra("rating_score")!!
                val businessName = activity.intent!!.getStringExtra("subtitle")!!
                composer.startReplaceableGroup(-353005600)
                val changed = composer.changed(activity)
                var onBack = composer.rememberedValue()
                // Same remember rule as in case 0: a new back callback is built only for a
                // different activity instance or an empty slot.
                if (changed || onBack === Composer.Empty) {
                    onBack = MappedFunction1(activity, 7)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                ReviewScreens.ReviewListScreen(
                    null,
                    businessId,
                    ratingScore,
                    businessName,
                    secondCapture as AuthRequest,
                    null,
                    onBack as () -> Unit,
                    composer,
                    32768
                )
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val activity = firstCapture as EventDetailsActivity
                // The intent must carry event_id; a missing intent or extra throws.
                val eventId = activity.intent!!.getStringExtra("event_id")!!
                composer.startReplaceableGroup(1500894375)
                val changed = composer.changed(activity)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = MappedFunction1(activity, 20)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                // The argument order differs from case 6: the flags and composer come first and
                // the AuthRequest last.
                UiComponents.EventDetailsScreen(
                    512,
                    composer,
                    null,
                    eventId,
                    null,
                    onBack as () -> Unit,
                    secondCapture as AuthRequest
                )
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val activity = firstCapture as EventsActivity
                // business_id must be present; a missing one throws, as in case 6.
                val businessId = activity.intent!!.getStringExtra("business_id")!!
                composer.startReplaceableGroup(1104884374)
                val changed = composer.changed(activity)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = MappedFunction1(activity, 21)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                EventMapper.EventsScreen(
                    512,
                    composer,
                    null,
                    businessId,
                    null,
                    onBack as () -> Unit,
                    secondCapture as AuthRequest
                )
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The sheet state is read from the MutableState during composition, so a new value
                // there makes this body run again with the new state.
                val sheetState = (firstCapture as MutableState<*>).value as SheetViewState
                val activity = secondCapture as CustomerSheetActivity
                val viewModel = activity.h()
                // Both callbacks bind CustomerSheetModel methods by name and JVM signature. The
                // object they bind to is fetched from the activity twice, once for each callback,
                // and both callbacks are rebuilt on every run.
                val onViewAction = ActionDispatcher(1, viewModel, CustomerSheetModel::class.java, "handleViewAction", "handleViewAction(Lcom/stripe/android/customersheet/SelmeNixViewAction;)V", 0, 5)
                val nameViewModel = activity.h()
                CustomerSheetScreens.SelmeNixScreen(
                    sheetState,
                    false,
                    null,
                    onViewAction,
                    ActionDispatcher(1, nameViewModel, CustomerSheetModel::class.java, "providePaymentMethodName", "providePaymentMethodName(Ljava/lang/String;)Ljava/lang/String;", 0, 6),
                    composer,
                    8
                )
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val tabState = secondCapture as MutableState<*>
                val header = (tabState.value as TabState).header
                val text = (tabState.value as TabState).text
                // The header, the text and the locked flag all come from the same state value;
                // enabled is true exactly when locked is false.
                val enabled = !(tabState.value as TabState).locked
                // handleViewAction is bound by name and signature to the model read from the
                // activity, and the binding is rebuilt on every run.
                val viewModel = (firstCapture as CvcRecollectionActivity).y.value as RecollectionModel
                NoteRecord.RecollectionScreen(
                    header,
                    text,
                    enabled,
                    ActionDispatcher(1, viewModel, RecollectionModel::class.java, "handleViewAction", "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/cvcrecollection/CvcRecollectionViewAction;)V", 0, 9),
                    composer,
                    0
                )
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                composer.startReplaceableGroup(1192457726)
                val activity = firstCapture as AuthActivity
                val changed = composer.changed(activity)
                var navigateBack = composer.rememberedValue()
                // Same remember rule as in case 0. The activity from firstCapture is also passed
                // to AuthScreen itself as its first argument.
                if (changed || navigateBack === Composer.Empty) {
                    navigateBack = MappedFunction1(activity, 26)
                    composer.updateRememberedValue(navigateBack)
                }
                composer.endReplaceableGroup()
                val request = secondCapture as AuthRequest
                AuthRequestScreens.AuthScreen(
                    firstCapture as AuthActivity,
                    request,
                    null,
                    null,
                    navigateBack as () -> Unit,
                    composer,
                    64
                )
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val activity = firstCapture as ArticleDetailsActivity
                // Unlike cases 6 to 8, a missing intent or article_id gives an empty id instead of
                // throwing.
                val id = activity.intent?.getStringExtra("article_id") ?: ""
                composer.startReplaceableGroup(941765501)
                val changed = composer.changed(activity)
                var navigateBack = composer.rememberedValue()
                if (changed || navigateBack === Composer.Empty) {
                    navigateBack = MappedFunction1(activity, 27)
                    composer.updateRememberedValue(navigateBack)
                }
                composer.endReplaceableGroup()
                ComposeUiHelpers.ArticleDetailsScreen(
                    512,
                    composer,
                    null,
                    id,
                    null,
                    navigateBack as () -> Unit,
                    secondCapture as AuthRequest
                )
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val activity = firstCapture as NewsActivity
                // Same fallback as case 12: an absent intent or business_id becomes an empty
                // string.
                val id = activity.intent?.getStringExtra("business_id") ?: ""
                composer.startReplaceableGroup(-1039279566)
                val changed = composer.changed(activity)
                var navigateBack = composer.rememberedValue()
                if (changed || navigateBack === Composer.Empty) {
                    navigateBack = MappedFunction1(activity, 28)
                    composer.updateRememberedValue(navigateBack)
                }
                composer.endReplaceableGroup()
                ComposeUiHelpers.NewsScreen(
                    512,
                    composer,
                    null,
                    id,
                    null,
                    navigateBack as () -> Unit,
                    secondCapture as AuthRequest
                )
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val data = secondCapture as SelectionState
                val enabled = data.enabled
                // Both callbacks wrap the same onAction, with variants 10 and 11, in separate
                // replaceable groups, so each keeps its own remembered slot. Each one is rebuilt
                // only when onAction is a different instance, as changedInstance reports.
                composer.startReplaceableGroup(-1770911929)
                val onAction = firstCapture as (Any?) -> Unit
                val firstChanged = composer.changedInstance(onAction)
                var navigateBack = composer.rememberedValue()
                if (firstChanged || navigateBack === Composer.Empty) {
                    navigateBack = FieldCallback(onAction, 10)
                    composer.updateRememberedValue(navigateBack)
                }
                composer.endReplaceableGroup()
                // The mode is always EmptyRecord.Default here, whatever the selection state holds.
                val mode = EmptyRecord.Default
                composer.startReplaceableGroup(-1770911575)
                val secondChanged = composer.changedInstance(onAction)
                var saveAction = composer.rememberedValue()
                if (secondChanged || saveAction === Composer.Empty) {
                    saveAction = FieldCallback(onAction, 11)
                    composer.updateRememberedValue(saveAction)
                }
                composer.endReplaceableGroup()
                // Enabled, items, selection, editing, removable and editable all come from the one
                // captured SelectionState.
                PaymentMethodsList.Content(
                    enabled,
                    data.items,
                    data.selectedItem,
                    data.editing,
                    null,
                    null,
                    navigateBack as (Any?) -> Unit,
                    mode,
                    data.removable,
                    data.editable,
                    saveAction as (Any?) -> Unit,
                    null,
                    null,
                    composer,
                    1220767808,
                    0,
                    6144
                )
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val state = secondCapture as SheetViewState
                val isLiveMode = state.isLiveMode()
                val isProcessing = state.isProcessing()
                val isEditing = state.isEditing()
                val hasEditableItems = CommonHelpers.hasEditableItems(state.savedItems(), state.canRemove(), state.canEdit())
                val screen = state.screen
                val showsBack = state.showsBack
                val icon = if (showsBack) 2131231522 else 2131231533
                val contentDescription = if (showsBack) 2131952968 else 2131953094
                val editMenuLabel = if (isEditing) 2131953013 else 2131953014
                // Example: with showsBack false, isEditing true and screen
                // MANAGE_SAVED_PAYMENT_METHODS with editable items, the bar gets the second icon
                // and description, the first edit label, and a visible edit menu. On any other
                // screen the menu is hidden whatever the items.
                val showEditMenu = (screen == SheetScreen.SELECT_SAVED_PAYMENT_METHODS || screen == SheetScreen.MANAGE_SAVED_PAYMENT_METHODS) &&
                    hasEditableItems
                // A live-mode sheet passes false in the third field, and a processing sheet passes
                // false in the last one.
                val topBarState = TopBarState(icon, contentDescription, !isLiveMode, showEditMenu, editMenuLabel, !isProcessing)
                // The back and edit callbacks are remembered in separate groups, both keyed on the
                // onAction instance, in the same way as in case 14.
                composer.startReplaceableGroup(1759560835)
                val onAction = firstCapture as (Any?) -> Unit
                val backChanged = composer.changedInstance(onAction)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = ActionCallback(onAction, 10)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1759561011)
                val editChanged = composer.changedInstance(onAction)
                var onEdit = composer.rememberedValue()
                if (editChanged || onEdit === Composer.Empty) {
                    onEdit = ActionCallback(onAction, 11)
                    composer.updateRememberedValue(onEdit)
                }
                composer.endReplaceableGroup()
                FocusUtils.TopBar(
                    0.0f,
                    8,
                    composer,
                    onBack as () -> Unit,
                    onEdit as () -> Unit,
                    topBarState
                )
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val map = firstCapture as Map<*, *>
                // The map from firstCapture is passed alongside the WidgetModel from
                // secondCapture.
                MapUtils.Render(secondCapture as WidgetModel, map, composer, 64)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The tabs state comes from secondCapture and the selection callback from
                // firstCapture, and both are passed straight through.
                TabComposables.Tabs(secondCapture as TabsState, firstCapture as (Any?) -> Unit, composer, 8)
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = a_2.o(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                val sheetModel = firstCapture as EditableSheetModel
                (secondCapture as FormRenderer).Content(sheetModel, modifier, composer, 56)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Unlike case 15, both callbacks here are built on every run rather than
                // remembered. They call handleBackPressed and toggleEditing on the captured model.
                val topBarState = (firstCapture as MutableState<*>).value as TopBarState
                val backModel = secondCapture as EditableSheetModel
                val onBack = ActionInvoker(0, backModel, EditableSheetModel::class.java, "handleBackPressed", "handleBackPressed()V", 0, 20)
                // editModel is the same captured object as backModel, cast a second time.
                val editModel = secondCapture as EditableSheetModel
                FocusUtils.TopBar(
                    0.0f,
                    8,
                    composer,
                    onBack,
                    ActionInvoker(0, editModel, EditableSheetModel::class.java, "toggleEditing", "toggleEditing()V", 0, 21),
                    topBarState
                )
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The text source is resolved during composition before it is handed to
                // ButtonLabel, together with a value read from the captured PrimaryButton.
                ComposeHelpers.ButtonLabel(
                    UiComponents.resolve(secondCapture as TextSource, composer),
                    (firstCapture as PrimaryButton).A,
                    composer,
                    0
                )
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val colorValue = secondCapture as Int?
                val textColor = if (colorValue != null) {
                    ColorConversions.fromArgb(colorValue)
                } else {
                    Palette.Default
                }
                // The caption style is read from the current theme through the composer, so a
                // theme change restyles the label.
                val textStyle = ThemeAccess.textStyle(TypographyToken.Caption, composer)
                val padding = 4.0f
                val modifier = a_2.n(Modifier, padding, padding, padding, 5)
                val alignment = TextAlignment(3)
                // firstCapture is the label text. Only the text, modifier, colour, alignment and
                // style are set, and the other parameters stay at zero, false or null.
                Label.Text(
                    firstCapture as String,
                    modifier,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    alignment,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    65016
                )
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val activity = firstCapture as GalleryActivity
                // The intent must carry id, type and toolbar_title; any missing one throws, as in
                // case 6.
                val id = activity.intent!!.getStringExtra("id")!!
                val type = activity.intent!!.getStringExtra("type")!!
                val title = activity.intent!!.getStringExtra("toolbar_title")!!
                composer.startReplaceableGroup(-2125186994)
                val changed = composer.changed(activity)
                var onBack = composer.rememberedValue()
                // Same remember rule as in case 0, wrapping the activity in an ActivityAction.
                if (changed || onBack === Composer.Empty) {
                    onBack = ActivityAction(activity, 13)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                ScreenUtils.GalleryScreen(
                    null,
                    id,
                    type,
                    title,
                    secondCapture as AuthRequest,
                    null,
                    onBack as () -> Unit,
                    composer,
                    32768
                )
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 22, negatives included, lands here. It shows a dialog
                // with the GalleryUiState content, using firstCapture as its () -> Unit callback.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                DialogHost.Show(
                    (secondCapture as GalleryUiState).content,
                    firstCapture as () -> Unit,
                    composer,
                    0
                )
                Unit
            }
        }
    }
}
