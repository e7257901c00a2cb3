// Adapter for androidx.core.splashscreen's Android 12+ SplashScreen implementation under its
// short name; SplashScreen.installSplashScreen picks the platform's implementation itself.
package H1

import android.app.Activity
import com.google.android.gms.internal.measurement.F1_2

class c_2(activity: Activity) : F1_2(activity)
