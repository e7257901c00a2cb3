package cashback

import androidx.lifecycle.SavedStateHandle

/** What checkout hands the custom-cashback screen: the business the order is for. */
class CashbackArgs(savedStateHandle: SavedStateHandle) {
    val argsId: String? = savedStateHandle["extra-business-id"]
}
