/*
 * Renders many small pieces of Compose UI, plus a few non-UI helpers, through one three-argument
 * function object whose invoke branches on kind. Composable branches take the Composer in p2 and
 * an Int bitmask in p3, cast captured to the model they need, and emit layout nodes by hand: open
 * a group, create or reuse a node, set its measure policy, locals and key hash, materialize the
 * modifier, emit children, then close the node and groups in reverse order. Per-call objects such
 * as the Measurer, the ConstraintLayoutScope and click callbacks live in the composer's slot table
 * through rememberedValue and updateRememberedValue, so these calls must happen in the same order
 * on every composition. Branches 5, 17, 27 and 28 return a value instead of Unit: a field icon, a
 * FlowLambdas instance, a measure result and the captured animation spec. Any kind outside 0
 * through 28 runs the clickable ConstraintLayout label in the last branch.
 */
package app.places

import android.content.Context
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.actions.ActionLambdas
import app.brands.CardBrand
import app.buttons.AlternateMode
import app.buttons.DefaultMode
import app.buttons.FinalMode
import app.buttons.PlacesButtonState
import app.cards.SectionPagerItem
import app.cards.ValuePairView
import app.cards.withBackground
import app.chips.ChipItem
import app.chips.ChipTitle
import app.common.MenuSelectorSheet
import app.common.VerticalSpacer
import app.common.formatString
import app.common.resourceString
import app.constraints.ConstraintBlocks
import app.content.ContentLambdas
import app.controls.ControlLambdas
import app.ui.compose2.AppColors
import app.design.AppIconButton
import app.design.AppTextStyles
import app.details.DetailLambdas
import app.editing.EditState
import app.effects.BackgroundPosition
import app.fields.DropdownIcon
import app.fields.DropdownItem
import app.fields.FieldIcon
import app.fields.MultiTrailingIcon
import app.fields.OptionRow
import app.fields.TrailingIcon
import app.flows.FlowLambdas
import app.forms.FormState
import app.header.Header
import app.header.HeaderState
import app.help.HelpBanner
import app.help.HelpSummary
import app.help.HelpSummaryCard
import app.history.HistoryActions
import app.history.HistoryButton
import app.history.HistoryCaption
import app.history.HistoryChartStyle
import app.history.HistoryFilter
import app.history.HistoryLambdas
import app.icons.drawableFor
import app.icons.titleFor
import app.labels.CardLabel
import app.layout.PlacementLambdas
import app.lists.ListHeader
import app.motion.MotionState
import app.navigation.NavigationLambdas
import app.overview.OverviewCard
import app.pager.PagerCard
import app.pager.SectionItem
import app.payment.CardNumberInput
import app.stats.StatsCard
import app.streams.StreamConfig
import app.streams.StreamInput
import app.summary.GrayCardData
import app.summary.HeaderData
import app.summaryui.SectionTitle
import app.summaryui.SummaryValue
import app.text.PlainText
import app.data.config.ResourceText
import app.text.TextValues
import app.data.config.UiText
import app.toolbar.ToolbarLambdas
import app.toolbar.ToolbarState
import app.trips.TripController
import app.venues.VenueLambdas
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import com.jalbenia.tech.menu.select.menu.v2.MenuSelectorViewModel
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Several three-argument lambdas in one class; [kind] picks the one that [invoke] runs,
 * [captured] is the value that lambda closes over.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fills the available space with a Box that centers the captured CardLabel's text in caption
     * style and card text color. p1 is ignored; p2 must be the Composer and p3 a Number, or the
     * casts throw ClassCastException.
     */
    private fun cardLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when the masked bits equal exactly 16 and the composer allows skipping. For
        // example, changed = 16 or 18 masks to 16 and skips, while changed = 0 masks to 0 and
        // changed = 17 masks to 17, so both of those compose. Every branch that uses this check
        // follows the same rule.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize()
            val contentAlignment = Alignment.Center
            // The Box measure policy is remembered inside this group, which is closed by the last
            // endReplaceableGroup of the else block, after endNode.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer)
            // Opens the group that holds the node itself; the key hash and the composition locals
            // read below are taken at this position in the composition.
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(modifier)
            // On first composition (inserting) a new ComposeUiNode is created from the factory; on
            // later passes the node already at this slot is reused, so the setters below run in
            // both cases.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The measure policy and resolved composition locals are pushed into the node through
            // Updater, which writes them only on insert or when they differ from the values
            // recorded before.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the slot table and applied to the node only on insert or
            // when it no longer matches the stored value, so an unchanged hash costs no node
            // update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Materializes the modifier onto the node after the node setters and before any child
            // is emitted, so the children belong to a fully configured node.
            skippableUpdate(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // captured must be a CardLabel; its text is turned into a String through the composer
            // here.
            val text = (captured as CardLabel).text.asString(composer)
            val style = AppTextStyles.caption
            Text(text, null, AppColors.cardText(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                style, composer, 0, 3072, 57338)
            // Closing mirrors the opening order: content group, node, node group, then the outer
            // Box group. A mismatch breaks the group structure that Compose relies on when
            // recomposing.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }

    /**
     * Shows the captured HeaderState's title, subtitle and image through Header, followed by a
     * 24-unit vertical gap. Both are emitted directly into whatever layout calls this lambda.
     */
    private fun headerItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val header = captured as HeaderState
            Header(header.title, header.subtitle, header.image, composer, 0)
            VerticalSpacer(24, composer, 6)
        }
        return Unit
    }

    /**
     * Emits a centered progress indicator while the captured LazyPagingItems is appending. In any
     * other append state the branch emits nothing and returns Unit.
     */
    private fun loadingFooter(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if ((captured as LazyPagingItems<*>).loadState.append is LoadState.Loading) {
            // The Box spans the full width, and its height wraps its single child plus that
            // child's 16dp top padding.
            val modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = modifierMaterializerOf(modifier)
            // Same node-building sequence as in cardLabel, here with a TopStart Box policy.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // align comes from BoxScope and centers the 48dp-wide indicator inside the Box emitted
            // above; it takes effect only because the indicator is a direct child of that Box.
            val indicatorModifier = with(BoxScopeInstance) {
                Modifier.padding(top = 16.dp).width(48.dp).align(Alignment.Center)
            }
            // The color scheme local is read twice through consume: once for the arc color
            // (secondary) and once for the track color (surfaceVariant), both from the nearest
            // provided scheme.
            val colorScheme = LocalColorScheme
            CircularProgressIndicator(indicatorModifier, (composer.consume(colorScheme) as ColorScheme).secondary, 0.0f,
                (composer.consume(colorScheme) as ColorScheme).surfaceVariant, 0, composer, 0, 20)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return Unit
    }

    /**
     * Builds a ConstraintLayout that fills the space with 16dp padding. Its content is a
     * ContentLambdas bound to the remembered scope, the helpers callback and the captured
     * PagerCard.
     */
    private fun pagerCardContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(16.dp)
            composer.startReplaceableGroup(-270267587)
            // Each of the three remembered objects sits in its own group and is created only when
            // its slot is empty, which happens on first composition. The Measurer, scope and
            // Boolean state therefore survive recompositions and are not recreated while this call
            // site stays in the composition.
            composer.startReplaceableGroup(-3687241)
            val rememberedMeasurer = composer.rememberedValue()
            val measurerValue = if (rememberedMeasurer === Composer.Empty) {
                Measurer().also { composer.updateRememberedValue(it) }
            } else {
                rememberedMeasurer
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-3687241)
            val rememberedScope = composer.rememberedValue()
            val scopeValue = if (rememberedScope === Composer.Empty) {
                ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
            } else {
                rememberedScope
            }
            composer.endReplaceableGroup()
            val scope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequester = composer.rememberedValue()
            if (remeasureRequester === Composer.Empty) {
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            // The returned pair holds the measure policy used for layout and a no-argument
            // callback that is handed to the content lambda.
            val policyAndHelpers =
                rememberConstraintLayoutMeasurePolicy(scope, remeasureRequester as MutableState<Boolean>, measurer, composer)
            val measurePolicy = policyAndHelpers.first
            // The unchecked cast relies on the second element being a no-argument function; the
            // class-wide UNCHECKED_CAST suppression silences the warning.
            val onHelpersChanged = policyAndHelpers.second as () -> Unit
            // The semantics modifier gets the measurer through ToolbarLambdas without merging
            // descendants. The content runs as a composable lambda that the composer tracks.
            MultiMeasureLayout(modifier.semantics(false, ToolbarLambdas(measurer, 25)),
                composableLambda(composer, -819894182, true, ContentLambdas(scope, onHelpersChanged, captured as PagerCard, 25)),
                measurePolicy, composer, 48)
            composer.endReplaceableGroup()
        }
        return Unit
    }

    /**
     * Same ConstraintLayout construction as pagerCardContent, but filling the space without
     * padding, with VenueLambdas for semantics and content bound to captured as a StatsCard.
     */
    private fun elevatedCardContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize()
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            val rememberedMeasurer = composer.rememberedValue()
            val measurerValue = if (rememberedMeasurer === Composer.Empty) {
                Measurer().also { composer.updateRememberedValue(it) }
            } else {
                rememberedMeasurer
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-3687241)
            val rememberedScope = composer.rememberedValue()
            val scopeValue = if (rememberedScope === Composer.Empty) {
                ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
            } else {
                rememberedScope
            }
            composer.endReplaceableGroup()
            val scope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequester = composer.rememberedValue()
            if (remeasureRequester === Composer.Empty) {
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            val policyAndHelpers =
                rememberConstraintLayoutMeasurePolicy(scope, remeasureRequester as MutableState<Boolean>, measurer, composer)
            val measurePolicy = policyAndHelpers.first
            val onHelpersChanged = policyAndHelpers.second as () -> Unit
            MultiMeasureLayout(modifier.semantics(false, VenueLambdas(measurer, 2)),
                composableLambda(composer, -819894182, true, ContentLambdas(scope, onHelpersChanged, captured as StatsCard, 27)),
                measurePolicy, composer, 48)
            composer.endReplaceableGroup()
        }
        return Unit
    }

    /**
     * Shows a label in body style with default color. Its string resource depends on the mode of
     * the captured PlacesButtonState.
     */
    private fun placesButtonLabel(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = captured as PlacesButtonState
            composer.startReplaceableGroup(-2083335486)
            val mode = state.mode
            // This when has no else branch, so it must cover every mode subtype; a new mode needs
            // a case here or this stops compiling.
            val textRes = when (mode) {
                is DefaultMode -> 2131951780
                is AlternateMode -> 2131951800
                is FinalMode -> 2131951854
            }
            // stringResource reads resources through the composer, so the mode lookup and this
            // call share one replaceable group.
            val text = stringResource(textRes, composer)
            composer.endReplaceableGroup()
            Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.body,
                composer, 0, 0, 65534)
        }
        return Unit
    }

    /**
     * Returns the captured FiniteAnimationSpec unchanged on every call. It opens and closes an
     * empty group so that each call adds the same group to the composer; p1 and p3 are ignored.
     */
    private fun transitionSpec(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        composer.startReplaceableGroup(438406499)
        composer.endReplaceableGroup()
        return captured as FiniteAnimationSpec<*>
    }

    /**
     * What p1, p2 and p3 mean depends on the branch. For composable branches p2 is the Composer
     * and p3 the changed bitmask. Branch 5 takes the typed number, the brand list and the chosen
     * brand. Branch 17 takes a StreamInput and a third value that is passed through. Branch 27
     * takes a MeasureScope, a Measurable and Constraints.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (kind) {
            // This Column has no skip check, so it composes fully whenever it is invoked: a
            // 16dp-inset divider, a 4dp gap, one 40dp OptionRow per option of the captured
            // OptionsSection, and another 4dp gap.
            0 -> {
                val composer = p2 as Composer
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                // With a plain Modifier the column sizes itself to its children. For example,
                // three options give 3 × 40dp = 120dp of rows plus 8dp of spacers and the divider.
                val skippableUpdate = modifierMaterializerOf(Modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val horizontalPadding = 16.dp
                HorizontalDivider(Modifier.padding(horizontal = horizontalPadding), 0.0f, 0L, composer, 6, 6)
                val spacing = 4.dp
                Spacer(Modifier.height(spacing), composer, 6)
                // The loop gets its own group because the number of rows varies with the options
                // list; an empty list emits only the divider and the two spacers.
                composer.startReplaceableGroup(426387203)
                for (option in (captured as OptionsSection).options) {
                    OptionRow(Modifier.height(40.dp).padding(horizontal = horizontalPadding), option, composer, 6)
                }
                composer.endReplaceableGroup()
                Spacer(Modifier.height(spacing), composer, 6)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                Unit
            }
            // Delegates to SectionPagerItem with a null first argument and the captured
            // SectionItem.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SectionPagerItem(null, captured as SectionItem, composer, 0)
                }
                Unit
            }
            // Same ConstraintLayout setup as pagerCardContent, filling the space without padding,
            // with DetailLambdas for semantics and content bound to the captured OverviewCard.
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize()
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    val rememberedMeasurer = composer.rememberedValue()
                    val measurerValue = if (rememberedMeasurer === Composer.Empty) {
                        Measurer().also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedMeasurer
                    }
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as Measurer
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope === Composer.Empty) {
                        ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedScope
                    }
                    composer.endReplaceableGroup()
                    val scope = scopeValue as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var remeasureRequester = composer.rememberedValue()
                    if (remeasureRequester === Composer.Empty) {
                        remeasureRequester = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureRequester)
                    }
                    composer.endReplaceableGroup()
                    val policyAndHelpers = rememberConstraintLayoutMeasurePolicy(
                        scope, remeasureRequester as MutableState<Boolean>, measurer, composer
                    )
                    val measurePolicy = policyAndHelpers.first
                    val onHelpersChanged = policyAndHelpers.second as () -> Unit
                    val semanticsModifier = modifier.semantics(false, DetailLambdas(measurer, 22))
                    val card = captured as OverviewCard
                    MultiMeasureLayout(semanticsModifier,
                        composableLambda(composer, -819894182, true, ContentLambdas(scope, onHelpersChanged, card, 14)),
                        measurePolicy, composer, 48)
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Column holding a single SectionTitle 24dp below the column's top. It takes the
            // captured HeaderData's value and its label resolved to a String.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val modifier = Modifier.padding(top = 24.dp)
                    val header = captured as HeaderData
                    SectionTitle(modifier, header.value, header.label.asString(composer), composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Centered Row with an optional leading visual and then the summary content. iconText
            // wins over imagePath: with iconText "A" and any imagePath, only the text is shown.
            // With an empty iconText and a non-empty path, the file is loaded as a 36dp image.
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize()
                    val verticalAlignment = Alignment.CenterVertically
                    val horizontalArrangement = Arrangement.Center
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val data = captured as GrayCardData
                    val length = data.summary.iconText.length
                    val summary = data.summary
                    // Each of the three outcomes has its own group key, so switching between them
                    // replaces the emitted content instead of reusing slots laid out for another
                    // outcome.
                    if (length > 0) {
                        composer.startReplaceableGroup(366946608)
                        val iconText = summary.iconText
                        val style = AppTextStyles.headings.large
                        Text(iconText, null, 0L, 24.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 3072, 0, 65526)
                        Spacer(Modifier.width(4.dp), composer, 0)
                        composer.endReplaceableGroup()
                    } else if (summary.imagePath.length > 0) {
                        composer.startReplaceableGroup(367162678)
                        val imageModifier = Modifier.size(36.dp)
                        val imagePath = summary.imagePath
                        // The path is wrapped in a File and loaded through the current Coil image
                        // loader with the default transform, Fit scaling and low filter quality.
                        val file = File(imagePath)
                        composer.startReplaceableGroup(-1494234083)
                        val transform = AsyncImagePainter.DefaultTransform
                        val painterScale = ContentScale.Fit
                        val painter = rememberAsyncImagePainter(file, LocalImageLoader.current, transform, null, painterScale,
                            FilterQuality.Low, composer, 0)
                        composer.endReplaceableGroup()
                        // The image is drawn with ContentScale.Inside in a 36dp square and carries
                        // the content description "image".
                        Image(painter, "image", imageModifier, null, ContentScale.Inside, 0.0f, null, composer, 25008, 104)
                        Spacer(Modifier.width(4.dp), composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        // An empty group for the no-icon case keeps the three outcomes
                        // structurally distinct.
                        composer.startReplaceableGroup(367502872)
                        composer.endReplaceableGroup()
                    }
                    // SummaryValue is emitted in every case, so the row always ends with the
                    // content, even when no icon or image comes before it.
                    SummaryValue(summary.content, composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Builds the trailing icon for a card number field from p1 (the typed number), p2
            // (candidate brands) and p3 (the currently chosen brand). It touches no Composer and
            // returns the icon instead of Unit.
            5 -> {
                val number = p1 as String
                val brands = p2 as List<CardBrand>
                val chosen = p3 as CardBrand
                val input = captured as CardNumberInput
                val icon: FieldIcon
                // Brand choice applies only when the input allows it and at least one character is
                // typed; an empty number always takes the else path.
                if (input.isBrandChoiceEligible && number.length > 0) {
                    val unknown = CardBrand.Unknown
                    // Fallback entry built from CardBrand.Unknown, used whenever no brand can be
                    // pre-selected.
                    val noSelection = DropdownItem(unknown.code, resourceString(2131952995), unknown.icon)
                    var selected: DropdownItem? = null
                    // A single candidate is selected automatically. With several candidates, the
                    // caller's choice is kept unless it is Unknown. For example, brands [A, B]
                    // with chosen Unknown leave selected null, so the dropdown shows the Unknown
                    // entry; with chosen B it shows B.
                    if (brands.size == 1) {
                        val brand = brands[0]
                        selected = DropdownItem(brand.code, formatString(brand.displayName, arrayOf()), brand.icon)
                    } else {
                        when (chosen) {
                            CardBrand.Unknown -> {}
                            else -> selected =
                                DropdownItem(chosen.code, formatString(chosen.displayName, arrayOf()), chosen.icon)
                        }
                    }
                    val items = brands.map { DropdownItem(it.code, formatString(it.displayName, arrayOf()), it.icon) }
                    // The second argument is true for zero or one candidate and false for two or
                    // more. items lists every candidate in input order and may be empty.
                    icon = DropdownIcon(resourceString(2131952996), brands.size < 2, selected ?: noSelection, items)
                } else {
                    // Without brand choice, an account range reported by the service yields one
                    // icon for its brand.
                    val accountRanges = input.accountRangeService
                    if (accountRanges.accountRange() != null) {
                        val range = accountRanges.accountRange()!!
                        icon = TrailingIcon(range.brandInfo.brand.icon, false, null, 10)
                    } else {
                        // Otherwise every brand the typed number could still match is shown, the
                        // first three in the first list and the rest in the second. Five matches
                        // give 3 and 2; two matches give 2 and an empty list.
                        val possibleBrands = CardBrand.possibleBrands(number)
                        val staticIcons = possibleBrands.map { TrailingIcon(it.icon, false, null, 10) }.take(3)
                        val animatedIcons = possibleBrands.map { TrailingIcon(it.icon, false, null, 10) }.drop(3)
                        icon = MultiTrailingIcon(staticIcons, animatedIcons)
                    }
                }
                icon
            }
            // Help banner inset 16dp horizontally; its action is an ActionLambdas bound to the
            // captured Context.
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val context = captured as Context
                    HelpBanner(modifier, ActionLambdas(context, 12), composer, 6)
                }
                Unit
            }
            // Help summary card inset 16dp horizontally, with 16-unit vertical spacers above and
            // below it.
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    VerticalSpacer(16, composer, 6)
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    val summary = captured as HelpSummary
                    HelpSummaryCard(modifier, summary.title, summary.items, composer, 6)
                    VerticalSpacer(16, composer, 6)
                }
                Unit
            }
            // Row that wraps its content and aligns it to the bottom center of the available
            // space. It holds an icon button wired to the captured ToolbarState's onNavigate, then
            // a 16dp gap to its right.
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.wrapContentSize(Alignment.BottomCenter)
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // onNavigate is read from the state on each composition, so a new handler
                    // takes effect on the next recomposition.
                    AppIconButton(null, 0.dp, 2131231108, 0L, 0L, null, false, (captured as ToolbarState).onNavigate,
                        composer, 48, 121)
                    Spacer(Modifier.width(16.dp), composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Title from the captured ChipTitle in caption style and highlight color,
            // center-aligned, filling the space with 16dp padding.
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = (captured as ChipTitle).title
                    val style = AppTextStyles.caption
                    val color = AppColors.highlight(composer)
                    Text(title, Modifier.fillMaxSize().padding(16.dp), color, 0L, null, null, null, 0L, null,
                        TextAlign.Center, 0L, 0, false, 1, 0, null, style, composer, 48, 3072, 56824)
                }
                Unit
            }
            // Row wrapping its content with 16dp side padding. It holds a 20dp icon looked up from
            // the chip's icon key, an 8dp gap, and the chip label in medium-weight caption style;
            // icon and label share the highlight color.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.wrapContentSize().padding(horizontal = 16.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val iconModifier = Modifier.size(20.dp)
                    val chip = captured as ChipItem
                    Icon(painterResource(drawableFor(chip.iconKey), composer), "icon", iconModifier,
                        AppColors.highlight(composer), composer, 440, 0)
                    Spacer(Modifier.width(8.dp), composer, 0)
                    val label = chip.label.asString(composer)
                    val style = AppTextStyles.caption.copy(fontWeight = FontWeight.Medium)
                    Text(label, null, AppColors.highlight(composer), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, style, composer, 0, 3120, 55290)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Plain Text showing the second element of the captured EditState's submitButton pair,
            // which must be a UiText or the cast fails.
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(((captured as EditState).submitButton.second as UiText).asString(composer), null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            // Shows MenuSelectorSheet with a null first argument, driven by the captured
            // MenuSelectorViewModel.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MenuSelectorSheet(null, captured as MenuSelectorViewModel, composer, 64)
                }
                Unit
            }
            // List header with a fixed resource title and icon. Its click callback is remembered
            // and rebuilt only when the captured HistoryActions differs from the value recorded
            // last time.
            13 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val args = arrayOf<Any>()
                    val title = ResourceText(2131951804, args)
                    val icon: Int? = 2131231031
                    composer.startReplaceableGroup(-1365619664)
                    val actions = captured as HistoryActions
                    // composer.changed runs before rememberedValue on every pass because both read
                    // consecutive slots; calling either one conditionally would misalign the slots
                    // read after it.
                    val actionsChanged = composer.changed(actions)
                    var onClick = composer.rememberedValue()
                    if (actionsChanged || onClick === Composer.Empty) {
                        onClick = HistoryLambdas(actions, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceableGroup()
                    ListHeader(null, title, icon, null, false, function, null, composer, 64, 89)
                }
                Unit
            }
            // Caption for the captured HistoryFilter. With a category, that category's title
            // resource is formatted into a string resource. With a null category the caption is
            // TextValues.empty and no resource is looked up.
            14 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val category = (captured as HistoryFilter).category
                    val nameRes: Int?
                    if (category != null) {
                        nameRes = titleFor(category)
                    } else {
                        nameRes = null
                    }
                    // Both outcomes share this group; stringResource is called only when a title
                    // resource exists.
                    composer.startReplaceableGroup(-1365613380)
                    val caption: PlainText
                    if (nameRes != null) {
                        val text = stringResource(2131951793, arrayOf<Any>(stringResource(nameRes, composer)), composer)
                        caption = PlainText(text)
                    } else {
                        caption = TextValues.empty
                    }
                    composer.endReplaceableGroup()
                    HistoryCaption(null, caption, composer, 0)
                }
                Unit
            }
            // Body-style label from the captured HistoryButton. Its color follows the system
            // theme: DarkGray in dark mode, White otherwise.
            15 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = (captured as HistoryButton).label.asString(composer)
                    val style = AppTextStyles.body
                    composer.startReplaceableGroup(-887210792)
                    val color = if (isSystemInDarkTheme(composer)) Color.DarkGray else Color.White
                    composer.endReplaceableGroup()
                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65530)
                }
                Unit
            }
            // Full-width Box, 161dp tall, inset 16dp on each side, with a centered surface
            // background, holding a ValuePairView for the captured pair.
            16 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 16.dp
                    val boxModifier = modifier.padding(horizontal = horizontalPadding).height(161.dp)
                        .withBackground(BackgroundPosition.Center, AppColors.surface(composer))
                    val contentAlignment = Alignment.Center
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The content fills the Box but repeats the 16dp horizontal padding, so it
                    // sits 32dp in from each side of the parent when the Box spans its full width.
                    val contentModifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding)
                    val chartStyle = HistoryChartStyle.Standard
                    // captured must be a Pair; its element types are not checked here and are left
                    // to ValuePairView.
                    ValuePairView(contentModifier, captured as Pair<*, *>, null, 12, false, false, null, chartStyle, composer,
                        12585990, 116)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                Unit
            }
            // Not composable. p1 must be a StreamInput; p3 is passed through untouched, together
            // with the captured StreamConfig, into a new FlowLambdas, which is returned. p2 is
            // ignored.
            17 -> {
                val input = p1 as StreamInput
                val config = captured as StreamConfig
                FlowLambdas(p3, config, input, 4)
            }
            // White body text from a fixed string resource. Alpha is 1.0 when the captured
            // FormState is enabled and 0.5 otherwise, so a disabled form shows the text at half
            // opacity.
            18 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = stringResource(2131952748, composer)
                    val style = AppTextStyles.body
                    val white = Color.White
                    Text(text, null, white.copy(alpha = if ((captured as FormState).enabled) 1.0f else 0.5f), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
                }
                Unit
            }
            // No skip check. Shows an icon button with a 0.dp size argument and the app's icon
            // tint. Its click callback is a ControlLambdas over the captured TripController,
            // rebuilt only when that controller changes.
            19 -> {
                val composer = p2 as Composer
                val size = 0.dp
                val tint = AppColors.iconTint(composer)
                val icon: Int? = 2131231056
                composer.startReplaceableGroup(995982625)
                val trip = captured as TripController
                val tripChanged = composer.changed(trip)
                var onClick = composer.rememberedValue()
                if (tripChanged || onClick === Composer.Empty) {
                    onClick = ControlLambdas(trip, 1)
                    composer.updateRememberedValue(onClick)
                }
                val function = onClick as () -> Unit
                composer.endReplaceableGroup()
                AppIconButton(null, size, icon, tint, 0L, null, false, function, composer, 48, 113)
                Unit
            }
            // No skip check. Shows a 1dp-wide spacer, then an 8dp image from a fixed drawable
            // whose graphics-layer block is a LayerLambda over the captured State.
            20 -> {
                val composer = p2 as Composer
                Spacer(Modifier.requiredWidth(1.dp), composer, 0)
                val painter = painterResource(2131231497, composer)
                val modifier = Modifier.requiredSize(8.dp)
                composer.startReplaceableGroup(-695104652)
                val state = captured as State<*>
                // The comparison is on the State holder itself, not its current value, so a new
                // value inside the same holder keeps the remembered block.
                val stateChanged = composer.changed(state)
                var layerBlock = composer.rememberedValue()
                if (stateChanged || layerBlock === Composer.Empty) {
                    layerBlock = LayerLambda(state, 2)
                    composer.updateRememberedValue(layerBlock)
                }
                val function = layerBlock as GraphicsLayerScope.() -> Unit
                composer.endReplaceableGroup()
                Image(painter, null, modifier.graphicsLayer(function), null, null, 0.0f, null, composer, 56, 120)
                Unit
            }
            // Branches 21 to 26 and 28 run in private methods, each receiving the same three
            // arguments unchanged.
            21 -> cardLabel(p1, p2, p3)
            22 -> headerItem(p1, p2, p3)
            23 -> loadingFooter(p1, p2, p3)
            24 -> pagerCardContent(p1, p2, p3)
            25 -> elevatedCardContent(p1, p2, p3)
            26 -> placesButtonLabel(p1, p2, p3)
            // Layout measure block: it measures the single measurable with the incoming
            // constraints and reports exactly its size, so this layout is as large as its child.
            // Placement goes to PlacementLambdas with the placeable and the captured MotionState,
            // and no alignment lines are reported.
            27 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val width = placeable.width
                val height = placeable.height
                val motion = captured as MotionState
                val placement = PlacementLambdas(placeable, 16, motion)
                scope.layout(width, height, emptyMap(), placement)
            }
            28 -> transitionSpec(p1, p2, p3)
            else -> {
                // Fallback for every other kind: ConstraintLayout content that receives its scope
                // as p1, with a skip rule different from the other branches.
                val scope = p1 as ConstraintLayoutScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller has not said whether the scope changed (bits 0xe clear), the scope
                // is checked here. p3 = 16 with an unchanged scope becomes 18, which masks to 18
                // and skips when allowed. A changed scope gives 20, which masks to 16 and
                // composes; p3 = 0 with an unchanged scope gives 2 and composes.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only one constraint reference is created; it places the clickable label
                    // through ConstraintBlocks.actionLabel.
                    val ref = scope.createRefs().component1()
                    // Clipping comes before clickable in the chain, so the click indication is
                    // confined to the 8dp rounded corners.
                    val shapeModifier = Modifier.clip(RoundedCornerShape(8.dp))
                    composer.startReplaceableGroup(385191307)
                    // captured must be a NavigationLambdas. A new NavigationLambdas wrapping it is
                    // remembered as the click handler and rebuilt only when the captured one
                    // changes.
                    val action = captured as NavigationLambdas
                    val actionChanged = composer.changed(action)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = NavigationLambdas(action, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.endReplaceableGroup()
                    // constrainAs is a ConstraintLayoutScope member, so the modifier is built with
                    // the scope as receiver.
                    val modifier = with(scope) {
                        shapeModifier.clickable(onClick = function).constrainAs(ref, ConstraintBlocks.actionLabel)
                    }
                    val contentAlignment = Alignment.Center
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // Centered text from a fixed string resource in the action color, padded 4dp
                    // inside the clipped, clickable Box.
                    val textModifier = Modifier.padding(4.dp)
                    val text = stringResource(2131951930, composer)
                    val style = AppTextStyles.body
                    Text(text, textModifier, AppColors.action, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
                        false, 0, 0, null, style, composer, 48, 0, 65016)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                Unit
            }
        }
    }
}
