package app.business.convert

import app.cache.entities.DbAddressDetailsEntity
import app.model2.AddressDetailsEntity
import app.model2.AddressForm

/** The address details row as the app's model (the delivery option looked up by its stored id). */
object ActionMapper {
    fun convertAddress(entity: DbAddressDetailsEntity): AddressDetailsEntity? = with(entity) {
        AddressDetailsEntity(userId, locationId, flatSuitFloor, AddressForm.fromId(deliveryOptionId), instructions, businessOrBuildingName)
    }
}
