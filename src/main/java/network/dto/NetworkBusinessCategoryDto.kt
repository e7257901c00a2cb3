/*
 * Serializable business category record; the "_id" key maps to id.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default settings every key must be present, though the
 * nullable ones may hold null.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.NetworkBusinessCategoryDto")
data class NetworkBusinessCategoryDto(
    @SerialName("_id") val id: String,
    val name: String,
    val translationKey: String?,
    val blacklistedLocales: List<String>?,
    val whitelistedLocales: List<String>?,
    val imageUrl: String?,
    val emoji: String?,
    val createdAt: String,
    val updatedAt: String,
    @SerialName("__v") val v: Long?,
)
