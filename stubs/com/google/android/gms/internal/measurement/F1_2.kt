// Adapter for androidx.core.splashscreen's SplashScreen (the pre-Android-12 implementation) under
// its short name: l() = install(), t(condition) = setKeepOnScreenCondition(condition).
package com.google.android.gms.internal.measurement

import android.app.Activity
import androidx.core.splashscreen.SplashScreen

open class F1_2(private val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    open fun l() {
        splashScreen = SplashScreen.run { activity.installSplashScreen() }
    }

    fun t(condition: () -> Boolean) {
        splashScreen?.setKeepOnScreenCondition { condition() }
    }
}
