/*
 * Carries a working-hour entry that implements WorkingHourInfo; every property is nullable and
 * defaults to null, so any key missing from the input decodes to null.
 */
package network.dto

import kotlinx.serialization.Serializable
import media.WorkingHourInfo

@Serializable
data class BusinessWorkingHourResponse(
    val id : String? = null,
    override val dayOfWeek : String? = null,
    override val from : String? = null,
    override val to : String? = null,
    override val closed : Boolean? = null,
    override val days: List<String>? = null,
    override val start: String? = null,
    override val end: String? = null,
    override val timezone: String? = null,
) : WorkingHourInfo
