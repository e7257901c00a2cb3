package app.checkout.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import app.checkout.CheckoutScreenUiState
import app.model2.AddressEntity
import com.jalbenia.tech.checkout.payment.cashback.CustomCashbackActivity

/** Opens the address list to pick a delivery address; hands back the picked address under "address" (null: none). */
class AddressResultContract : ActivityResultContract<CheckoutScreenUiState, AddressEntity?>() {
    override fun createIntent(context: Context, input: CheckoutScreenUiState): Intent =
        Intent().setClassName(context, "com.jalbenia.tech.address.list.addresses.AddressListActivity")

    override fun parseResult(resultCode: Int, intent: Intent?): AddressEntity? =
        intent?.let { IntentCompat.getParcelableExtra(it, "address", AddressEntity::class.java) }
}

/** Opens the custom cashback screen; hands back the amount it returns under "extra-result" (null: left without one). */
class PaymentResultContract : ActivityResultContract<Unit, Int?>() {
    override fun createIntent(context: Context, input: Unit): Intent = Intent(context, CustomCashbackActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Int? =
        intent?.takeIf { resultCode == android.app.Activity.RESULT_OK && it.hasExtra("extra-result") }?.getIntExtra("extra-result", 0)
}
