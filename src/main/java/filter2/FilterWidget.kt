/*
 * Composes the filter sheet. It resolves a FilterWidgetViewModel, keeps a search query in
 * remembered state and pushes the config into the model through an effect. It then lays out a box
 * holding a column and a primary button. The column shows either a top bar with a divider and
 * search field or a plain title, followed by a FilterList fed from the model's collected uiState.
 * The close control and the button both use ClearOrLoadAction, which acts on the model before
 * calling onDismiss.
 */
package filter2

import Y.F0_2
import app.nfc.ComposeFunctionAdapter
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import bindings.RestartBinding
import callbacks.RestartCallback
import com.jalbenia.tech.filter.FilterWidgetViewModel
import composables.ComposableLambdas
import composition.GroupOutlines
import constraints.TextChangeAction
import contentlambdas.TrailingActions
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily
import app.ui.compose2.PaProgressBar
import app.ui.compose2.SectionLayouts
import extras.EmptyExtras
import app.filters.FilterType
import font.Weight
import foundationlayout.Arrangements
import foundationlayout.BoxLayouts
import foundationlayout.ColumnLayouts
import foundationlayout.InsetsModifiers
import handlers.ViewModelAction
import app.util.HorizontalConstraints
import app.util.ParcelAndComposeUtils
import helpers.UiHelpers
import layout.Materializer
import app.payment.TextBlock
import node.NodeOps
import outlines.LayoutContent
import runtime.ComposerImpl
import runtime.NodeUpdater
import runtime.RuntimeKt
import runtime.StatePolicy
import runtime.WritableState
import screens.ComposeUiUtils
import text.TextStyle
import ui.Alignments
import app.data.config.ResourceText
import app.data.config.UiText
import viewmodelcompose.ViewModelStoreOwners
import widgets.AppUtils
import app.common.ui.SelmeNixUi
import app.common.ui.UiHelpersKt

/**
 * Edge padding that is part of the column's bottom-padding sum, which keeps room below the list
 * for the button.
 */
@JvmField
val ContentPadding: Float = 16f

fun FilterWidget(
    config: FilterWidgetConfig,
    model: FilterWidgetViewModel?,
    showTopBar: Boolean,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(563945608)
    // Each parameter has a slot of bits in changed, and zero bits mean the composer is asked. The
    // model slot is always set to 16 (unchanged), so only config, showTopBar and onDismiss are
    // compared.
    var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.changed(config)) 4 else 2) or changed else changed) or 0x10
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(showTopBar)) 256 else 128)
    }
    val viewModel: FilterWidgetViewModel?
    if (((if ((changed and 0x1c00) == 0) dirty or (if (composerImpl.changedInstance(onDismiss)) 2048 else 1024) else dirty) and 0x16db) == 1170
        && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
        // On a skip the model argument is kept and later captured by the restart block.
        viewModel = model
    } else {
        composerImpl.startDefaults()
        // When bit 1 of changed is set and defaults are still valid, the passed model is kept.
        // Otherwise a model is obtained from the current ViewModelStoreOwner and the model
        // argument is not used.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            viewModel = model
        } else {
            composerImpl.startReplaceableGroup(1890788296)
            val owner = ViewModelStoreOwners.current(composerImpl)
            if (owner == null) {
                // Resolving the model needs an owner in scope; without one, composition fails
                // here.
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = SelmeNixUi.viewModelFactory(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // Owners with a default factory supply their own creation extras; others get
            // EmptyExtras.instance.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
            val created = UiHelpers.createViewModel(FilterWidgetViewModel::class.java, owner, null, factory, extras, composerImpl)
            composerImpl.end(false)
            composerImpl.end(false)
            viewModel = created as FilterWidgetViewModel
        }
        composerImpl.endDefaults()
        // The rest of the body needs a non-null model; a null here throws NullPointerException.
        val widgetModel = viewModel!!
        composerImpl.startReplaceableGroup(-871728799)
        var remembered = composerImpl.rememberedValue()
        // The query starts empty on first composition and the same state object is reused
        // afterwards, so typed text survives recomposition.
        if (remembered === Composer.Empty) {
            remembered = RuntimeKt.mutableStateOf("", StatePolicy.structural)
            composerImpl.updateRememberedValue(remembered)
        }
        val searchQuery = remembered as WritableState
        composerImpl.end(false)
        // config is the effect key; as a data class, two configs with equal fields count as the
        // same key.
        RuntimeKt.launchedEffect(composerImpl, config) { ApplyConfigSuspend(widgetModel, config) }
        // Both the list items and the button label are read from this collected state, cast to
        // FilterWidgetUiState.
        val uiState = ParcelAndComposeUtils.collectAsState(widgetModel.uiState, null, composerImpl, 7)
        val type = config.type
        val categories = FilterType.Categories
        val modifierCompanion = Modifier
        // Types other than Categories and Services build the container modifier from Modifier
        // through c_2.t and c_2.d. Those two types use c_2.c instead, and either result gets
        // content padding.
        val containerModifier = InsetsModifiers.contentPadding(
            if (type != categories && type != FilterType.Services)
                c_2.t(c_2.d(modifierCompanion, 1.0f))
            else
                c_2.c
        )

        // Box hosting the filter column and the bottom button
        composerImpl.startReplaceableGroup(733328855)
        val boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = NodeOps.nodeFactory
        val boxContent = Materializer.materializerOf(containerModifier)
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and only its properties are updated.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        RuntimeKt.updaterSet(composerImpl, boxPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeOps.setCompositionLocals
        RuntimeKt.updaterSet(composerImpl, boxLocals, setCompositionLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            GroupOutlines.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        LayoutContent.start(0, boxContent, NodeUpdater(composerImpl), composerImpl, 2058660585)
        val boxScope = b_2.a
        val columnModifier = c_2.t(c_2.d(modifierCompanion, 1.0f))
        val buttonHeight = SectionLayouts.buttonHeight
        // The bottom padding is ContentPadding + 24 + buttonHeight; for a buttonHeight of 48 that
        // is 16 + 24 + 48 = 88 dp. This keeps the last rows clear of the button placed in the same
        // box.
        val paddedColumnModifier = columnModifier.padding(bottom = (ContentPadding + 24 + buttonHeight).dp)

        // Column with the header, the search or title block and the filter list
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnContent = Materializer.materializerOf(paddedColumnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        RuntimeKt.updaterSet(composerImpl, columnPolicy, setMeasurePolicy)
        RuntimeKt.updaterSet(composerImpl, columnLocals, setCompositionLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            GroupOutlines.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        LayoutContent.start(0, columnContent, NodeUpdater(composerImpl), composerImpl, 2058660585)
        val title: UiText?
        if (showTopBar) {
            title = null
        } else {
            title = config.topBarTitle
        }
        composerImpl.startReplaceableGroup(1234659237)
        if (showTopBar) {
            val topBarModifier = InsetsModifiers.topPadding(c_2.d(modifierCompanion, 1.0f))
            // Close runs kind 0 of ClearOrLoadAction, which clears the model and then calls
            // onDismiss.
            val closeAction = ClearOrLoadAction(widgetModel, onDismiss, 0)
            val trailingAction = ViewModelAction(widgetModel, 8)
            FilterWidgetHeader(topBarModifier, config.topBarTitle, closeAction, trailingAction, composerImpl, 0)
        }
        composerImpl.end(false)
        if (title == null) {
            composerImpl.startReplaceableGroup(-379726629)
            val dividerModifier = modifierCompanion.padding(bottom = 12.dp)
            val horizontalPadding = 16f
            F0_2.d(
                dividerModifier.padding(horizontal = horizontalPadding.dp),
                1f,
                AppColors.dividerColor(composerImpl),
                composerImpl,
                54,
                0
            )
            // The field shows searchQuery's current value, and TextChangeAction is built with the
            // model and this same state object.
            ComposeUiUtils.SearchField(
                modifierCompanion.padding(horizontal = horizontalPadding.dp),
                ResourceText(2131951937),
                searchQuery.value as String,
                FilterWidgetSingletons.searchIcon,
                null,
                null,
                TextChangeAction(widgetModel, 25, searchQuery),
                composerImpl,
                3142,
                48
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceableGroup(-378699072)
            val titleModifier = c_2.d(modifierCompanion, 1.0f).padding(horizontal = 16.dp)
            val titleText = title.resolve(composerImpl)
            val fontSize = HorizontalConstraints.sp(20)
            val lineHeight = HorizontalConstraints.sp(26)
            val fontFamily = PaFontFamily.family
            val fontWeight = Weight.titleWeight
            val textColor = AppColors.textColor(0.0f, composerImpl, 1)
            TextBlock.Text(
                titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                TextStyle(textColor, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, null, 16646104),
                composerImpl, 48, 3072, 57340
            )
            UiHelpersKt.VerticalSpacer(16f, composerImpl, 6)
            composerImpl.end(false)
        }
        val edgePadding = 16f
        // ComposeFunctionAdapter(widgetModel, 23) is the item callback; the items come from the
        // latest uiState each time this runs.
        AppUtils.FilterList(
            modifierCompanion.padding(horizontal = edgePadding.dp),
            (uiState.value as FilterWidgetUiState).items,
            ComposeFunctionAdapter(widgetModel, 23),
            composerImpl,
            70
        )
        // Closes the column's node and groups, so the button below becomes a child of the box
        // rather than of the column.
        GroupOutlines.endGroups(composerImpl, false, true, false, false)
        val buttonText = (uiState.value as FilterWidgetUiState).buttonText.resolve(composerImpl)
        // The button is aligned in the box through boxScope with buttonAlignment and padded 16 at
        // the sides and bottom; its label comes from uiState.
        SectionLayouts.PrimaryButton(
            boxScope.a(
                InsetsModifiers.bottomPadding(c_2.d(modifierCompanion, 1.0f))
                    .padding(horizontal = edgePadding.dp)
                    .padding(bottom = edgePadding.dp),
                Alignments.buttonAlignment
            ),
            false,
            buttonText,
            null,
            ClearOrLoadAction(widgetModel, onDismiss, 1),
            composerImpl,
            0,
            10
        )
        // Closes the box opened before the column.
        GroupOutlines.endGroups(composerImpl, false, true, false, false)
    }
    // When a restart scope is returned, a RestartCallback with the same arguments and the original
    // changed is attached. It captures the resolved viewModel, not the model argument.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RestartCallback(config, viewModel, showTopBar, onDismiss, changed, 25)
    }
}

/**
 * Top bar for the filter sheet, with a close action and a composable trailing slot built from
 * onAction.
 */
fun FilterWidgetHeader(
    modifier: Modifier,
    title: UiText,
    onClose: ClearOrLoadAction,
    onAction: ViewModelAction,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(762209050)
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClose)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onAction)) 2048 else 1024)
    }
    // Slot bits are modifier 2/4, title 16/32, onClose 128/256 and onAction 1024/2048, so 1170 = 2
    // + 16 + 128 + 1024 means all four are unchanged.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val barModifier = c_2.d(modifier, 1.0f)
        val barColor = AppColors.topBarColor(composerImpl)
        val titleText = title.resolve(composerImpl)
        val iconColor = AppColors.textColor(0.0f, composerImpl, 1)
        // (dirty shr 3) and 0x70 moves the onClose flags from 0x380 into the 0x70 slot of the
        // second changed argument, and 0x180 is added.
        PaProgressBar.TopBar(
            barModifier, null, titleText, 0L, barColor, 2131231056, 0L, iconColor, 0.0f, 0.0f, false, onClose,
            ComposableLambdas.composableLambda(composerImpl, -889534804, TrailingActions(onAction, 29)),
            composerImpl, 0, ((dirty shr 3) and 0x70) or 0x180, 1866
        )
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the same four arguments and the original changed value.
        restartScope.block = RestartBinding(modifier as Any, title as Any, onClose as Any, onAction as Any, changed, 14)
    }
}
