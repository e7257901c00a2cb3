package app.screens2

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import app.model2.Business
import app.model2.MediaType
import com.jalbenia.tech.basket.add.BasketActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import contact.ContactPoint
import java.net.URLEncoder

/**
 * The members of the merged app/screens2/ScreenUtils.kt (not built) that the order screens'
 * navigation actions and the menu call, under the object name they call them by.
 */
object ScreenUtils {
    /** Opens the gallery of [type] media of [id] titled [toolbarTitle]; each segment URL-encoded. */
    fun navigateToGallery(navController: NavController, id: String, type: MediaType, toolbarTitle: String) {
        val charset = Charsets.UTF_8.name()
        navController.navigate(
            "gallery_activity_route/" + URLEncoder.encode(id, charset) + "/" +
                URLEncoder.encode(type.name, charset) + "/" + URLEncoder.encode(toolbarTitle, charset)
        )
    }

    /**
     * Opens BasketActivity for the menu of [model]: adding the dish [foodId] of [categoryId], or the
     * basket itself when [foodId] is null. The place, menu and order function are the menu's
     * arguments; the timezone is the place's ("" while it is not stored); the timeslot and table
     * the menu was opened with go on as pre-selected (null when it was opened without them).
     */
    fun openBasketActivity(context: Context, model: MenuDetailsViewModel, foodId: String?, categoryId: String, availableByDefault: Boolean) {
        val args = model.args
        val timezone = (model.menuFlow.value as Business?)?.timeZone ?: ""
        // The menu's arguments carry no order comment.
        val preSelectedArgs = args.activityArgs?.let { ContactPoint(it.timeslot, it.tableNumber, null) }
        val intent = Intent(context, BasketActivity::class.java)
        intent.putExtra("arg-business-id", args.businessId)
        intent.putExtra("arg-merchant-id", args.merchantId)
        intent.putExtra("arg-menu-id", model.getQuery())
        intent.putExtra("arg-food-id", foodId)
        intent.putExtra("arg-order-fun", args.orderFunction.value)
        intent.putExtra("arg-category-id", categoryId)
        intent.putExtra("arg-timezone", timezone)
        intent.putExtra("arg-av-by-def", availableByDefault)
        intent.putExtra("pre-selected-args", preSelectedArgs)
        context.startActivity(intent)
    }
}
