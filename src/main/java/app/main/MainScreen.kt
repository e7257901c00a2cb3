/*
 * Composes the main screen's root. It sets the bar colors, starts an effect keyed on the
 * navigation config, and builds a full-size Box holding AppScaffold with a bottom bar and a
 * scaffold body. A string state is remembered once and passed into the body. The loading flag is
 * shared between the body and the navigation effect. That effect is launched last and restarts
 * when the state, the transition target or the view model's ready flag changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.main

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import a0.currentCompositeKeyHash
import androidx.navigation.NavHostController
import app.options.ContentOptions
import app.ui.bars.BottomBarContent
import app.ui.body.ScaffoldBody
import app.ui.components.NavigationBarColorEffect
import app.ui.compose2.AppColors
import app.ui.scaffold.AppScaffold
import app.ui.theme.StatusBarColorEffect
import app.ui.theme.isDarkTheme
import com.jalbenia.tech.places.MainActivity

/**
 * The fields are fixed per instance; selectedTab.value is read on each run, so a color change
 * recomposes this body.
 */
class MainScreen(
    private val state: MarkerInterface,
    private val viewModel: NavigationConfig,
    private val viewModelState: MutableTransitionState<*>,
    private val activity: MainActivity,
    private val selectedTab: State<Color>,
    private val navController: NavHostController,
    private val loading: MutableState<Boolean>,
    private val canGoBack: Boolean,
    private val navigationConfig: ContentOptions
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, kind: Int) {
        val composerImpl = composer
        // Mask 11 checks only the composer-supplied bits; 2 means unchanged, so the whole body is
        // skipped when the composer is skipping.
        if ((kind and 11) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceableGroup(-1173644771)
            var internalCellWidthChanged = composerImpl.rememberedValue()

            // Composer.Empty marks the first composition. The string state is created then with
            // structural equality and reused afterwards, so text kept in it survives
            // recomposition.
            if (internalCellWidthChanged == Composer.Empty) {
                internalCellWidthChanged = mutableStateOf("", structuralEqualityPolicy())
                composerImpl.updateRememberedValue(internalCellWidthChanged)
            }
            val capturedLambdaReflect = internalCellWidthChanged as MutableState<String>

            composerImpl.endReplaceableGroup()
            val color = selectedTab.value

            // The navigation-bar effect gets state != LoadingState, while the status-bar effect
            // below gets state is LoadingState, so the two receive opposite flags for the same
            // state.
            NavigationBarColorEffect(0, color, composerImpl, state != LoadingState)
            // Keyed on the config alone, so this effect restarts only when the config instance
            // changes, not when the transition state does.
            LaunchedEffect(
                viewModel,
                NavigationConfigEffect(viewModel, viewModelState, activity),
                composerImpl
            )

            // Full-size Box hosting the scaffold
            val fillModifier = Modifier.fillMaxSize()
            // Inlined Box: open the groups, then create the layout node on first insert or reuse
            // it otherwise. Next the measure policy and composition locals are pushed, and the key
            // hash is set only when inserting or when it differs from the remembered one.
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.currentCompositeKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val materialized = modifierMaterializerOf(fillModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materialized.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // The bottom bar and the body are wrapped as composable lambdas under fixed keys so
            // the composer tracks them across recompositions.
            val bottomBar = composableLambda(
                composerImpl,
                -1327964827,
                true,
                BottomBarContent(activity, navController, viewModel, 8)
            )
            AppScaffold(
                null,
                null,
                bottomBar,
                null,
                0,
                null,
                composableLambda(
                    composerImpl,
                    -423330068,
                    true,
                    ScaffoldBody(
                        loading,
                        canGoBack,
                        activity,
                        viewModel,
                        navigationConfig,
                        navController,
                        capturedLambdaReflect
                    )
                ),
                composerImpl,
                1573248,
                59
            )
            StatusBarColorEffect(
                0,
                if (isDarkTheme(composerImpl)) AppColors.darkSurface else AppColors.lightSurface,
                composerImpl,
                state is LoadingState
            )
            // These four calls close the content group, the node and the two Box groups in the
            // reverse of the order they were opened; they must mirror the starts above.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()

            val context = composerImpl.consume(LocalContext)
            val transitionTarget = viewModelState.targetState
            val isReady = activity.mainViewModel.isReady
            val stateParam = this.state
            // Restarts navigation when the state, the transition's target state or the ready flag
            // changes; the context is read from LocalContext just before.
            LaunchedEffect(
                stateParam,
                transitionTarget,
                isReady,
                MainNavigationEffect(
                    stateParam,
                    navController,
                    this.activity,
                    context,
                    loading
                ),
                composerImpl
            )
        }
    }
}
