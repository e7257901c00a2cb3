package com.jalbenia.tech.places

import android.app.Activity

/**
 * Injects MainActivity (Hilt's generated injector, written by hand). MainActivity has no injected
 * fields - its view model comes from the component's view-model factory - so there is nothing to
 * set on it.
 */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(activity: Activity) {}
}
