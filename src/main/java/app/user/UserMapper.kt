/*
 * Three mappers share the defaults in the object's comment. toUserModel builds the cache row and
 * toAuthUserModel builds the signed-in model, both from the network DTO, while toPlacesUser
 * rebuilds that model from a cached row. Nullable-receiver extensions at the foot let callers
 * write dto.toUserModel() without a null check.
 */
package app.user

import app.cache.entities.UserDietFlags
import app.cache.entities.UserEntity
import app.model2.PlacesUser
import app.model2.UserPreferences
import app.model2.UserType
import network.dto.NetworkUserDto

/**
 * Maps the backend's user to the cached row and to the signed-in user's model. A null user maps to
 * null; missing strings become "", missing flags false; only the type "registered" is Registered.
 */
object UserMapper {
    /**
     * The raw type string is stored unchanged, so "guest" stays "guest" and null becomes "". It is
     * read again later by toPlacesUser.
     */
    fun toUserModel(dto: NetworkUserDto?): UserEntity? {
        if (dto == null) return null
        // If the preferences block is null, all three diet flags default to false.
        val preferences = dto.preferences
        return UserEntity(
            id = dto.id,
            email = dto.email ?: "",
            name = dto.name ?: "",
            avatar = dto.avatar ?: "",
            type = dto.type ?: "",
            phone = dto.phone ?: "",
            createdAt = dto.createdAt ?: "",
            country = dto.country ?: "",
            marketingAgreement = dto.marketingAgreement ?: false,
            preferences = UserDietFlags(preferences?.vegan ?: false, preferences?.glutenFree ?: false, preferences?.halal ?: false)
        )
    }

    /**
     * The type becomes Registered only on an exact, case-sensitive "registered". For example,
     * "Registered", "guest" and null (read as "") all give Guest.
     */
    fun toAuthUserModel(dto: NetworkUserDto?): PlacesUser? {
        if (dto == null) return null
        val preferences = dto.preferences
        return PlacesUser(
            id = dto.id,
            email = dto.email ?: "",
            name = dto.name ?: "",
            avatar = dto.avatar ?: "",
            type = if ((dto.type ?: "") == "registered") UserType.Registered else UserType.Guest,
            phone = dto.phone ?: "",
            createdAt = dto.createdAt ?: "",
            country = dto.country ?: "",
            marketingAgreement = dto.marketingAgreement ?: false,
            preferences = UserPreferences(preferences?.vegan ?: false, preferences?.glutenFree ?: false, preferences?.halal ?: false)
        )
    }

    /** The cached row as the signed-in user's model (the same rules as toAuthUserModel). */
    fun toPlacesUser(entity: UserEntity): PlacesUser = PlacesUser(
        id = entity.id,
        email = entity.email,
        name = entity.name,
        avatar = entity.avatar,
        type = if (entity.type == "registered") UserType.Registered else UserType.Guest,
        phone = entity.phone,
        createdAt = entity.createdAt,
        country = entity.country,
        marketingAgreement = entity.marketingAgreement,
        preferences = UserPreferences(entity.preferences.vegan, entity.preferences.glutenFree, entity.preferences.halal),
    )
}

/**
 * A null receiver returns null from the mapper.
 */
fun NetworkUserDto?.toUserModel(): UserEntity? = UserMapper.toUserModel(this)

/**
 * Like toUserModel above, a null receiver gives null.
 */
fun NetworkUserDto?.toAuthUserModel(): PlacesUser? = UserMapper.toAuthUserModel(this)
