/*
 * Holds the reply to an image upload, with every field nullable and defaulting to null, so any key
 * may be missing.
 */
package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata is decoded through NetworkMetadataDto, and id reads the "_id" key.
 */
@Serializable
public data class NetworkUploadImageResponseDto(@SerialName("_id") val id: String? = null, val status: String? = null,
                                                val namespace: String? = null, val name: String? = null,
                                                val nonce: String? = null, val entityId: String? = null,
                                                val metadata: NetworkMetadataDto? = null,)
