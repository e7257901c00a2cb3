/*
 * Renders one of six sheet or row bodies from five stored arguments, with switchKind choosing the
 * body inside invoke. Each branch casts the untyped slots to the types it needs, reads Compose
 * state where a slot holds a MutableState, and calls one composable. The composables are a
 * saved-payment row's trailing content, an NFC sheet, a constraint-measured card, an item list
 * sheet, a titled section sheet and a scaling sheet. Callers must fill the slots in the order the
 * chosen branch expects, because a mismatch only surfaces as a ClassCastException at invocation.
 * Remembered values are read and written through explicit replaceable groups, so the start and end
 * calls must stay balanced.
 */
package app.actions3

import accessibility.AccessibilityModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cardcontent.CardContentLambda
import cardlayout.MeasurerSemanticsLambda
import com.jalbenia.tech.nfc.NfcViewModel
import composables.ComposableLambdas
import constraints.LayoutConstraintScope
import constraints.LayoutMeasurer
import dismissal.DismissingLambda
import groupsupport.NestedGroups
import itemlist.ItemListController
import itemlist.ItemListState
import itemlist.ItemSelectLambda
import itemsheet.ItemSheets
import kotlin.jvm.internal.Lambda
import listscroll.ListScrollHolder
import measuring.LayoutPolicy
import measuring.Layouts
import nfcscreens.NfcSheets
import nfcsheet.NfcSheetDismissLambda
import nfcsheet.NfcSheetState
import nfcsheet.NfcViewModelLambda
import paymentmodel.SavedPaymentOption
import paymentrows.SavedPaymentRows
import runtimesupport.GroupTransitions
import scaffoldlambdas.ScaffoldSheetLambda
import screens.ConstraintMeasurePolicies
import screens.ScalingSheetContent
import sectionsheet.SectionSheets
import selectionflow.SelectionCoordinator
import sheet.BottomSheetController
import sheetconfigs.SheetConfig
import sheetmodels.SheetModel
import app.data.config.ResourceText
import sheettext.TitledItems
import statehandlers.StateLambda
import tasks.SheetTaskScope

/**
 * The slots are positional, and what each one means depends on switchKind; any switchKind other
 * than 0 to 4 takes the final scaling-sheet branch.
 */
public class SheetContentLambda(
    @JvmField public val firstArg: Any?,
    @JvmField public val secondArg: Any?,
    @JvmField public val thirdArg: Any?,
    @JvmField public val fourthArg: Any?,
    @JvmField public val fifthArg: Any?,
    @JvmField public val switchKind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is never read. p2 must be the Composer, and every branch except 3 also needs p3 to be a
     * Number that carries the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (switchKind) {
            0 -> {
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer may skip: keep the previous content.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val primaryHandler = thirdArg as RowStateHandler
                    val secondaryHandler = fourthArg as RowStateHandler
                    val rowConfig = secondArg as PaymentRowConfig
                    val rowAction = fifthArg as RowActionLambda
                    // The slots are unpacked in a different order than the call uses them:
                    // firstArg is the option, secondArg the row config, thirdArg and fourthArg the
                    // two state handlers, and fifthArg the row action.
                    SavedPaymentRows.trailingContent(
                        firstArg as SavedPaymentOption,
                        rowConfig,
                        primaryHandler,
                        secondaryHandler,
                        rowAction,
                        composer,
                        8,
                    )
                }
            }
            1 -> {
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The NFC state is read through MutableState.value during composition, so
                    // Compose records the read and a later change to that state re-runs this
                    // branch with the new value.
                    val nfcAction = (firstArg as MutableState<*>).value as NfcSheetState
                    val scope = secondArg as SheetTaskScope
                    val sheetController = thirdArg as BottomSheetController
                    val onDismiss = fourthArg as Function0<Unit>
                    // The dismiss lambda is not remembered; it is rebuilt on every run from the
                    // task scope, the sheet controller and the caller's onDismiss.
                    val key = NfcSheetDismissLambda(scope, sheetController, onDismiss, 0)
                    val model = fifthArg as NfcViewModel
                    NfcSheets.nfcSheetContent(nfcAction, key, NfcViewModelLambda(model, 1), composer, 0)
                }
            }
            2 -> {
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.c,
                        16f,
                        0.0f,
                        2,
                    )
                    // The measurer comes from the remembered slot when one exists; the helper call
                    // produces one only while the slot is still Composer.Empty.
                    val rememberedMeasurer = NestedGroups.startAndReadRemembered(composer, -270267587, -3687241)
                    val measurerValue = if (rememberedMeasurer === Composer.Empty) {
                        io.intercom.android.sdk.activities.a_2.f(composer)
                    } else {
                        rememberedMeasurer
                    }
                    // This end call and the one at the end of the branch have no start in this
                    // method, so they close groups opened before them; the two explicit starts
                    // below each pair with the end that follows their lookup. Removing or
                    // reordering any of these calls unbalances the composer's groups.
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as LayoutMeasurer
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope === Composer.Empty) {
                        io.intercom.android.sdk.activities.a_2.e(composer)
                    } else {
                        rememberedScope
                    }
                    composer.endReplaceableGroup()
                    val constraintScope = scopeValue as LayoutConstraintScope
                    composer.startReplaceableGroup(-3687241)
                    // The flag is created once as false and stored, so every later run hands the
                    // same state object to rememberPolicy.
                    var remeasureState = composer.rememberedValue()
                    if (remeasureState === Composer.Empty) {
                        remeasureState = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureState)
                    }
                    composer.endReplaceableGroup()
                    // rememberPolicy returns a pair: the measure policy for the layout, and a
                    // no-argument callback that the card content receives as onHelpersChanged.
                    val policyPair = ConstraintMeasurePolicies.rememberPolicy(
                        constraintScope,
                        remeasureState as MutableState<Boolean>,
                        measurer,
                        composer,
                    )
                    val measurePolicy = policyPair.first as LayoutPolicy
                    val onHelpersChanged = policyPair.second as Function0<Unit>
                    // Wraps the padded modifier with a semantics lambda built over the same
                    // measurer that the policy uses.
                    val semanticsModifier = AccessibilityModifiers.withSemantics(
                        modifier,
                        false,
                        MeasurerSemanticsLambda(measurer, 0),
                    )
                    val firstText = firstArg as String
                    val secondText = secondArg as String
                    val thirdText = thirdArg as String
                    val fourthText = fourthArg as String
                    val fifthText = fifthArg as String
                    // All five slots must be Strings here; they go to the card content together
                    // with the constraint scope, inside a composable lambda created under a fixed
                    // key.
                    Layouts.multiMeasureLayout(
                        semanticsModifier,
                        ComposableLambdas.create(
                            composer,
                            -819894182,
                            CardContentLambda(
                                constraintScope,
                                onHelpersChanged,
                                firstText,
                                secondText,
                                thirdText,
                                fourthText,
                                fifthText,
                                1,
                            ),
                        ),
                        measurePolicy,
                        composer,
                        48,
                    )
                    composer.endReplaceableGroup()
                }
            }
            3 -> {
                // This branch never checks the changed flags and never skips, so it runs in full
                // on every invocation; a null item list is shown as an empty one.
                val items = (secondArg as ItemListState).items
                val list = items ?: emptyList()
                val expanded = (fourthArg as MutableState<*>).value as Boolean
                val visibleState = fifthArg as MutableState<Boolean>
                val visible = visibleState.value as Boolean
                composer.startReplaceableGroup(1571704954)
                // The dismiss and close callbacks are only created while their slots are empty.
                // They therefore keep the visibleState they first captured, even if fifthArg later
                // holds a different state.
                var dismissValue = composer.rememberedValue()
                if (dismissValue === Composer.Empty) {
                    dismissValue = StateLambda(visibleState, 23)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<Unit>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1571708988)
                val controller = thirdArg as ItemListController
                // The select callback is rebuilt whenever composer.changed reports a new
                // controller, so it follows the current controller; it also captures visibleState.
                val controllerChanged = composer.changed(controller)
                var selectValue = composer.rememberedValue()
                if (controllerChanged || selectValue === Composer.Empty) {
                    selectValue = ItemSelectLambda(controller, visibleState, 1)
                    composer.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Function1<Any?, Unit>
                // The result is treated as the close callback's remembered slot and is
                // Composer.Empty on the first run, just like the reads above.
                var closeValue = GroupTransitions.endThenStartGroup(composer, false, 1571714811)
                if (closeValue === Composer.Empty) {
                    closeValue = StateLambda(visibleState, 24)
                    composer.updateRememberedValue(closeValue)
                }
                val onClose = closeValue as Function0<Unit>
                composer.endReplaceableGroup()
                ItemSheets.itemSheetContent(
                    firstArg as ListScrollHolder,
                    list,
                    expanded,
                    visible,
                    onDismiss,
                    onSelect,
                    onClose,
                    composer,
                    1597504,
                )
            }
            4 -> {
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The section title is a resource text with no format arguments, paired with
                    // the list from firstArg; sectionSheet receives null as its first argument.
                    val resolvedValue = ResourceText(2131951852, arrayOf<Any>())
                    val list = firstArg as List<*>
                    val section = TitledItems(resolvedValue, list)
                    val onSuccess = secondArg as SelectionCoordinator
                    val scope = thirdArg as SheetTaskScope
                    val sheetController = fourthArg as BottomSheetController
                    val onAlertDismiss = fifthArg as Function0<Unit>
                    // The success handler, task scope, sheet controller and alert dismissal all go
                    // into one DismissingLambda that is built anew on each run.
                    SectionSheets.sectionSheet(
                        null,
                        section,
                        DismissingLambda(onSuccess, scope, sheetController, onAlertDismiss, 12),
                        composer,
                        64,
                    )
                }
            }
            else -> {
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fifthArg is passed on as the MutableState object itself rather than its
                    // value; this branch never reads .value, so it does not subscribe to that
                    // state.
                    val remembered = fifthArg as MutableState<*>
                    val scope = thirdArg as SheetTaskScope
                    val sheetController = fourthArg as BottomSheetController
                    val sheetLambda = ScaffoldSheetLambda(scope, sheetController, remembered, 5)
                    val sheetConfig = secondArg as SheetConfig
                    ScalingSheetContent.content(
                        null,
                        firstArg as SheetModel,
                        sheetConfig,
                        sheetLambda,
                        composer,
                        0,
                        1,
                    )
                }
            }
        }
        return Unit
    }
}
