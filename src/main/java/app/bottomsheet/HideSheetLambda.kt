/*
 * Suspending block that calls e on the navigator's shared sheetState and returns after that call,
 * each time it runs.
 */
package app.bottomsheet

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.e

internal class HideSheetLambda(private val navigator: BottomSheetNavigator) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navigator.sheetState.e()
    }
}
