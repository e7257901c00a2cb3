/*
 * Reports to the search view model whether location can be used, and does nothing unless the
 * lifecycle state is RESUMED. It counts either fine or coarse permission as granted, checks
 * whether location is switched on, and sends both flags together in one Resumed action.
 */
package app.search.ui

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import app.common.hasPermission
import com.jalbenia.tech.location.search.SearchLocationViewModel

fun CheckLocationAvailability(viewModel: SearchLocationViewModel, context: Context, lifecycleState: State<Lifecycle.State>) {

    // Check if permission is granted and gps is enabled
    if (lifecycleState.value == Lifecycle.State.RESUMED) {
        val fineLocationGranted = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val isPermissionGranted = fineLocationGranted || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing location service counts as disabled. Before API 28, having either the network
        // or the GPS provider on is enough.
        val isLocationEnabled = if (locationManager != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationManagerCompat.isLocationEnabled(locationManager)
            } else {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } else false
        viewModel.handleActions(Resumed(isPermissionGranted, isLocationEnabled))
    }
}
