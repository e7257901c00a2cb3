package auth

import kotlinx.serialization.Serializable

/** The stored global settings: their id, the global cashback percentage and the cashback perk ids per currency. */
@Serializable
data class SettingsProto(
    val id: String = "",
    val globalCashbackPercentage: Float = 0f,
    val sar: String = "",
    val gbp: String = "",
) {
    fun toBuilder(): Builder = Builder(this)

    class Builder(from: SettingsProto) {
        var id: String = from.id
        var globalCashbackPercentage: Float = from.globalCashbackPercentage
        var sar: String = from.sar
        var gbp: String = from.gbp
        fun build(): SettingsProto = SettingsProto(id, globalCashbackPercentage, sar, gbp)
    }

    companion object {
        @JvmStatic fun getDefaultInstance(): SettingsProto = SettingsProto()
    }
}
