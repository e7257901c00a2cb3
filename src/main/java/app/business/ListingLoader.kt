package app.business

import app.cache.places.BusinessRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model2.PlacesEntity
import app.model2.MediaType
import app.model2.BusinessData
import app.model2.orderFunctions
import app.menu.items.SelectMenuContentState
import app.data.config.PlainText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import selectmenu.DisplayMode

class ListingLoader(
  private val service: BusinessRepository,
  mode: Int,
) {
  // mode 1 starts in the listing's loading state, any other mode starts empty
  private val _state = MutableStateFlow<Any?>(if (mode == 1) ListLoading else null)

  val state: StateFlow<Any?> = _state.asStateFlow()

  /**
   * Publishes ListLoading, then DoneResult holding image URLs or article media links, depending on
   * the place type.
   */
  suspend fun load(q: PlacesEntity) {
    _state.value = ListLoading
    val items = when (q.type) {
      MediaType.Image -> collectNames(q.id)
      MediaType.Article -> service.getArticleMediaLinks(q.id)
    }
    _state.value = DoneResult(items)
  }

  /**
   * LoadingState is published before the request; a service error becomes ErrorResult with its
   * message.
   */
  suspend fun submit(s: String) {
    _state.value = LoadingState.INSTANCE
    _state.value = when (val result = service.getBusinessDetails(s)) {
      is result2.SuccessResult -> SubmitSuccess
      is result2.ErrorResult -> ErrorResult(result.message)
    }
  }

  suspend fun collectNames(id: String): List<String> {
    // Media without an x1290x1858 URL are dropped, so fewer items than media may return.
    return service.getBusinessMedia(id).mapNotNull { it.x1290x1858?.url }
  }

  /**
   * The select-menu screen's header for the stored place [data] (null while it is not stored:
   * still fetching): its name, logo, rating, first category, price level and the order functions
   * it offers. The menu rows and the confirm button are MenuItemBuilder's (not in this build).
   */
  fun observeMenuContent(data: BusinessData?, mode: DisplayMode): Flow<SelectMenuContentState> {
    val business = data?.business ?: return flowOf(SelectMenuContentState(mode))
    return flowOf(
      SelectMenuContentState(
        mode,
        PlainText(business.name),
        false,
        business.logoImage,
        false,
        business.rating.toString(),
        data.categories.firstOrNull()?.name.orEmpty(),
        business.currencySymbol.repeat(business.priceLevel.coerceAtLeast(0)),
        business.orderFunctions.map { it.name },
        emptyList(),
        false,
      )
    )
  }
}
