/*
 * Builds the content of a composable from stored arguments, in one of two ways chosen by the
 * constructor that ran. In variant 0 it fills a ConstraintLayout with three children: a leading
 * box, a field box and a trailing column. The field box shows placeholder text while the label is
 * empty, then the inner text field. The leading box and trailing column run lambdas that receive
 * the shared height. In variant 1 it replays SubcomposeAsyncImageContent with the saved image
 * arguments. TextFieldInnerContent creates variant 0 and hands it to MultiMeasureLayout, together
 * with the scope and the helpers-changed callback from its remembered constraint layout state.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import a0.compositeKeyHash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * One class serves two call sites: each constructor fixes variant and stores its arguments in the
 * shared untyped fields, and invoke casts them back for that variant, so a field's real type
 * depends on which constructor ran.
 */
@Suppress("UNCHECKED_CAST")
class DecoratedFieldContent : Function2<Composer, Int, Unit> {
    // 0: constraint layout content of a text field decoration, 1: restart of SubcomposeAsyncImageContent
    private val variant: Int
    /**
     * Holds the ConstraintLayoutScope for variant 0 and the SubcomposeAsyncImageScope for variant
     * 1.
     */
    private val state: Any?
    private val modifier: Any?
    private val content: Any?
    private val label: String?
    private val alignment: Any?
    private val contentScale: Any?
    private val padding: Float
    /**
     * Variant 1 keeps the optional ColorFilter here; variant 0 keeps the composable run inside the
     * field box after the placeholder.
     */
    private val trailingContent: Any?
    private val changedFlags: Int

    /**
     * Builds variant 1; every argument is stored as given for the replayed
     * SubcomposeAsyncImageContent call.
     */
    constructor(scope: SubcomposeAsyncImageScope, modifier: Modifier, content: Painter, label: String?, alignment: Alignment, contentScale: ContentScale, padding: Float, trailingContent: ColorFilter?, changedFlags: Int) {
        this.variant = 1
        this.state = scope
        this.modifier = modifier
        this.content = content
        this.label = label
        this.alignment = alignment
        this.contentScale = contentScale
        this.padding = padding
        this.trailingContent = trailingContent
        this.changedFlags = changedFlags
    }

    /**
     * Builds variant 0 and stores some arguments in fields named for variant 1: onClick goes to
     * modifier and is the callback fired when helpers change, state goes to label, supportingText
     * goes to contentScale, and the column content extraFlags goes to alignment. padding becomes
     * the Dp height passed to the children.
     */
    constructor(scope: ConstraintLayoutScope, onClick: Function0<Unit>, padding: Float, content: Function4<BoxScope, Dp, Composer, Int, Unit>, state: String, supportingText: String, trailingContent: Function2<Composer, Int, Unit>, changedFlags: Int, extraFlags: Function4<ColumnScope, Dp, Composer, Int, Unit>) {
        this.variant = 0
        this.state = scope
        this.modifier = onClick
        this.padding = padding
        this.content = content
        this.label = state
        this.contentScale = supportingText
        this.trailingContent = trailingContent
        this.changedFlags = changedFlags
        this.alignment = extraFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the masked changed bits equal 2 (nothing reported as changed, no forced
                // run) and the composer allows skipping, the previous output is kept.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = state as ConstraintLayoutScope
                    // The hash is read before reset and compared after all children are emitted; a
                    // difference means the constraint helpers changed during this pass.
                    val previousHelpersHashCode = scope.helpersHashCode
                    // Reset comes before createRefs, so the three refs are handed out again on
                    // each pass in the same order: leading, field, trailing.
                    scope.reset()
                    composer.startReplaceableGroup(-1339086450)
                    val (leadingRef, fieldRef, trailingRef) = scope.createRefs()

                    // leading box
                    val leadingModifier = with(scope) { Modifier.constrainAs(leadingRef, FieldConstraints.leading) }
                    // Leading box: it remembers a TopStart box policy, reuses or creates the
                    // layout node, and sets its measure policy, composition locals and key hash.
                    // It then applies the modifier and runs the leading content with BoxScope and
                    // the height.
                    composer.startReplaceableGroup(733328855)
                    val leadingPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val leadingHash = composer.compositeKeyHash
                    val leadingLocals = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val leadingSkippable = materializerOf(leadingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(leadingPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(leadingLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered value, so the node is not updated on every pass.
                    if (composer.inserting || composer.rememberedValue() != leadingHash) {
                        composer.updateRememberedValue(leadingHash)
                        composer.apply(leadingHash, setHash)
                    }
                    leadingSkippable(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // padding is reused as a Dp height: the leading and trailing content receive
                    // it, and it also decides the field box's vertical padding and alignment
                    // below.
                    val height = padding
                    (content as Function4<BoxScope, Dp, Composer, Int, Unit>).invoke(BoxScopeInstance, Dp(height), composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(-1982844974)
                    // The non-short-circuit or makes both changed calls run on every pass, which
                    // keeps the composer's slot reads in the same order; with ||, a changed
                    // leadingRef would skip the trailingRef slot.
                    val refsChanged = composer.changed(leadingRef) or composer.changed(trailingRef)
                    var fieldConstraints = composer.rememberedValue()
                    // BetweenConstraints is rebuilt only on first composition or when either ref
                    // differs; otherwise the field keeps one constraint object across passes.
                    if (refsChanged || fieldConstraints == Composer.Empty) {
                        fieldConstraints = BetweenConstraints(leadingRef, trailingRef, 0)
                        composer.updateRememberedValue(fieldConstraints)
                    }
                    composer.endReplaceableGroup()

                    // field box
                    val fieldModifier = androidx.compose.foundation.layout.c_2.b(
                        with(scope) { Modifier.constrainAs(fieldRef, fieldConstraints as ConstrainScope.() -> Unit) },
                        0.0f, height, 1
                    ).padding(horizontal = 16.dp)
                    // Field box: when the height is above compactFieldHeight, it gets 14dp top and
                    // bottom padding and TopStart alignment. Otherwise it gets no vertical padding
                    // and CenterStart alignment. So a tall field pins its text 14dp below the top,
                    // while a compact one centers it vertically.
                    val paddedModifier = fieldModifier
                        .padding(top = if (Dp(height) > compactFieldHeight) 14.dp else 0.dp)
                        .padding(bottom = if (Dp(height) > compactFieldHeight) 14.dp else 0.dp)
                    val fieldAlignment = if (Dp(height) > compactFieldHeight) Alignment.TopStart else Alignment.CenterStart
                    composer.startReplaceableGroup(733328855)
                    val fieldPolicy = rememberBoxMeasurePolicy(fieldAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val fieldHash = composer.compositeKeyHash
                    val fieldLocals = composer.currentCompositionLocalMap
                    val fieldSkippable = materializerOf(paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(fieldPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(fieldLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != fieldHash) {
                        composer.updateRememberedValue(fieldHash)
                        composer.apply(fieldHash, setHash)
                    }
                    fieldSkippable(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-604592054)
                    // label holds the non-null state string from the variant 0 constructor, so !!
                    // does not throw here. The placeholder is the text stored in contentScale,
                    // limited to one line, and it is emitted only while label is empty. The inner
                    // field is emitted after it in the same box either way.
                    if (label!!.isEmpty()) {
                        PlaceholderText(composer,
                            text = contentScale as String,
                            color = placeholderTextColor(composer),
                            maxLines = 1,
                            style = placeholderTextStyle
                        )
                    }
                    composer.endReplaceableGroup()
                    (trailingContent as Function2<Composer, Int, Unit>).invoke(composer, changedFlags and 0xe)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    // trailing column
                    val trailingModifier = with(scope) { Modifier.constrainAs(trailingRef, FieldConstraints.trailing) }
                    // Trailing column: top-arranged and start-aligned, filled by the lambda kept
                    // in alignment, which receives ColumnScope and the same height.
                    val columnAlignment = Alignment.Start
                    val columnArrangement = Arrangement.Top
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = G.B_2.a(columnArrangement, columnAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnHash = composer.compositeKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnSkippable = materializerOf(trailingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    columnSkippable(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    (alignment as Function4<ColumnScope, Dp, Composer, Int, Unit>).invoke(ColumnScopeInstance, Dp(height), composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()

                    // Closes the group opened right after reset; each group above closes in
                    // reverse order of opening, and a mismatch would unbalance the composer's
                    // group structure.
                    composer.endReplaceableGroup()
                    // Runs the callback stored in modifier only when the helpers hash differs from
                    // the one read before reset.
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        (modifier as Function0<Unit>).invoke()
                    }
                }
            }
            else -> {
                // Variant 1 replays SubcomposeAsyncImageContent: or 1 sets the force bit so the
                // restarted call recomposes instead of skipping, and updateChangedFlags adjusts
                // the stored mask for reuse.
                val flags = updateChangedFlags(changedFlags or 1)
                val imageAlignment = alignment as Alignment
                val scale = contentScale as ContentScale
                (state as SubcomposeAsyncImageScope).SubcomposeAsyncImageContent(
                    modifier as Modifier,
                    content as Painter,
                    label,
                    imageAlignment,
                    scale,
                    padding,
                    trailingContent as ColorFilter?,
                    composer,
                    flags
                )
            }
        }
    }
}
