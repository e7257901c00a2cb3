package analytics

import android.content.Context

/** The app's analytics entry point, over the application context (the wallet screen's view model holds one). */
class ContextHolder(val context: Context)
