/*
 * Deep-link result that carries a sign-in token, compared by value.
 */
package app.deeplink

internal data class MagicLogin(val token: String) : DeepLinkResult
