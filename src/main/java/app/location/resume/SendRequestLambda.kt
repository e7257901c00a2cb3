package app.location.resume

import app.business.DisplayConfigHolder

class SendRequestLambda(
    val source: DisplayConfigHolder,
    val query: String
) : suspend () -> Any? {
    /**
     * Both page bounds are always passed as null.
     */
    override suspend fun invoke(): Any? {
        return this.source.config.fetchSearchPage(query, null, null)
    }
}
