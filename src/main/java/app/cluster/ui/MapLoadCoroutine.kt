/*
 * One class carries two suspend blocks picked by kind, and the fields are reused per kind. Kind 0
 * holds the context, the store, the cluster style and the dimensions; kind 1 holds the onboarding
 * state and the two item lists. invoke builds a fresh instance from the captured fields, puts the
 * call arguments into firstArgument and contextOrSecondArgument, and runs invokeSuspend once.
 * Neither branch suspends, so no label is kept. Kind 0 fills an empty store with a configured
 * clusterManager, and kind 1 returns a new NutritionOnboardingUiState built from the selected ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cluster.ui

import android.content.Context
import app.filter.sheet.ItemInfo
import app.filter.sheet.NutritionOnboardingUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Serves two suspend blocks: kind 0 sets up the cluster manager once the map is ready,
 * kind 1 merges the selected keys of both lists into a new onboarding state.
 */
class MapLoadCoroutine : SuspendLambda, Function3<Any?, Any?, Continuation<Any?>, Any?> {
    /**
     * Set by invoke on the new instance before invokeSuspend runs: for kind 0 it is the map taken
     * from p2, and for kind 1 the first list of selected ids taken from p1.
     */
    private var firstArgument: Any? = null
    private val kind: Int
    private val targetOrState: Any?
    private val styleOrFirstItems: Any?
    private val dimensionsOrSecondItems: Any?
    private var contextOrSecondArgument: Any? = null

    constructor(
        state: NutritionOnboardingUiState,
        firstItems: List<ItemInfo>,
        secondItems: List<ItemInfo>,
        completion: Continuation<Any?>?
    ) : super(3, completion) {
        kind = 1
        targetOrState = state
        styleOrFirstItems = firstItems
        dimensionsOrSecondItems = secondItems
    }

    constructor(
        context: Context,
        store: a0.W_2,
        clusterStyle: PlacesClusterStyle,
        dimensions: PlacesMapDimensions,
        completion: Continuation<Any?>?
    ) : super(3, completion) {
        kind = 0
        contextOrSecondArgument = context
        targetOrState = store
        styleOrFirstItems = clusterStyle
        dimensionsOrSecondItems = dimensions
    }

    /**
     * Kind 0 ignores p1, uses p2 as the map, and returns Unit rather than the result of
     * invokeSuspend. Kind 1 passes both arguments on and returns the built state. An argument of
     * the wrong type makes its cast throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val coroutine = MapLoadCoroutine(
                    contextOrSecondArgument as Context,
                    targetOrState as a0.W_2,
                    styleOrFirstItems as PlacesClusterStyle,
                    dimensionsOrSecondItems as PlacesMapDimensions,
                    p3
                )
                coroutine.firstArgument = p2 as P6.g_2
                coroutine.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val coroutine = MapLoadCoroutine(
                    targetOrState as NutritionOnboardingUiState,
                    styleOrFirstItems as List<ItemInfo>,
                    dimensionsOrSecondItems as List<ItemInfo>,
                    p3
                )
                coroutine.firstArgument = p1 as List<*>
                coroutine.contextOrSecondArgument = p2 as List<*>
                return coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                val map = firstArgument as P6.g_2
                val store = targetOrState as a0.W_2
                // Only an empty store is filled, so a later call with another map keeps the first
                // clusterManager and does nothing else.
                if (store.value as Y8.c_2? == null) {
                    val context = contextOrSecondArgument as Context
                    val clusterManager = Y8.c_2(context, map)
                    val renderer: a9.h_2 = PlacesClusterRenderer(
                        context,
                        map,
                        clusterManager,
                        styleOrFirstItems as PlacesClusterStyle,
                        dimensionsOrSecondItems as PlacesMapDimensions
                    )
                    // Detach the default renderer and its marker collections before installing ours.
                    clusterManager.A.p = null
                    clusterManager.y.a()
                    clusterManager.x.a()
                    val previousManager = clusterManager.A.c
                    val markers = previousManager.x
                    markers.e = null
                    markers.c = null
                    markers.d = null
                    val clusterMarkers = previousManager.y
                    clusterMarkers.e = null
                    clusterMarkers.c = null
                    clusterMarkers.d = null
                    // The old renderer, read back from A, is cleared before the new one is
                    // installed and set up. The store receives clusterManager only after all of
                    // these steps, so it never holds one that is partly configured.
                    clusterManager.A = renderer
                    renderer.c()
                    val current = clusterManager.A
                    current.p = clusterManager.F
                    clusterManager.b()
                    store.value = clusterManager
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                val selectedFirst = firstArgument as List<*>
                val selectedSecond = contextOrSecondArgument as List<*>
                // Each flag is true when its list has at least one id; for example, selectedFirst
                // = [] and selectedSecond = ["a"] give false and true.
                val hasFirstSelection = selectedFirst.isNotEmpty()
                val hasSecondSelection = selectedSecond.isNotEmpty()
                val state = targetOrState as NutritionOnboardingUiState
                // Each item in the first list is copied, with selected set by whether its id is in
                // selectedFirst. Items whose id is absent become unselected, and ids with no
                // matching item are ignored. For example, items with ids 1, 2 and 3 and a
                // selection of [2, 5] leave only item 2 selected.
                val primaryGroup = state.primaryGroup.copy(
                    items = (styleOrFirstItems as List<ItemInfo>).map {
                        it.copy(selected = selectedFirst.contains(it.id))
                    }
                )
                val secondaryGroup = state.secondaryGroup.copy(
                    items = (dimensionsOrSecondItems as List<ItemInfo>).map {
                        it.copy(selected = selectedSecond.contains(it.id))
                    }
                )
                // userId is carried over unchanged, while the fourth argument is always false.
                return NutritionOnboardingUiState(
                    state.userId,
                    hasFirstSelection,
                    hasSecondSelection,
                    false,
                    primaryGroup,
                    secondaryGroup
                )
            }
        }
    }

}
