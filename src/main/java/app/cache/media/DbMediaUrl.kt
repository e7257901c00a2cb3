/*
 * Serializable holder for one optional URL, null when the field is absent.
 */
package app.cache.media

import kotlinx.serialization.Serializable

@Serializable
data class DbMediaUrl(val url: String? = null)
