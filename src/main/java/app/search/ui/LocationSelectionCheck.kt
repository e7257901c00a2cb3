/*
 * Reports whether the address held in stateHolder matches the location of the view model's current
 * search result. Only latitude and longitude are compared. The result is false when the held
 * address is null, when the search result is not a Success, or when it has no address. The held
 * address and the flag go to onResult together.
 */
package app.search.ui

import androidx.compose.runtime.MutableState as W_2
import app.model2.AddressEntity
import app.location.Success
import com.jalbenia.tech.location.search.SearchLocationViewModel

/**
 * 位置選択のチェックを行うクラス。
 * ViewModelから取得した位置情報とstateHolderから取得したアドレスを比較し、
 * 結果をコールバックに通知します。
 */
class LocationSelectionCheck(
    private val viewModel: SearchLocationViewModel,
    private val onResult: (AddressEntity?, Boolean) -> Unit,
    private val stateHolder: W_2<LinkRecord>
) {
    /**
     * チェック処理を実行します。
     */
    suspend operator fun invoke() {
        val addressFromCache = stateHolder.value.address
        val isSelected = addressFromCache?.let { cachedAddress ->
            val searchResult = viewModel.searchResult.value as? Success
            searchResult?.location?.address?.let { resultAddress ->
                cachedAddress.latitude == resultAddress.latitude &&
                        cachedAddress.longitude == resultAddress.longitude
            }
        } ?: false
        onResult(stateHolder.value.address, isSelected)
    }
}
