package app.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.compose.ConstraintLayout
import constraints.LayoutScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.location.sheet.SearchAction
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.lambda.ActivityResultLauncher

/**
 * What onboarding_route shows: the first commit's onboarding pager (OnboardingPagerContent, the
 * content of a ConstraintLayout: the pages of PagerPageContent, the page dots and the page's button)
 * over the built OnboardingViewModel. This screen holds what that content is handed: the pager
 * state, the page shown (SelectedPageLookup) and the three launchers of OnboardingStepHandler. A page
 * without a permission to ask moves the pager on (SplashDelayCoroutine), the location and
 * notification pages ask for their permission and move on when it is answered (DelayedStartRequest),
 * the address page opens the address picker, completes onboarding and [onFinished] leaves the route.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingScreen(model: OnboardingViewModel, onFinished: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(model) { model.start(context) }
    val state = model.state.collectAsState()
    val steps = state.value.steps
    val pager = rememberPagerState { state.value.steps.size }
    val scope = rememberCoroutineScope()
    val next = { _: Any? -> scope.launch(block = DelayedStartRequest(pager, null) as suspend CoroutineScope.() -> Unit); Unit }
    val locationPermission = rememberLauncherForActivityResult(LocationPermission, next) as ActivityResultLauncher
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), next) as ActivityResultLauncher
    val addressPicker = rememberLauncherForActivityResult(AddressPicker) {} as ActivityResultLauncher
    if (steps.isEmpty()) return
    val step = SelectedPageLookup(pager, state, 1).invoke() as OnboardingStep
    val done = { model.complete(); onFinished() }
    ConstraintLayout(Modifier.fillMaxSize()) {
        OnboardingPagerContent(
            LayoutScope(this), { Unit } as kotlin.jvm.functions.Function0<Any?>, pager, 0, step, !pager.isScrollInProgress, done, steps,
            locationPermission, context, notificationPermission, addressPicker, scope
        ).invoke(currentComposer, 3)
    }
}

/** The location page's launcher: asks for the fine location permission (its input is unused). */
private object LocationPermission : ActivityResultContract<Any?, Boolean>() {
    private val permission = ActivityResultContracts.RequestPermission()
    override fun createIntent(context: Context, input: Any?) = permission.createIntent(context, Manifest.permission.ACCESS_FINE_LOCATION)
    override fun getSynchronousResult(context: Context, input: Any?) = permission.getSynchronousResult(context, Manifest.permission.ACCESS_FINE_LOCATION)
    override fun parseResult(resultCode: Int, intent: Intent?) = permission.parseResult(resultCode, intent)
}

/** The address page's launcher: the location pane, opened to search an address. */
private object AddressPicker : ActivityResultContract<Any?, Unit>() {
    override fun createIntent(context: Context, input: Any?) =
        Intent(context, LocationSinglePaneActivity::class.java).putExtra("extra-mode", SearchAction)
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
