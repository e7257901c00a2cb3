/*
 * Hosts the map and links the camera to the incoming inputs. Each LaunchedEffect restarts when its
 * keys change: density drives the bottom padding state, a padding change triggers the debounced
 * flash of visible, a new lng recenters, and bounds or visible refit the camera. The padding then
 * becomes bottom-only content padding for RootNavigation.
 */
package app.map

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.state.BusinessUiItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.Job

private val defaultOptions = PlacesMapUiSettings(
    isCompassEnabled = true,
    isMyLocationButtonEnabled = true,
    isMapToolbarEnabled = true,
    isTrafficEnabled = true,
    isIndoorEnabled = true,
)

@Composable
internal fun MapContent(
    modifier: Modifier,
    bounds: LatLngBounds?,
    lng: LatLng?,
    cameraPositionState: CameraPositionState,
    clusterItems: List<BusinessUiItem>,
) {
    val scope = rememberCoroutineScope()
    val centerState = rememberCenterState()
    val density = ComposeHelpers.rememberDensityState()
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Starts at the current navigation bar height. BottomPaddingJob can then update it.
    val padding = remember { mutableStateOf(navBarPadding) }
    // Holds the running flash job so DebounceJob can cancel it.
    val loadingJob = remember { mutableStateOf<Job?>(null) }
    val visible = remember { mutableStateOf(false) }

    LaunchedEffect(density.value, BottomPaddingJob(navBarPadding, density, padding))
    LaunchedEffect(padding.value, DebounceJob(scope, loadingJob, visible))
    LaunchedEffect(lng, CenterUpdateJob(lng, centerState))

    // Stays false until FitBoundsJob has done its first instant move.
    val refreshed = remember { mutableStateOf(false) }
    LaunchedEffect(bounds, visible.value, FitBoundsJob(bounds, cameraPositionState, visible, refreshed))

    // The second argument switches between two fixed ids depending on the system dark theme.
    val style = PlacesMapProperties(19f, if (isSystemInDarkTheme()) 2131886091 else 2131886092)

    val pad = PaddingValues(0.dp, 0.dp, 0.dp, padding.value)

    RootNavigation(
        modifier,
        null,
        defaultOptions,
        style,
        cameraPositionState,
        centerState,
        clusterItems,
        MarkerShape.Square,
        pad,
    )
}
