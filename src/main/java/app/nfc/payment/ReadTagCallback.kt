package app.nfc.payment

/**
 * A callback that should be triggered after a successful tag read
 */
class ReadTagCallback(private val owner: CardOwner): suspend () -> Unit {
    /**
     * Reloads merchants for the country the owner's repository currently reports.
     */
    override suspend fun invoke() {
        val country = owner.countryRepository.observeCountry()
        owner.placesRepository.fetchMerchants(country)
    }
}
