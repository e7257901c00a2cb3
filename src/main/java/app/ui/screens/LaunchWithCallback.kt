package app.ui.screens

import Y.S1_2
import Y.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

/** Hides [sheet] in [scope]; [onHidden] runs once the hide has ended, however it ended. */
fun launchWithCallback(scope: CoroutineScope, sheet: S1_2, onHidden: (Throwable?) -> Unit): DisposableHandle =
    scope.launch { sheet.b() }.invokeOnCompletion(onHidden)
