// Hilt's DefaultViewModelFactories.getActivityFactory under the name GetRewardActivity uses (bh.u_2.B).
package viewmodelfactory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

object ActivityViewModelFactory {
    @JvmStatic
    fun create(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        bh.u_2.B(activity, delegate)
}
