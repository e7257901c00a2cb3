package app.onboarding

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.jalbenia.tech.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Checks whether notifications may be posted and hands the result to the view model.
 */
class NotificationPermissionRequest(
    val viewModel: OnboardingViewModel,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = this.context
        // Before API 33 no runtime permission is needed to post notifications
        val granted = if (Build.VERSION.SDK_INT >= 33) ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED else true
        val viewModel = this.viewModel
        // The update runs as a separate launched job and is not awaited, so this block finishes
        // before the view model sees the result: the steps load without the notification page
        // when notifications are already allowed.
        viewModel.load(granted)
    }
}
