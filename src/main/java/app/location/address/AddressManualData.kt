/*
 * Holds the three typed address fields as plain strings.
 */
package app.location.address

data class AddressManualData(val flatSuitFloor:String,val instructionsForCourier:String,val businessOrBuildingName:String)
