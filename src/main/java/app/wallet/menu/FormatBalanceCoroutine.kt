/*
 * Builds the CashbackState for a balance: a label carrying the cashback percentage, the amount
 * text, progress and whether the user is signed in. With no display amount, it shows zero in the
 * currency of the profile's country.
 */
package app.wallet.menu

import account.User
import auth.AuthState
import auth.SignedIn
import balance.CashbackBalance
import cashback.CashbackState
import com.jalbenia.tech.R
import com.jalbenia.tech.wallet.WalletViewModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import app.data.config.DynamicString
import app.data.config.ResourceText

suspend fun WalletViewModel.formatBalanceCoroutine(
    user: User,
    balance: CashbackBalance,
    authState: AuthState,
): CashbackState {
    // An empty display amount forces the percentage to 0, so no rate appears beside the fallback
    // zero amount.
    val percentage = if (balance.displayAmount.isEmpty()) {
        0
    } else balance.cashbackPercentage
    val text = ResourceText(R.string.ap_label_balance, percentage)
    val isSignedIn = authState is SignedIn
    val progress = balance.progress
    val amount = balance.displayAmount.ifEmpty {
        // Without an amount, show zero in the currency of the user's country
        runCatching {
            val countryCode = profileRepository.getProfile(user.id)?.countryCode ?: ""
            val value: Number = 0
            // A blank or unknown country code makes Currency.getInstance throw, and runCatching
            // turns that into the "0.00" fallback.
            val currencyCode = Currency.getInstance(Locale("", countryCode)).currencyCode
            if (currencyCode.isEmpty()) {
                ""
            } else {
                NumberFormat.getCurrencyInstance(Locale.US).run {
                    isGroupingUsed = true
                    minimumFractionDigits = 2
                    maximumFractionDigits = 2
                    currency = Currency.getInstance(currencyCode)
                    // value is 0, so this always formats 0.0 with exactly two decimals, using US
                    // separators.
                    format(value.toDouble() / 100.0)
                }
            }
        }.getOrNull() ?: "0.00"
    }
    return CashbackState(text, DynamicString(amount), progress, percentage, isSignedIn)
}
