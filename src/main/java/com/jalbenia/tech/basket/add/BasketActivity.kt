/*
 * Reads the launch extras for the business, merchant, menu, category, time zone and order
 * function, plus an optional food id, a default flag and optional pre-selected args, and shows
 * them in a Compose BasketPanel that also receives this activity.
 */
package com.jalbenia.tech.basket.add

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import selection.ContactPoint

@AndroidEntryPoint
class BasketActivity : Hilt_BasketActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These six extras must be present: each is forced non-null with !!, so a missing one
        // throws during onCreate. Only the food id and the pre-selected args may be absent.
        val businessId = intent!!.getStringExtra("arg-business-id")!!
        val merchantId = intent!!.getStringExtra("arg-merchant-id")!!
        val menuId = intent!!.getStringExtra("arg-menu-id")!!
        val foodId = intent!!.getStringExtra("arg-food-id")
        val categoryId = intent!!.getStringExtra("arg-category-id")!!
        val timeZone = intent!!.getStringExtra("arg-timezone")!!
        val orderFun = intent!!.getStringExtra("arg-order-fun")!!
        // Defaults to false when the extra is not set.
        val avByDefault = intent!!.getBooleanExtra("arg-av-by-def", false)
        val preSelectedArgs =
            intent.asParcelable<ContactPoint>("pre-selected-args")

        enableEdgeToEdge()

        setContent {
            BasketPanel(
                foodId = foodId,
                businessId = businessId,
                merchantId = merchantId,
                menuId = menuId,
                categoryId = categoryId,
                timeZone = timeZone,
                orderFun = orderFun,
                avByDefault = avByDefault,
                preSelectedArgs = preSelectedArgs,
                activity = this)
        }
    }
}
