/*
 * Identifies the single business resolved for a merchant, with its sid.
 */
package app.main

data class BusinessDetails(val businessId: String,
                           val merchantId: String,
                           val sid: Int) : ParsedKeyException
