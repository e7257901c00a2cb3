package app.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.sheet.SearchAction
import com.jalbenia.tech.location.LocationSinglePaneActivity
import com.jalbenia.tech.onboarding.OnboardingViewModel
import com.jalbenia.tech.places.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.lambda.ActivityResultLauncher

/**
 * What onboarding_route shows: the onboarding pages in a pager (the first commit's compiled pager
 * content, OnboardingPagerContent and PagerPageContent, is not in the build). The page's button is
 * the first commit's OnboardingStepHandler: a page without a permission to ask moves the pager on
 * (SplashDelayCoroutine), the location and notification pages ask for their permission and move on
 * when it is answered (DelayedStartRequest), the address page opens the address picker; it also
 * completes onboarding and [onFinished] leaves the route.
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
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        HorizontalPager(pager, Modifier.weight(1f), userScrollEnabled = false) { page ->
            val step = steps[page]
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Image(painterResource(step.imageRes), contentDescription = null, modifier = Modifier.fillMaxWidth())
                Text(stringResource(step.titleRes))
                Text(stringResource(step.descriptionRes))
            }
        }
        val step = SelectedPageLookup(pager, state, 1).invoke() as OnboardingStep
        Button(modifier = Modifier.fillMaxWidth(), onClick = {
            OnboardingStepHandler.create(step, locationPermission, context, notificationPermission, addressPicker, scope, pager).invoke()
            if (step == OnboardingStep.Address) {
                model.complete()
                onFinished()
            }
        }) {
            Text(stringResource(if (step.actionLabelRes == -1) R.string.onboarding_next else step.actionLabelRes))
        }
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
