/*
 * Deep-link result holding a business id, compared by value.
 */
package app.deeplink

internal data class OpenBusinessDetailsAndMenu(val businessId: String) : DeepLinkResult
