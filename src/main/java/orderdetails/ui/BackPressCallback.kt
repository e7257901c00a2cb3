/*
 * Back-press callback whose action is picked by a kind code fixed at construction, with target
 * holding the object that action works on. handleOnBackPressed casts target by kind, so kind and
 * target must agree or the cast throws ClassCastException. The lambda constructor sets kind 2, the
 * NavController constructor sets kind 3, and the activity constructor takes kind 0 or 1 from its
 * caller.
 */
package orderdetails.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import com.jalbenia.tech.orders.OrderListActivity
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import z3.q

class BackPressCallback : OnBackPressedCallback {

    private val target: Any

    // Selects which back action this callback performs.
    private val kind: Int

    constructor(
        onBack: (BackPressCallback) -> Unit,
        enabled: Boolean,
    ) : super(enabled) {
        this.target = onBack
        this.kind = 2
    }

    /**
     * Starts disabled, so back presses skip this callback until isEnabled is set to true.
     */
    constructor(navController: NavController) : super(false) {
        this.target = navController
        this.kind = 3
    }

    constructor(activity: ComponentActivity, kind: Int) : super(true) {
        this.target = activity
        this.kind = kind
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val activity = target as OrderDetailsActivity
                val intent = Intent(activity, OrderListActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }

            1 -> {
                (target as ChallengeActivity)
                    .i()
                    .c(Lg.c_2.e)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (BackPressCallback) -> Unit
                callback.invoke(this)
            }

            else -> {
                val navController = target as NavController
                navController.q()
            }
        }
    }
}
