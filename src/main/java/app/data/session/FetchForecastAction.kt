package app.data.session

/**
 * Fetches the forecast for [city] in the owner's current country and publishes
 * the outcome to the owner's flows.
 */
class FetchForecastAction(
    /** State holder that receives the results. */
    private val owner: ForecastState,

    /** City to fetch the forecast for. */
    private val city: String,
) {

    /**
     * Clears the loading flag, then publishes either the forecast items or the failure.
     */
    suspend operator fun invoke() {

        // Nothing to fetch without a repository
        val repository = owner.repository ?: return

        // Unlike a missing repository, a missing country throws instead of returning silently.
        val country = owner.country.value ?: throw IllegalStateException("Country cannot be empty")

        val result = repository.fetchForecast(city, country, 4)

        // Loading is cleared before the outcome is published, on success and on failure alike.
        owner.loading.emit(false)

        result
            .onSuccess { forecast ->
                owner.dataFlow.emit(forecast.items)
            }
            .onFailure {
                // The throwable is wrapped again so that the error flow carries a Result.
                owner.errorFlow.emit(Result.failure(it))
            }
    }

}
