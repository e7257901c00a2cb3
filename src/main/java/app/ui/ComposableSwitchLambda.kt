/*
 * Packs the arguments of one of many composable calls into a single Function2<Composer, Int, Unit>
 * and replays that call when invoked with a Composer. A constructor stores a case number, five
 * untyped slots and an Int, and invoke casts the slots back in a per-case order and passes them to
 * the chosen composable. Most branches forward the stored Int as changed flags with its lowest bit
 * set. Cases 9, 26 and 27 instead build ConstraintLayout content directly: they emit layout nodes,
 * remember one constraint block per reference and call back when the scope's helpers hash changes.
 * For each case, the slot order a constructor writes and the casts invoke reads form one contract
 * and must be edited together. The file-level Suppress lets the code reference Compose members
 * that Kotlin visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui

import account.DeleteAccountState
import app.actions3.ActionInvoker
import app.ui.NavigationAction
import actions.OrderRef
import actions.WalletBasketCallable
import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.CallbackLambda
import app.ui.compose3.CardComposable
import checkout.CheckoutSection
import app.checkout.CheckoutSummaryScreen
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.jalbenia.tech.checkout.CheckoutSummaryViewModel
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel
import com.jalbenia.tech.nfc.NfcViewModel
import common.ComposeHelpers
import confirm.ConfirmBody
import delivery.DeliveryInfo
import details.DetailsState
import detailscard.DetailsCard
import dispatch.Dispatch
import foodpager.FoodPagerEvents
import imagecard.ImageCardConstraints
import info.InfoScreen
import items.ItemState
import labelfield.LabelField
import labels.LabelState
import labels.LabelStyle
import lambdas.ActionLambda
import locationpane.LocationPaneEvents
import app.location.sheet.LocationSinglePane
import map.MapContent
import mapstate.MapViewState
import app.menu3.MenuActionLambda
import menuselector.MenuSelectorBodyState
import app.menu.selector.MenuSelectorBottomSheetEvents
import app.menu.selector.MenuSelectorUiState
import app.payment2.PaymentMethod
import navgraph.ComposeNavGraph
import navigation.AuthRequest
import nfcflow.ConstraintBlock
import nfcflow.NfcRenderState
import nfcflow.RefConstraintBlock
import app.location.sheet.DispatchLambda
import orderrow.OrderRowConstraints
import orderrow.OrderRowDimens
import paymentlist.PaymentListEvents
import paymentlist.PaymentListState
import paymentoptions.PaymentOption
import paymentsheet.PaymentSheetHelpers
import app.payment.widget.ConstraintLambda
import app.payment.widget.ConstraintSetBlock
import paymentwidget.EditState
import app.payment.widget.PaymentMethodsWidgetEvents
import placelist.PlaceListState
import app.places.PlaceListLayouts
import ratings.RatingCallbacks
import app.review.ui.HeaderUiState
import reviews.RatingSummary
import reviews.RatingSummaryState
import reviews.ReviewBottomSheet
import reviews.ReviewEvents
import reviews.ReviewSheetState
import screenhelpers.ScreenHelpersNavigate
import screens.FoodCategoryPage
import screens.ScreenWrapper
import search.SearchFilterState
import searchfilters.SearchFilters
import selector.MenuSelector
import sorting.SortSelection
import app.data.config.ResourceText
import texts.TextSource
import texts.Texts
import texts.UrlImage
import app.ui.compose2.AppColors
import theme.AppFonts
import theme.AppIconButton
import theme.AppIconColors
import theme.AppTextStyles
import theme.PairConstraintLambda
import wallet.WalletEvents
import app.wallet.menu.WalletScreen
import app.wallet.menu.WalletUiState
import widgets.DeleteAccountContent
import widgets.PaymentList
import java.io.Serializable

/**
 * Dispatches on [caseId] and renders the matching composable screen or section.
 */
class ComposableSwitchLambda private constructor(
    val caseId: Int,
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val p5: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Case 3 keeps the arguments in call order: padding in p0, block in p1, onChange in p2,
     * onConfirm in p3, onDismiss in p4 and the flags in p5, which is the order case 3 of invoke
     * reads back.
     */
    constructor(
        padding: PaddingValues,
        block: ConstraintBlock,
        onChange: Function1<*, *>,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int
    ) : this(3, padding, block, onChange, onConfirm, onDismiss, changed)

    /**
     * Picks the branch by caseId and casts each slot to the type that branch expects, so a slot
     * filled with another type throws ClassCastException here rather than at construction. Only
     * cases 9, 11, 26 and 27 read the changed argument; every other branch ignores it and uses the
     * flags stored in p5. An id outside 0 to 28 falls through to the review sheet branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            // Re-issues the navigation graph call with the stored arguments. p5 or 1 sets the
            // lowest flag bit before updateChangedFlags adjusts the rest, so stored flags of 0x30
            // are handed to updateChangedFlags as 0x31. The same pattern repeats in the
            // single-call branches below.
            0 -> ComposeNavGraph(p0 as AuthRequest, p1 as String, p4 as Modifier, p3 as String, p2 as Function1<*, *>, composer, updateChangedFlags(p5 or 1))
            // Reads p3 first because the case 1 constructor moved the Activity there; p0, p4, p1
            // and p2 then restore navigator, modifier, text and callback to the callee's order.
            1 -> ScreenHelpersNavigate(p3 as Activity, p0 as AuthRequest, p4 as Modifier, p1 as String, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            2 -> PaymentSheetHelpers.BindPaymentMethods(p0 as PaymentMethod, p1 as OrderRef, p3 as ActionInvoker, p4 as ActionInvoker, p2 as NavigationAction, composer, updateChangedFlags(p5 or 1))
            3 -> ConfirmBody(p0 as PaddingValues, p1 as ConstraintBlock, p2 as Function1<*, *>, p3 as () -> Unit, p4 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            4 -> ScreenWrapper(p4 as Modifier, p0 as SheetState, p1 as NfcViewModel, p3 as () -> Unit, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            // p4 is a Function1 here, not a Modifier, so constructors that put a Modifier in p4 do
            // not fit case 5.
            5 -> CardComposable(p1 as String, p0 as List<*>, p3 as ItemState, p2 as () -> Unit, p4 as Function1<*, *>, composer, updateChangedFlags(p5 or 1))
            6 -> WalletScreen.WalletContent(p4 as Modifier, p0 as WalletUiState, p1 as WalletBasketCallable, p3 as WalletEvents, p2 as EventLambda, composer, updateChangedFlags(p5 or 1))
            7 -> PaymentSheetHelpers.LabelText(p4 as Modifier, p0 as TextStyle, p1 as String, p3 as String, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            // p0 is cast to Int? and may hold null; the other slots are cast to non-null types and
            // throw on null.
            8 -> LabelField(p4 as Modifier, p1 as String, p0 as Int?, p3 as String, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            9 -> {
                // Skip test for a composable lambda: masking with 0xb keeps bits 0, 1 and 3 of
                // changed, and a result of exactly 2 lets a skipping composer jump past the whole
                // group. For example, changed = 6 gives 6 and 0xb = 2 and may skip, while changed
                // = 3 gives 3 and always runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    // Returns before any group is started, so no start and end calls are left
                    // unpaired.
                    return
                }
                // Image plus a column with title and subtitle, laid out by the constraint scope.
                val scope = p0 as ConstraintLayoutScope
                // The hash is read before reset so that, once all children have registered their
                // constraints, the two values can be compared and the callback in p4 fired only
                // when the helpers differ.
                val previousHelpersHashCode = scope.helpersHashCode
                // Clears what the scope gathered on the previous run, so refs and constraints are
                // collected afresh on every composition.
                scope.reset()
                // Every startReplaceableGroup below uses a fixed key and is closed by a matching
                // endReplaceableGroup in reverse order; adding or removing one call without its
                // partner breaks the composer's group structure.
                composer.startReplaceableGroup(707043137)
                val (imageRef, textRef) = scope.createRefs()
                with(scope) {
                    // Flags for UrlImage take bits 4 to 6 of p5 and shift them into bits 7 to 9
                    // (mask 0x380), the slot of its third argument, which is the image URL from
                    // p1.
                    UrlImage(Modifier.constrainAs(imageRef, ImageCardConstraints.image), 0.0f, p1 as String, composer, p5 shl 3 and 0x380)
                    composer.startReplaceableGroup(-1085560013)
                    // The text block is rebuilt only on first composition, when the remembered
                    // slot is Composer.Empty, or when imageRef differs from the previous run.
                    // Otherwise the same RefConstraintBlock instance is reused, so constrainAs
                    // receives the same object.
                    val imageRefChanged = composer.changed(imageRef)
                    var textConstraints = composer.rememberedValue()
                    if (imageRefChanged || textConstraints === Composer.Empty) {
                        textConstraints = RefConstraintBlock(imageRef, 18)
                        composer.updateRememberedValue(textConstraints)
                    }
                    composer.endReplaceableGroup()
                    val columnModifier = Modifier.constrainAs(textRef, textConstraints as ConstrainScope.() -> Unit)
                    composer.startReplaceableGroup(-483455358)
                    // Column measure policy with center arrangement and start alignment;
                    // everything from here to endNode emits that column node directly.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.Start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = modifierMaterializerOf(columnModifier)
                    // A new ComposeUiNode is created only while the composer is inserting; on
                    // recomposition the existing node is reused, and the policy and composition
                    // locals are set on it either way.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is written to the node on insert, or when the
                    // remembered hash differs from the current one, so an unchanged hash costs no
                    // update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    // Applies the materialized column modifier, including the constraint from
                    // textConstraints, before the child texts are emitted.
                    materialized(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val titleModifier = Modifier.fillMaxWidth(1.0f)
                    val titleStyle = AppTextStyles.title
                    val titleColor = AppColors.primaryText(composer)
                    // Title: one line, ellipsized, full width. Its flags move bits 7 to 9 of p5
                    // into bits 1 to 3 for the first argument and add 0x30 for the modifier slot.
                    Text(p3 as String, titleModifier, titleColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Ellipsis, false, 1, 0, null,
                        titleStyle, composer, p5 shr 6 and 0xe or 0x30, 3120, 55288)
                    val subtitleModifier = Modifier.fillMaxWidth(1.0f)
                    val subtitleColor = AppColors.secondaryText(0.0f, composer, 1)
                    val subtitleStyle = AppTextStyles.subtitle
                    // The subtitle uses the same layout, taking bits 10 to 12 of p5 for its first
                    // argument.
                    Text(p2 as String, subtitleModifier, subtitleColor, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Ellipsis, false, 1, 0, null,
                        subtitleStyle, composer, p5 shr 9 and 0xe or 0x30, 3120, 55288)
                    // Closes, in order, the content group, the node, and the three groups opened
                    // at keys -1323940314, -483455358 and 707043137.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Runs after all groups close and fires p4 only when the children changed the
                    // helpers hash relative to the value saved before reset.
                    if (helpersHashCode != previousHelpersHashCode) {
                        (p4 as () -> Unit).invoke()
                    }
                }
            }
            10 -> LocationSinglePane(p4 as Modifier, p0 as AuthRequest, p1 as LocationSinglePaneViewModel, p3 as LocationPaneEvents, p2 as DispatchLambda, composer, updateChangedFlags(p5 or 1))
            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Here p5 holds the resId passed to the constructor, not flags, so InfoScreen gets
                // a fixed flag value and nulls for two arguments; the skip test above uses the
                // invoke argument instead.
                InfoScreen(p1 as String, p3 as String, p5, p4 as String, null, p0 as AuthRequest, null, p2 as () -> Unit, composer, 262144)
            }
            12 -> DetailsCard(p3 as DetailsState, p0 as AuthRequest, p4 as Modifier, p2 as CallbackLambda, p1 as String, composer, updateChangedFlags(p5 or 1))
            13 -> PaymentList(p0 as PaymentOption, p1 as PaymentListState, p3 as PaymentListEvents, p2 as PaymentOption, p4 as Modifier, composer, updateChangedFlags(p5 or 1))
            14 -> PlaceListLayouts.PlaceItemList(p4 as Modifier, p1 as String, p0 as List<*>, p3 as PlaceListState, p2 as Function1<*, *>, composer, updateChangedFlags(p5 or 1))
            15 -> SearchFilters(p0 as SearchFilterState, p4 as Modifier, p1 as SortSelection, p3 as () -> Unit, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            16 -> MapContent(p4 as Modifier, p0 as LatLngBounds, p1 as LatLng, p3 as MapViewState, p2 as List<*>, composer, updateChangedFlags(p5 or 1))
            17 -> FoodCategoryPage(p4 as Modifier, p1 as String, p3 as String, p0 as FoodPagerViewModel, p2 as FoodPagerEvents, composer, updateChangedFlags(p5 or 1))
            18 -> DeleteAccountContent(p4 as Modifier, p0 as DeleteAccountState, p1 as ActionLambda, p3 as EventLambda, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            19 -> ComposeHelpers.TitledLabel(p0 as LabelState, p1 as LabelStyle, p4 as Modifier, p3 as () -> Unit, p2 as ComposableLambda, composer, updateChangedFlags(p5 or 1))
            20 -> MenuSelector.MenuSelectorSheet(p4 as Modifier, p0 as MenuSelectorUiState, p1 as MenuSelectorBottomSheetEvents, p3 as () -> Unit, p2 as MenuActionLambda, composer, updateChangedFlags(p5 or 1))
            21 -> MenuSelector.MenuSelectorBody(p4 as Modifier, p0 as MenuSelectorBodyState, p1 as Function1<*, *>, p3 as () -> Unit, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
            22 -> Dispatch.Render(p0 as NfcRenderState, p4 as Modifier, p1 as Function1<*, *>, p3 as Function1<*, *>, p2 as Function1<*, *>, composer, updateChangedFlags(p5 or 1))
            23 -> CheckoutSummaryScreen.CheckoutSummaryContent(p4 as Modifier, p0 as CheckoutSummaryViewModel, p1 as CheckoutLambda, p3 as EventLambda, p2 as Function1<*, *>, composer, updateChangedFlags(p5 or 1))
            // p4 is a () -> Unit here and p3 a SheetState, so the generic constructors that put a
            // Modifier in p4 do not fit case 24.
            24 -> CheckoutSummaryScreen.SectionCard(p0 as CheckoutSection, p1 as DeliveryInfo, p3 as SheetState, p4 as () -> Unit, p2 as List<*>, composer, updateChangedFlags(p5 or 1))
            25 -> {
                // Unlike the other branches, the lowest bit is set after updateChangedFlags rather
                // than before. The stored ComposableLambda is then called with p1, p3, p4 and p2
                // as its four arguments.
                val updatedFlags = updateChangedFlags(p5) or 1
                (p0 as ComposableLambda).invoke(p1, p3, p4, p2, composer, updatedFlags)
            }
            26 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Edit toggle, action text, title, animated content and a bottom spacer.
                val scope = p0 as ConstraintLayoutScope
                // Same helpers-hash bracket as case 9, but here the callback comes from p1.
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                composer.startReplaceableGroup(1678248222)
                // Later constraint blocks capture earlier refs: the action and title depend on
                // buttonRef, the content on titleRef and the spacer on contentRef.
                val (buttonRef, actionRef, titleRef, contentRef, spacerRef) = scope.createRefs()
                with(scope) {
                    val buttonModifier = Modifier.constrainAs(buttonRef, ConstraintSetBlock.toggleButton)
                    val state = p3 as EditState
                    // The drawable id switches with isEditing, but the button's click always goes
                    // to events.onClose whichever icon shows.
                    val iconRes = if (state.isEditing) 2131231031 else 2131231056
                    val iconTint = AppColors.iconTint(0.0f, composer, 1)
                    val events = p4 as PaymentMethodsWidgetEvents
                    val onClose = events.onClose
                    AppIconButton(buttonModifier, 0, iconRes, iconTint, 0L, null, false, onClose, composer, 48, 112)
                    val isEditing = state.isEditing
                    // Alpha animates to 0 while editing and back to 1 otherwise, so the action
                    // text fades out but still occupies its constrained space.
                    val fadedModifier = Modifier.alpha(
                        animateFloatAsState(if (isEditing) 0.0f else 1.0f, null, 0.0f, "edit-alpha", null, composer, 3072, 22).value
                    )
                    composer.startReplaceableGroup(1855272748)
                    val buttonRefChanged = composer.changed(buttonRef)
                    var actionConstraints = composer.rememberedValue()
                    if (buttonRefChanged || actionConstraints === Composer.Empty) {
                        actionConstraints = ConstraintLambda(buttonRef, 2)
                        composer.updateRememberedValue(actionConstraints)
                    }
                    composer.endReplaceableGroup()
                    val actionModifier = fadedModifier.constrainAs(actionRef, actionConstraints as ConstrainScope.() -> Unit)
                    val actionText = ResourceText(2131952745)
                    composer.startReplaceableGroup(1855279477)
                    // Decides from bits 4 to 6 of p5 whether onAction must be rebuilt. Bits 0b010
                    // (0x20) give (0x20 and 0x30) == 32, so it is rebuilt without asking. 0b001 or
                    // 0b011 make neither test true, so the remembered callback is kept. A value of
                    // 0, or one with bit 6 set, makes the xor exceed 32 and defers to
                    // changed(events) on the Composer stored in p2.
                    val eventsChanged = (p5 and 0x70 xor 0x30) > 32 && (p2 as Composer).changed(events) || (p5 and 0x30) == 32
                    var onAction = composer.rememberedValue()
                    if (eventsChanged || onAction === Composer.Empty) {
                        onAction = ActionLambda(events, 29)
                        composer.updateRememberedValue(onAction)
                    }
                    composer.endReplaceableGroup()
                    // ActionText gets a fixed string resource and the state's actionState; its
                    // click runs the remembered ActionLambda built from events.
                    MenuSelector.ActionText(actionModifier, actionText, state.actionState, onAction as () -> Unit, composer, 64, 0)
                    composer.startReplaceableGroup(1855284383)
                    val buttonRefChangedForTitle = composer.changed(buttonRef)
                    var titleConstraints = composer.rememberedValue()
                    if (buttonRefChangedForTitle || titleConstraints === Composer.Empty) {
                        // Title constraints, like the action's, depend only on buttonRef and are
                        // recreated when that reference changes.
                        titleConstraints = ConstraintLambda(buttonRef, 3)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    composer.endReplaceableGroup()
                    val titleModifier = Modifier.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit)
                    val title = state.title.resolve(composer)
                    val titleStyle = AppTextStyles.label
                    Text(title, titleModifier, AppColors.iconTint(0.0f, composer, 1), TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextAlign.Start, TextUnit.Unspecified, TextOverflow.Ellipsis,
                        false, 1, 0, null, titleStyle, composer, 0, 3120, 54776)
                    composer.startReplaceableGroup(1855301804)
                    val titleRefChanged = composer.changed(titleRef)
                    var contentConstraints = composer.rememberedValue()
                    if (titleRefChanged || contentConstraints === Composer.Empty) {
                        contentConstraints = ConstraintLambda(titleRef, 4)
                        composer.updateRememberedValue(contentConstraints)
                    }
                    composer.endReplaceableGroup()
                    val contentModifier = Modifier.constrainAs(contentRef, contentConstraints as ConstrainScope.() -> Unit)
                    // AnimatedContent switches its content on isEditing. The content lambda, built
                    // from state and events, is wrapped by composableLambda under a fixed key.
                    AnimatedContent(isEditing, contentModifier, null, null, "content", null, composableLambda(composer, -1940031156, true, ContentLambda(state, 24, events)),
                        composer, 1597440, 44)
                    // A 16 dp full-width spacer is positioned relative to contentRef through a
                    // block rebuilt only when that reference changes.
                    val spacerModifier = Modifier.fillMaxWidth(1.0f).height(16.dp)
                    composer.startReplaceableGroup(1855326942)
                    val contentRefChanged = composer.changed(contentRef)
                    var spacerConstraints = composer.rememberedValue()
                    if (contentRefChanged || spacerConstraints === Composer.Empty) {
                        spacerConstraints = ConstraintLambda(contentRef, 5)
                        composer.updateRememberedValue(spacerConstraints)
                    }
                    composer.endReplaceableGroup()
                    Spacer(spacerModifier.constrainAs(spacerRef, spacerConstraints as ConstrainScope.() -> Unit), composer, 0)
                    composer.endReplaceableGroup()
                    if (helpersHashCode != previousHelpersHashCode) {
                        (p1 as () -> Unit).invoke()
                    }
                }
            }
            27 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Row with an icon box, title/subtitle column, count badge and trailing arrow.
                val scope = p0 as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                composer.startReplaceableGroup(-1477044971)
                // Six refs; the two spacer refs hold no visible content and serve as anchors that
                // the icon box and the arrow are constrained to.
                val (halfSpacerRef, fullSpacerRef, iconBoxRef, textColumnRef, badgeRef, arrowRef) = scope.createRefs()
                with(scope) {
                    val iconSize = OrderRowDimens.iconSize
                    // The spacers are half and full icon width and are pinned by the
                    // OrderRowConstraints guides; for an icon size of 48 dp they would be 24 dp
                    // and 48 dp wide.
                    Spacer(Modifier.width(iconSize / 2f).constrainAs(halfSpacerRef, OrderRowConstraints.startGuide), composer, 0)
                    Spacer(Modifier.width(iconSize).constrainAs(fullSpacerRef, OrderRowConstraints.endGuide), composer, 0)
                    // The icon box is fixed at 40 dp and holds a 24 dp icon aligned top-start.
                    val iconBoxSize = Modifier.size(40.dp)
                    composer.startReplaceableGroup(-2125844754)
                    val halfSpacerRefChanged = composer.changed(halfSpacerRef)
                    var iconBoxConstraints = composer.rememberedValue()
                    if (halfSpacerRefChanged || iconBoxConstraints === Composer.Empty) {
                        iconBoxConstraints = ConstraintLambda(halfSpacerRef, 6)
                        composer.updateRememberedValue(iconBoxConstraints)
                    }
                    composer.endReplaceableGroup()
                    val iconBoxModifier = iconBoxSize.constrainAs(iconBoxRef, iconBoxConstraints as ConstrainScope.() -> Unit)

                    // Icon box
                    composer.startReplaceableGroup(733328855)
                    val iconBoxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val iconBoxKeyHash = composer.compoundKeyHash
                    val iconBoxLocals = composer.currentCompositionLocalMap
                    val iconBoxContent = modifierMaterializerOf(iconBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(iconBoxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(iconBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
                        composer.updateRememberedValue(iconBoxKeyHash)
                        composer.apply(iconBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    iconBoxContent(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val iconModifier = Modifier.size(24.dp)
                    // p5 carries the drawable id from the constructor's iconRes here, not flags,
                    // so the caller chooses the icon resource.
                    Icon(painterResource(p5, composer, 0), "ic-order", iconModifier, AppColors.onSurface(0.0f, composer, 3), composer, 440, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(-2125828814)
                    // Uses the non-short-circuit or, so both composer.changed calls run on every
                    // composition. Each call reads a remembered slot, and skipping the second
                    // would shift the slots that follow. The column block is rebuilt if either ref
                    // differs.
                    val refsChanged = composer.changed(iconBoxRef) or composer.changed(badgeRef)
                    var columnConstraints = composer.rememberedValue()
                    if (refsChanged || columnConstraints === Composer.Empty) {
                        columnConstraints = PairConstraintLambda(iconBoxRef, badgeRef, 27)
                        composer.updateRememberedValue(columnConstraints)
                    }
                    composer.endReplaceableGroup()
                    val columnModifier = Modifier.constrainAs(textColumnRef, columnConstraints as ConstrainScope.() -> Unit)

                    // Title and optional subtitle column
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = modifierMaterializerOf(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    columnContent(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The title is resolved from the ResourceText in p4 and styled inline at 16 sp
                    // with a 24 sp line height; the font family set here is reused by the subtitle
                    // and the badge, and the weight by the badge.
                    val title = (p4 as ResourceText).resolve(composer)
                    val titleFontSize = 16.sp
                    val titleLineHeight = 24.sp
                    val fontFamily = AppFonts.primary
                    val titleWeight = U0.z_2.C
                    val titleColor = AppColors.onSurface(0.0f, composer, 3)
                    Text(title, Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Ellipsis, false, 1, 0, null,
                        TextStyle(color = titleColor, fontSize = titleFontSize, fontWeight = titleWeight, fontFamily = fontFamily, lineHeight = titleLineHeight),
                        composer, 0, 3120, 55294)
                    // Wrapping the conditional subtitle in its own group keeps the enclosing group
                    // structure the same whether or not the subtitle is emitted.
                    composer.startReplaceableGroup(672303449)
                    val subtitle = p2 as TextSource
                    // Texts.empty suppresses both the VerticalSpacer and the subtitle text; any
                    // other source emits both.
                    if (subtitle != Texts.empty) {
                        MenuSelector.VerticalSpacer(4, composer, 6)
                        val subtitleText = subtitle.resolve(composer)
                        val subtitleFontSize = 14.sp
                        val subtitleLineHeight = 21.sp
                        val subtitleWeight = U0.z_2.B
                        val subtitleColor = AppColors.muted(0.5f, composer, 0)
                        Text(subtitleText, Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Ellipsis, false, 1, 0, null,
                            TextStyle(color = subtitleColor, fontSize = subtitleFontSize, fontWeight = subtitleWeight, fontFamily = fontFamily, lineHeight = subtitleLineHeight),
                            composer, 0, 3120, 55294)
                    }
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    // The badge string is resolved once and drives its size, font size and
                    // content; an empty result gives a zero-size box with 0 sp text.
                    val badge = (p3 as TextSource).resolve(composer)
                    composer.startReplaceableGroup(-2125786563)
                    val arrowRefChanged = composer.changed(arrowRef)
                    var badgeConstraints = composer.rememberedValue()
                    if (arrowRefChanged || badgeConstraints === Composer.Empty) {
                        badgeConstraints = ConstraintLambda(arrowRef, 7)
                        composer.updateRememberedValue(badgeConstraints)
                    }
                    composer.endReplaceableGroup()
                    // The badge collapses to zero size when there is no text.
                    val badgeModifier = Modifier.constrainAs(badgeRef, badgeConstraints as ConstrainScope.() -> Unit)
                        .size((if (badge.length != 0) 28 else 0).dp)
                        .background(AppColors.badgeBackground, RoundedCornerShape(31))
                    // Padding of 4 dp horizontally and 2 dp vertically is applied after the
                    // background, so it sits inside the 28 dp badge.
                    val paddedBadgeModifier = badgeModifier.padding(4.dp, 2.dp, 4.dp, 2.dp)

                    // Badge box
                    composer.startReplaceableGroup(733328855)
                    val badgePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val badgeKeyHash = composer.compoundKeyHash
                    val badgeLocals = composer.currentCompositionLocalMap
                    val badgeContent = modifierMaterializerOf(paddedBadgeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(badgePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(badgeLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                        composer.updateRememberedValue(badgeKeyHash)
                        composer.apply(badgeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    badgeContent(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // Smaller font once the badge shows two or more characters.
                    val badgeFontSize = if (badge.length == 0) 0.sp else if (badge.length == 1) 12.sp else 10.sp
                    val badgeLineHeight = 12.sp
                    val badgeColor = Color.White
                    Text(badge, Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Ellipsis, false, 1, 0, null,
                        TextStyle(color = badgeColor, fontSize = badgeFontSize, fontWeight = titleWeight, fontFamily = fontFamily, textAlign = TextAlign.Center, lineHeight = badgeLineHeight),
                        composer, 0, 3120, 55294)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(-2125754164)
                    val fullSpacerRefChanged = composer.changed(fullSpacerRef)
                    var arrowConstraints = composer.rememberedValue()
                    if (fullSpacerRefChanged || arrowConstraints === Composer.Empty) {
                        // The arrow is constrained from fullSpacerRef, the badge from arrowRef and
                        // the text column from badgeRef, so moving the arrow shifts the badge and
                        // then the column.
                        arrowConstraints = ConstraintLambda(fullSpacerRef, 8)
                        composer.updateRememberedValue(arrowConstraints)
                    }
                    composer.endReplaceableGroup()
                    val arrowModifier = Modifier.constrainAs(arrowRef, arrowConstraints as ConstrainScope.() -> Unit)
                    val arrowPainter = painterResource(2131231030, composer, 0)
                    Icon(arrowPainter, "ic-arrow", arrowModifier, AppIconColors.tint(composer), composer, 56, 0)
                    composer.endReplaceableGroup()
                    // Fires p1 only when the helpers hash differs from the one saved before reset.
                    if (helpersHashCode != previousHelpersHashCode) {
                        (p1 as () -> Unit).invoke()
                    }
                }
            }
            // Case 28 passes p0, p1, p3 and p2 after the modifier in p4, so its constructor must
            // place the callbacks in p3 and the events in p2.
            28 -> RatingSummary(p4 as Modifier, p0 as HeaderUiState, p1 as RatingSummaryState, p3 as RatingCallbacks, p2 as ReviewEvents, composer, updateChangedFlags(p5 or 1))
            else -> ReviewBottomSheet(p0 as SheetState, p1 as ReviewSheetState, p3 as ArrayList<*>, p4 as ReviewEvents, p2 as () -> Unit, composer, updateChangedFlags(p5 or 1))
        }
    }

    /**
     * Case 12 moves navigator to p0, text to p1, callback to p2, state to p3 and modifier to p4;
     * invoke's case 12 reads p3, p0, p4, p2 and p1 to restore the call order.
     */
    constructor(
        state: DetailsState,
        navigator: AuthRequest,
        modifier: Modifier,
        callback: CallbackLambda,
        text: String,
        changed: Int
    ) : this(12, navigator, text, callback, state, modifier, changed)

    /**
     * Case 1 puts activity in p3 and modifier in p4, with navigator, text and onClick in p0 to p2;
     * invoke reads them back as p3, p0, p4, p1 and p2.
     */
    constructor(
        activity: Activity,
        navigator: AuthRequest,
        modifier: Modifier,
        text: String,
        onClick: () -> Unit,
        changed: Int
    ) : this(1, navigator, text, onClick, activity, modifier, changed)

    /**
     * Generic form for cases that read a Modifier from p4. first and second fill p0 and p1, but
     * third lands in p3 and fourth in p2, so a caller's argument order must match what the chosen
     * case casts each slot to.
     */
    constructor(
        modifier: Modifier,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        caseId: Int
    ) : this(caseId, first, second, fourth, third, modifier, changed)

    /**
     * Generic form for caller-chosen cases: value in p0, text in p1, callback in p2, extra in p3
     * and modifier in p4. Since extra is typed Serializable and callback Function<*>, a mismatch
     * with the case's casts only shows up when invoke runs.
     */
    constructor(
        modifier: Modifier,
        text: String,
        value: Any?,
        extra: Serializable,
        callback: Function<*>,
        changed: Int,
        caseId: Int
    ) : this(caseId, value, text, callback, extra, modifier, changed)

    /**
     * Case 17 puts viewModel in p0, categoryId in p1, events in p2, title in p3 and modifier in
     * p4; invoke restores the order as p4, p1, p3, p0, p2.
     */
    constructor(
        modifier: Modifier,
        categoryId: String,
        title: String,
        viewModel: FoodPagerViewModel,
        events: FoodPagerEvents,
        changed: Int
    ) : this(17, viewModel, categoryId, events, title, modifier, changed)

    /**
     * Case 19 keeps state and style in p0 and p1, puts content in p2, onClick in p3 and modifier
     * in p4.
     */
    constructor(
        state: LabelState,
        style: LabelStyle,
        modifier: Modifier,
        onClick: () -> Unit,
        content: ComposableLambda,
        changed: Int
    ) : this(19, state, style, content, onClick, modifier, changed)

    /**
     * Case 26 keeps the outer Composer in p2 because invoke consults it when deciding whether to
     * rebuild the action callback; p5 holds the flags whose bits 4 to 6 drive that decision.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        state: EditState,
        events: PaymentMethodsWidgetEvents,
        changed: Int,
        outerComposer: Composer
    ) : this(26, scope, onHelpersChanged, outerComposer, state, events, changed)

    /**
     * Case 9 puts imageUrl in p1, subtitle in p2, title in p3 and the helpers callback in p4; p5
     * keeps the flags whose bit groups are shifted into the image and text calls.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        imageUrl: String,
        changed: Int,
        title: String,
        subtitle: String
    ) : this(9, scope, imageUrl, subtitle, title, onHelpersChanged, changed)

    /**
     * Case 27 does not store the changed argument. p5 receives iconRes instead, so the branch
     * reads p5 only as the icon's drawable id.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        badge: TextSource,
        changed: Int,
        iconRes: Int,
        title: ResourceText,
        subtitle: TextSource
    ) : this(27, scope, onHelpersChanged, subtitle, badge, title, iconRes)

    /**
     * Generic form with a Modifier in p4 and onChange in p1. first is stored in p3 and second in
     * p2, so branches that pass p3 before p2, as case 21 does, receive them in call order.
     */
    constructor(
        value: Any?,
        modifier: Modifier,
        onChange: Function1<*, *>,
        first: Function<*>,
        second: Function<*>,
        changed: Int,
        caseId: Int
    ) : this(caseId, value, onChange, second, first, modifier, changed)

    /**
     * Fully generic form: first, second and third go to p0, p1 and p3, fourth to p4 and fifth to
     * p2; nothing is checked until invoke casts the slots for caseId.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        changed: Int,
        caseId: Int
    ) : this(caseId, first, second, fifth, third, fourth, changed)

    /**
     * Case 11 uses p5 for resId, so this case carries no stored flags; navigator, title, onClick,
     * message and label fill p0 to p4.
     */
    constructor(
        title: String,
        message: String,
        resId: Int,
        label: String,
        navigator: AuthRequest,
        onClick: () -> Unit
    ) : this(11, navigator, title, onClick, message, label, resId)

    /**
     * Case 5 stores onSelect in p4 rather than a Modifier; items go to p0, title to p1, onClick to
     * p2 and itemState to p3.
     */
    constructor(
        title: String,
        items: List<*>,
        itemState: ItemState,
        onClick: () -> Unit,
        onSelect: Function1<*, *>,
        changed: Int
    ) : this(5, items, title, onClick, itemState, onSelect, changed)

    /**
     * Case 13 keeps option and state in p0 and p1, puts selected in p2, events in p3 and modifier
     * in p4, and invoke swaps p3 and p2 back.
     */
    constructor(
        option: PaymentOption,
        state: PaymentListState,
        events: PaymentListEvents,
        selected: PaymentOption,
        modifier: Modifier,
        changed: Int
    ) : this(13, option, state, selected, events, modifier, changed)

    /**
     * Case 0 puts navigator and title in p0 and p1, onNavigate in p2, route in p3 and modifier in
     * p4; invoke passes p4, p3 and p2 in that order after the first two.
     */
    constructor(
        navigator: AuthRequest,
        title: String,
        modifier: Modifier,
        route: String,
        onNavigate: Function1<*, *>,
        changed: Int
    ) : this(0, navigator, title, onNavigate, route, modifier, changed)
}
