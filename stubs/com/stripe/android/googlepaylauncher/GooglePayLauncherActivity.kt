// Stand-in for the card-payment SDK's Google Pay launcher activity
// (com.stripe.android.googlepaylauncher.GooglePayLauncherActivity), a payment gateway that can't be
// had here: only its view model's saved state and the pay task waiting to be launched, as the app's
// collector (app.events.ui.ViewModelCollector, kind 2) reads them. Nothing starts it.
package com.stripe.android.googlepaylauncher

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow

class GooglePayLauncherActivity : ComponentActivity() {
    val viewModel: LauncherViewModel by lazy { ViewModelProvider(this)[LauncherViewModel::class.java] }

    /** The pay task not launched yet (null once it is) and the saved "has_launched" flag. */
    class LauncherViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
        val launchTask = MutableStateFlow<Task<*>?>(null)
    }
}
