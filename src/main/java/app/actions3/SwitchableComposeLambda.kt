/*
 * Runs one of four unrelated bodies chosen by caseIndex, reading the captured fields differently
 * in each. Cases 0 and 1 and the default case take a scope, a Composer and changed flags. They
 * emit, in turn, a row with a label, button text and optional trailing content; a shadowed search
 * bar box; and an animated switch keyed on whether search results are empty. Case 2 takes two
 * offsets and a Boolean and returns whether it wrote a new text field selection. The layout cases
 * emit nodes by hand, so each group or node start needs its matching end, in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.actions3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import rows.RowButtonLabel
import searchbar.SearchBarField
import searchbar.searchBarBackground
import searchresults.SearchResultsActions
import searchresults.SearchResultsContent
import searchresults.SearchResultsState

/**
 * Fields have no fixed type, and each case casts them to what it needs, so they must suit the
 * caseIndex given at construction.
 */
class SwitchableComposeLambda(
    val label: Any?,
    val content: Any?,
    val text: Any?,
    val flag: Boolean,
    val action: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Moves the Boolean to second place and only reorders the values into the primary constructor,
     * giving a distinct JVM signature.
     */
    constructor(
        label: Any?,
        flag: Boolean,
        content: Any?,
        text: Any?,
        action: Any?,
        caseIndex: Int,
    ) : this(label, content, text, flag, action, caseIndex)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (caseIndex) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Infix and binds tighter than ==, so this tests (changed and 0x51) == 16.
                // Skipping needs bit 4 set, bits 0 and 6 clear, and a composer that allows
                // skipping. For example, 0x10 can skip, while 0x11 cannot because bit 0 forces
                // recomposition.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val arrangement = Arrangement.spacedBy(12.dp)
                val verticalAlignment = Alignment.CenterVertically
                // This group and the next bracket a layout node measured by rowMeasurePolicy,
                // which spaces children 12 dp apart and centers them vertically.
                composer.startReplaceableGroup(693286680)
                val rowModifier = Modifier
                val measurePolicy = rowMeasurePolicy(arrangement, verticalAlignment, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(rowModifier)
                composer.startReusableNode()
                // First composition creates a node from ComposeUiNode.Constructor, and
                // recomposition reuses the node already at this slot.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered and pushed to the node only when inserting or when it
                // changed, so unchanged recompositions skip the update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Children run with the shared RowScopeInstance as receiver, which also gives the
                // Spacer below access to weight.
                val rowScope = RowScopeInstance
                (label as ComposableLambda).invoke(rowScope, composer, 6)
                RowButtonLabel(content as String, text as String, flag, composer, 0)
                // The optional trailing part gets its own group, so gaining or losing trailing
                // content does not shift the slots of earlier children.
                composer.startReplaceableGroup(100743814)
                @Suppress("UNCHECKED_CAST")
                val trailing = action as Function3<Any?, Any?, Any?, Any?>?
                if (trailing != null) {
                    // A weight-1 Spacer with fill true takes all width left after the unweighted
                    // children, pushing the trailing content to the row's end.
                    Spacer(with(rowScope) { rowModifier.weight(1.0f, true) }, composer, 0)
                    trailing.invoke(rowScope, composer, 6)
                }
                // Ends close in reverse order: trailing group, children group, the node, the node
                // group, then the outer group.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return Unit
            }
            1 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The shadow comes first and covers the whole box. The background follows
                // statusBarsPadding, so it is drawn only inside the padded area.
                val modifier = Modifier
                    .shadow(6.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .statusBarsPadding()
                    .background(searchBarBackground(composer), RectangleShape)
                composer.startReplaceableGroup(733328855)
                // Box measurement centers the child and does not pass minimum constraints on to
                // it.
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.Center, false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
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
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The field modifier starts from the captured label, read as a Modifier, and adds
                // 8 dp vertical padding, status bar padding and full width.
                val fieldModifier = (label as Modifier)
                    .padding(vertical = 8.dp)
                    .statusBarsPadding()
                    .fillMaxWidth()
                val textStyle = text as TextStyle
                @Suppress("UNCHECKED_CAST")
                SearchBarField(fieldModifier, flag, content as String, textStyle, action as () -> Unit, composer, 0, 0)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return Unit
            }
            2 -> {
                // Offsets are in transformed coordinates unless the third argument says they are
                // relative to the original text. In that transformed case, both are mapped back
                // through the captured OffsetMapping.
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val relativeToOriginalText = p3 as Boolean
                val offsetMapping = label as OffsetMapping
                if (!relativeToOriginalText) {
                    start = offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginalText) {
                    end = offsetMapping.transformedToOriginal(end)
                }
                // Stays false when flag is off, when the selection is unchanged, or when an offset
                // lies outside the text.
                var handled = false
                if (flag) {
                    val value = content as TextFieldValue
                    if (start != value.selection.start || end != value.selection.end) {
                        val manager = text as TextFieldSelectionManager
                        // With text length 5, offsets (2, 4) pass both bounds, while (2, 7) or
                        // (-1, 3) only exit selection mode. A reversed pair such as (4, 2) is
                        // accepted as given.
                        if (minOf(start, end) >= 0) {
                            val annotatedString = value.annotatedString
                            if (maxOf(start, end) <= annotatedString.text.length) {
                                // Selection mode is entered only for a non-empty range in
                                // transformed coordinates. A collapsed cursor or an original-text
                                // range exits it.
                                if (!relativeToOriginalText && start != end) {
                                    manager.enterSelectionMode(true)
                                } else {
                                    manager.exitSelectionMode()
                                }
                                val state = action as TextFieldState
                                state.onValueChange(TextFieldValue(annotatedString, TextRange(start, end)))
                                handled = true
                            } else {
                                manager.exitSelectionMode()
                            }
                        } else {
                            manager.exitSelectionMode()
                        }
                    }
                }
                return handled
            }
            else -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val state = label as SearchResultsState
                val results = state.results
                // Null results count as not empty, so only a non-null empty list makes the
                // animated target true.
                val isEmpty: Boolean = results != null && results.isEmpty()
                val listState = text as LazyListState
                val expanded = action as MutableState<*>
                val actions = content as SearchResultsActions
                // AnimatedContent transitions whenever isEmpty changes, under the label
                // no-search-content, and renders each target through a SearchResultsContent built
                // from the state, actions, list state, flag and expanded value.
                AnimatedContent(
                    isEmpty, null, null, null, "no-search-content", null,
                    composableLambda(composer, -618754685, true, SearchResultsContent(state, actions, listState, flag, expanded)),
                    composer, 1597440, 46
                )
                return Unit
            }
        }
    }
}
