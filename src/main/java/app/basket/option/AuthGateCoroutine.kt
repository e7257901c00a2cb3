/*
 * A guest session opens the sign-in activity and returns; otherwise the basket is submitted and,
 * if the context is an Activity, that activity is finished.
 */
package app.basket.option

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.State

import com.jalbenia.tech.auth.AuthActivity
import com.jalbenia.tech.basket.add.AddToBasketViewModel

/** Sends guests to sign-in; otherwise submits the basket and closes the screen. */
internal class AuthGateCoroutine(
    private val context: Context,
    private val model: AddToBasketViewModel,
    private val state: State<AddToBasketUiState>,
) {
    suspend operator fun invoke() {
        if (state.value.isGuestSession) {
            context.startActivity(Intent(context, AuthActivity::class.java))
            // Nothing is submitted on this path, so the basket stays as it was.
            return
        }
        model.submitBasket()
        (context as? Activity)?.finish()
    }
}
