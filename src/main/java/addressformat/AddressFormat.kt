package addressformat

import app.model2.AddressDetailsEntity

/** The delivery address of checkout as a location ("lat,lng", the id its details are saved under). */
object ComposeUiUtils {
    /** The latitude and longitude of the address; null without an address or with an id of another form. */
    fun addressLines(address: AddressDetailsEntity?): Pair<Double, Double>? {
        val parts = address?.locationId?.split(",") ?: return null
        if (parts.size != 2) return null
        val lat = parts[0].replace("(", "").trim().toDoubleOrNull() ?: return null
        val lng = parts[1].replace(")", "").trim().toDoubleOrNull() ?: return null
        return lat to lng
    }

    /** The line under the address: the business or building name the user gave. */
    fun addressSubtitle(address: AddressDetailsEntity?): String = address?.businessOrBuildingName ?: ""
}

object AddressText {
    /** The location as the id its details are saved under: "lat,lng". */
    fun format(lines: Pair<Double, Double>?): String = lines?.let { util.KeyFormatter.format(it) } ?: ""
}
