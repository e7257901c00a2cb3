/*
 * Hosts the cashback amount screen as an activity and hands the chosen amount back to its caller
 * as the activity result.
 */
package com.jalbenia.tech.checkout.payment.cashback

import app.ui.lambdas.ScreenActivity
import androidx.compose.runtime.Composer
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util2.CashbackScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomCashbackActivity : ScreenActivity(){

    override fun renderContent(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
        // The callback hands the amount (minor units) back to checkout under "extra-result" and closes the screen.
        CashbackScreen(modifier.padding(horizontal = 16.dp), null) { amount -> setResult(RESULT_OK, Intent().putExtra("extra-result", amount)); finish()}
        }
        // The content is called with the given composer and a changed value of 0, not the incoming
        // changed value.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    override fun setLoading(isLoading: Boolean) {
        // Closes the screen as soon as loading starts, while false leaves it open.
        if (isLoading) finish()
    }

    override fun screenResId(): Int = 2131951761
}
