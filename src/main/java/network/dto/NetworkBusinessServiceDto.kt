package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a business service object.
 * All fields must be present in the serialized form.
 */
@Serializable
public data class NetworkBusinessServiceDto(
    /** Unique service ID. */
    @SerialName("_id")
    val id: String,
    
    /** Service name. */
    val name: String,
    
    /**
     * A translation key (if any). Can be null.
     */
    val translationKey: String?,
    
    /**
     * List of blacklisted locales. Can be null.
     */
    val blacklistedLocales: List<String>?,
    
    /**
     * List of whitelisted locales. Can be null.
     */
    val whitelistedLocales: List<String>?,
    
    /**
     * URL of an image (if provided).
     */
    val imageUrl: String?,
    
    /**
     * An emoji associated with the service (if provided).
     */
    val emoji: String?,
    
    /**
     * Timestamp of when the service record was created.
     */
    val createdAt: String,
    
    /**
     * Timestamp of when the service record was last updated.
     */
    val updatedAt: String,
    
    /**
     * Version field (`__v`). Can be null.
     */
    @SerialName("__v")
    val v: Long?,
    
    /**
     * Whether this service is dietary. Can be null.
     */
    @SerialName("isDietary")
    val isDietary: Boolean?
)
