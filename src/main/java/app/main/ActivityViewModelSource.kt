/*
 * Supplies one of the activity's view-model inputs chosen by kind: 0 gives the factory, 1 the
 * store, anything else the creation extras.
 */
package app.main

import com.jalbenia.tech.places.MainActivity

class ActivityViewModelSource(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
        }
        return activity.defaultViewModelCreationExtras
    }
}
