package androidx.credentials.playservices.controllers.BeginSignIn

import app.model2.MeasurementSystem
import java.util.Locale

/**
 * Adapter for the short obfuscated name b_2 (a bag of the app's helpers); only the members the
 * code calls.
 */
class b_2 {
    companion object {
        /** The measurement system of the device's region: imperial in the US, Liberia and Myanmar, else metric. */
        @JvmStatic
        fun o(): MeasurementSystem =
            if (Locale.getDefault().country in setOf("US", "LR", "MM")) MeasurementSystem.Imperial else MeasurementSystem.Metric
    }
}
