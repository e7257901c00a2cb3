package app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.location.sheet.SearchAction
import com.jalbenia.tech.R
import com.jalbenia.tech.onboarding.OnboardingViewModel
import launch.LocationLauncher

/**
 * What onboarding_route shows: the onboarding pages one after another (the first commit's pager
 * content, OnboardingPagerContent and PagerPageContent, is not in the build). Each page's button
 * does what OnboardingStepHandler gives it: the location page asks for the location permission,
 * the notification page for the notification permission (or goes on when it is granted), the
 * address page completes onboarding and opens the address picker; [onFinished] leaves the route.
 */
@Composable
fun OnboardingScreen(model: OnboardingViewModel, onFinished: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(model) { model.start(context) }
    val state by model.state.collectAsState()
    var page by rememberSaveable { mutableIntStateOf(0) }
    val steps = state.steps
    val next = { page++ }
    val locationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { next() }
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { next() }
    val step = steps.getOrNull(page) ?: return
    fun granted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Image(painterResource(step.imageRes), contentDescription = null, modifier = Modifier.fillMaxWidth())
        Text(stringResource(step.titleRes))
        Text(stringResource(step.descriptionRes))
        Button(modifier = Modifier.fillMaxWidth(), onClick = {
            when (step) {
                OnboardingStep.Intro -> next()
                OnboardingStep.Location ->
                    if (granted(Manifest.permission.ACCESS_FINE_LOCATION)) next() else locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                OnboardingStep.Notification ->
                    if (granted(Manifest.permission.POST_NOTIFICATIONS)) next() else notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                OnboardingStep.Address -> {
                    model.complete()
                    LocationLauncher.open(context, SearchAction)
                    onFinished()
                }
            }
        }) {
            Text(stringResource(if (step.actionLabelRes == -1) R.string.onboarding_next else step.actionLabelRes))
        }
    }
}
