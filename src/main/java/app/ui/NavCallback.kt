package app.ui

import android.content.Context
import app.ui4.ComposeUiUtils

/**
 * The wallet's loyalty-card click (app.wallet.menu.ListContent): kinds 1 and 8 open the reward
 * screen for the perk id handed in, as the same kinds of the merged BasketLoadLambda do.
 */
class NavCallback(private val context: Context, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        ComposeUiUtils.startGetRewardActivity(context, input as String)
        return Unit
    }
}
