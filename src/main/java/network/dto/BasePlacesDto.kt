package network.dto

import app.network2.ResultSerializer
import kotlinx.serialization.Serializable

/**
 * A key and value of a paging key: PlacesDoubleKeyValue or PlacesStringKeyValue, told apart by the
 * value (ResultSerializer).
 */
@Serializable(with = ResultSerializer::class)
sealed class BasePlacesDto

/** One part of the key of the next page. */
typealias ResultAction = BasePlacesDto
