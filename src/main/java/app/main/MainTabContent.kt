/*
 * Holds four composable bodies behind one class, picked by kind, with the six untyped fields cast
 * differently in each. Kind 0 hosts the main navigation graph, padded by the scaffold's bottom
 * inset. Kind 1 fills a ConstraintLayout with a place's name and, when the place is rated, a
 * star-and-rating row. Kind 2 shows a progress overlay tied to a list scroll action, and any other
 * kind renders one child of an animated content transition with its enter and exit specs. Each
 * body skips when the composer reports no change, and the caller must pass the fields in the order
 * its kind casts them, since a mismatch fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.main

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.ChildData
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import a0.currentCompositeKeyHash
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import app.callbacks.ActivityCallback
import app.graph.MainNavHost
import app.ui.animation.AnimatedContentItem
import app.ui.animation.ContentLayout
import app.ui.animation.ExitDisposal
import app.ui.animation.StateMatcher
import app.ui.components.ProgressOverlay
import app.ui.compose2.AppColors
import app.ui.compose.AppTypography
import app.ui.compose.ConstraintBlocks
import app.ui.compose.StarIcon
import app.ui.layout.RefConstraints
import app.ui.scroll.ListState
import app.ui.scroll.ScrollAction
import app.uistate.SimilarPlaceUiState
import com.jalbenia.tech.places.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A field's type depends on kind: onClick, for example, is PaddingValues for kind 0, a () -> Unit
 * for kind 1, a State for kind 2 and the content's own state otherwise.
 */
class MainTabContent(
    private val receiver: Any,
    private val onClick: Any,
    private val state: Any,
    private val activity: Any,
    private val order: Any,
    private val viewModel: Any,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        when (kind) {
            0 -> {
                val currentComposer = composer
                if ((value and 11) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    // The scaffold's bottom padding is applied to the nav host; for example, an 80
                    // dp inset gives 80 dp of bottom padding.
                    val bottomPadding = (onClick as PaddingValues).calculateBottomPadding()
                    val modifier = (receiver as Modifier).padding(bottom = bottomPadding)
                    val mainActivity = order as MainActivity
                    val mutableState = viewModel as MutableState<*>
                    // The callback carries the activity and the shared mutable state into the nav
                    // host.
                    val callback = ActivityCallback(mainActivity, 6, mutableState)
                    MainNavHost(
                        state as NavigationConfig,
                        activity as NavHostController,
                        modifier,
                        callback,
                        null,
                        currentComposer,
                        64
                    )
                }
            }
            1 -> {
                val secondaryColor = composer

                // (value and 11) xor 2 == 0 is the same test as the equality with 2 that the other
                // kinds use.
                if ((value and 11) xor 2 == 0 && secondaryColor.skipping) {
                    secondaryColor.skipToGroupEnd()
                } else {
                    val scope = receiver as ConstraintLayoutScope
                    // The helpers hash is read before reset so that, once all constraints are
                    // declared, a change can be detected at the end and reported through onClick.
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    secondaryColor.startReplaceableGroup(875582868)
                    val spacing = 8.dp
                    // The name gets 8 dp of start padding and 2 dp below it; the same 8 dp later
                    // pads the end of the rating row.
                    val nameModifierBase = Modifier.padding(start = spacing, bottom = 2.dp)
                    secondaryColor.startReplaceableGroup(-1634319622)
                    val ratingRef = activity as ConstrainedLayoutReference
                    val ratingRefChanged = secondaryColor.changed(ratingRef)
                    val siblingRef = order as ConstrainedLayoutReference
                    val nameInvalid = ratingRefChanged or secondaryColor.changed(siblingRef)
                    // The name's constraint block is rebuilt only on first composition or when
                    // either reference changed; otherwise the remembered block is reused.
                    var nameConstraints = secondaryColor.rememberedValue()
                    val empty = Composer.Empty
                    if (nameInvalid || nameConstraints == empty) {
                        nameConstraints = ConstraintBlocks(ratingRef, siblingRef, 17)
                        secondaryColor.updateRememberedValue(nameConstraints)
                    }
                    val nameBlock = nameConstraints as ConstrainScope.() -> Unit
                    secondaryColor.endReplaceableGroup()
                    val nameRef = state as ConstrainedLayoutReference
                    // constrainAs needs the ConstraintLayoutScope receiver, hence the with block.
                    val nameModifier = with(scope) { nameModifierBase.constrainAs(nameRef, nameBlock) }
                    val place = viewModel as SimilarPlaceUiState
                    val name = place.name
                    val typography = AppTypography.typography
                    val nameStyle = typography.labelLarge
                    Text(
                        name, nameModifier, AppColors.textColor(0.0f, secondaryColor, 3), 0L, null, null, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, nameStyle, secondaryColor, 0, 3120, 55288
                    )
                    // This group wraps the rating branch so the slot layout keeps the same shape
                    // whether or not the row is emitted.
                    secondaryColor.startReplaceableGroup(-1634300406)
                    val rating = place.rating
                    // The star row appears only for a positive rating; 0.0, negative values and
                    // NaN leave just the name.
                    if (rating > 0.0) {
                        val ratingModifierBase = Modifier.wrapContentSize().padding(end = spacing)
                        secondaryColor.startReplaceableGroup(-1634292897)
                        val nameRefChanged = secondaryColor.changed(nameRef)
                        var ratingConstraints = secondaryColor.rememberedValue()
                        // Rating constraints depend only on the name reference, so they are
                        // remembered against it.
                        if (nameRefChanged || ratingConstraints == empty) {
                            ratingConstraints = RefConstraints(nameRef, 29)
                            secondaryColor.updateRememberedValue(ratingConstraints)
                        }
                        val ratingBlock = ratingConstraints as ConstrainScope.() -> Unit
                        secondaryColor.endReplaceableGroup()
                        val ratingModifier = with(scope) { ratingModifierBase.constrainAs(ratingRef, ratingBlock) }
                        val verticalAlignment = Alignment.CenterVertically
                        // Row with the star icon and the rating value
                        secondaryColor.startReplaceableGroup(693286680)
                        val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, secondaryColor)
                        secondaryColor.startReplaceableGroup(-1323940314)
                        val compositeKeyHash = secondaryColor.currentCompositeKeyHash
                        val localMap = secondaryColor.currentCompositionLocalMap
                        val constructor = ComposeUiNode.Constructor
                        val materialized = modifierMaterializerOf(ratingModifier)
                        // Same inlined node setup as a Row: create the node when inserting, else
                        // reuse it, then set the measure policy, the locals and the key hash.
                        secondaryColor.startReusableNode()
                        if (secondaryColor.inserting) {
                            secondaryColor.createNode(constructor)
                        } else {
                            secondaryColor.useNode()
                        }
                        Updater<ComposeUiNode>(secondaryColor).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(secondaryColor).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (secondaryColor.inserting || secondaryColor.rememberedValue() != compositeKeyHash) {
                            secondaryColor.updateRememberedValue(compositeKeyHash)
                            secondaryColor.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        materialized.invoke(SkippableUpdater<ComposeUiNode>(secondaryColor), secondaryColor, 0)
                        secondaryColor.startReplaceableGroup(2058660585)
                        StarIcon(Modifier.size(10.dp), secondaryColor, 438)
                        Spacer(Modifier.width(4.dp), secondaryColor, 6)
                        // The rating is shown with Double.toString, so 4.5 appears as 4.5 and 4.0
                        // as 4.0.
                        Text(
                            rating.toString(), null, AppColors.textColor(0.0f, secondaryColor, 3), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.labelMedium, secondaryColor,
                            0, 0, 65530
                        )
                        secondaryColor.endReplaceableGroup()
                        secondaryColor.endNode()
                        secondaryColor.endReplaceableGroup()
                        secondaryColor.endReplaceableGroup()
                    }
                    // These two ends close the rating wrapper group and the first group opened
                    // after reset.
                    secondaryColor.endReplaceableGroup()
                    secondaryColor.endReplaceableGroup()
                    // If declaring the constraints changed the helpers, onClick is invoked; an
                    // unchanged hash calls nothing.
                    if (scope.helpersHashCode != helpersHashCode) {
                        (onClick as () -> Unit).invoke()
                    }
                }
            }
            2 -> {
                val displayNameText = composer
                if ((value and 11) == 2 && displayNameText.skipping) {
                    displayNameText.skipToGroupEnd()
                } else {
                    // Both states must hold numbers; their values are converted to Float and
                    // passed as the overlay's start and end values.
                    val startValue = ((onClick as State<*>).value as Number).toFloat()
                    val endValue = ((state as State<*>).value as Number).toFloat()
                    val listState = activity as ListState
                    val coroutineScope = order as CoroutineScope
                    val action = viewModel as () -> Unit

                    // The scroll action bundles the list state, the coroutine scope and the action
                    // lambda; receiver is passed as a separate callback.
                    ProgressOverlay(
                        null,
                        startValue,
                        endValue,
                        ScrollAction(listState, coroutineScope, action),
                        receiver as () -> Unit,
                        displayNameText,
                        0
                    )
                }
            }
            else -> {
                val mainColor = composer
                if ((value and 11) == 2 && mainColor.skipping) {
                    mainColor.skipToGroupEnd()
                } else {
                    // The ContentTransform is computed once from the spec and the root scope and
                    // kept for the life of this child, so later spec changes do not reach its
                    // enter transition.
                    mainColor.startReplaceableGroup(-492369756)
                    var enterValue = mainColor.rememberedValue()
                    val empty = Composer.Empty
                    val transitionSpec = state as (Any?) -> Any?
                    val rootScope = activity as AnimatedContentTransitionScopeImpl<*>
                    if (enterValue == empty) {
                        enterValue = transitionSpec(rootScope) as ContentTransform
                        mainColor.updateRememberedValue(enterValue)
                    }
                    mainColor.endReplaceableGroup()
                    val specOnEnter = enterValue as ContentTransform
                    val transition = receiver as Transition<Any?>
                    val targetState = transition.segment.targetState
                    val stateForContent = onClick
                    // isTarget is a remember key: when this content gains or loses target status,
                    // its exit transition is recomputed.
                    val isTarget = targetState == stateForContent
                    mainColor.startReplaceableGroup(1157296644)
                    val targetChanged = mainColor.changed(isTarget)
                    var exitValue = mainColor.rememberedValue()
                    if (targetChanged || exitValue == empty) {
                        // The current target gets no exit animation, and any other content uses
                        // the initialContentExit of a freshly computed spec. For example, with
                        // targets A to B, A exits with the spec's exit while B uses None.
                        exitValue = if (transition.segment.targetState == stateForContent) {
                            ExitTransition.None
                        } else {
                            (transitionSpec(rootScope) as ContentTransform).initialContentExit
                        }
                        mainColor.updateRememberedValue(exitValue)
                    }
                    mainColor.endReplaceableGroup()
                    val exit = exitValue as ExitTransition
                    mainColor.startReplaceableGroup(-492369756)
                    var childValue = mainColor.rememberedValue()
                    // ChildData is created once with the initial target flag and then updated on
                    // every composition before it joins the modifier chain.
                    if (childValue == empty) {
                        val initiallyTarget = stateForContent == transition.targetState
                        val data = ChildData()
                        childValue = data
                        data.isTarget = initiallyTarget
                        mainColor.updateRememberedValue(childValue)
                    }
                    mainColor.endReplaceableGroup()
                    val childData = childValue as ChildData
                    val enter = specOnEnter.targetContentEnter
                    val layoutModifier = Modifier.layout(ContentLayout(specOnEnter, 27))
                    // Refreshing isTarget on each pass keeps the child data current even though
                    // the object itself is remembered.
                    childData.isTarget = stateForContent == transition.targetState
                    val modifier = layoutModifier.then(childData)
                    val visible = StateMatcher(stateForContent, 4)
                    mainColor.startReplaceableGroup(841088387)
                    val exitChanged = mainColor.changed(exit)
                    var disposeValue = mainColor.rememberedValue()
                    // The disposal check is rebuilt whenever the exit transition instance changes,
                    // so it always refers to the exit in use.
                    if (exitChanged || disposeValue == empty) {
                        disposeValue = ExitDisposal(exit, 12)
                        mainColor.updateRememberedValue(disposeValue)
                    }
                    val shouldDispose = disposeValue as (Any?, Any?) -> Any?
                    mainColor.endReplaceableGroup()
                    val currentlyVisible = order as SnapshotStateList<*>
                    val content = viewModel as ComposableLambda
                    // The transition drives the child together with a visibility predicate built
                    // from this content's state and the enter/exit pair; the inner content lambda
                    // also receives the list of visible states.
                    AnimatedEnterExitImpl(
                        transition,
                        visible,
                        modifier,
                        enter,
                        exit,
                        shouldDispose,
                        composableLambda(
                            mainColor,
                            -616195562,
                            true,
                            AnimatedContentItem(rootScope, stateForContent, currentlyVisible, content, 11)
                        ),
                        mainColor,
                        12582912
                    )
                }
            }
        }
    }
}
