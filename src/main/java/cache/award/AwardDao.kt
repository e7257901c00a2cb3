package cache.award

import android.database.Cursor
import androidx.room.RoomDatabase
import app.cache.entities.MerchantEntity
import app.model2.PerkType
import app.model2.findTypeByName
import rewards.query.DbAwardQuery
import rewards.query.DbPerkAndActivationQuery

/** The awards table (written by hand: the build runs no Room annotation processing). */
class AwardDao(private val db: RoomDatabase) {
    fun deleteToAllGivers() {
        db.openHelper.writableDatabase.execSQL("DELETE FROM awards")
    }

    fun insertAward(award: DbAwardEntity) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO awards (id, perk_id, type, user_id, amount, merchant_id) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(award.id, award.perkId, award.type, award.userId, award.amount, award.merchantId)
        )
    }

    /**
     * The user's awards (of one perk, when [perkId] is given), each with the relations that Room
     * would load for it: its merchant, its perk and the perk's activation.
     */
    fun awardsWithRelations(userId: String, perkId: String? = null): List<DbAwardQuery> {
        val sql = "SELECT a.id, a.perk_id, a.type, a.user_id, a.amount, a.merchant_id, m.id, m.name, m.image, m.enabled, " +
            "m.subscription_trialed, m.updated_at, p.id, p.merchant, p.type, p.name, p.enabled, p.redemption, p.maxRedemptionPerOrder, " +
            "p.currency, p.max, p.min, p.title, p.subtitle, p.stampImageUrl, p.backgroundImageUrl, p.backgroundColor, p.fontColour, " +
            "act.created_time FROM awards a LEFT JOIN merchants m ON m.id = a.merchant_id LEFT JOIN perks_table p ON p.id = a.perk_id " +
            "LEFT JOIN perk_activations_table act ON act.user_id = a.user_id AND act.award_id = a.id AND act.perk_id = a.perk_id " +
            "WHERE a.user_id = ?" + (if (perkId != null) " AND a.perk_id = ?" else "") + " ORDER BY a.id"
        val args: Array<Any> = if (perkId != null) arrayOf(userId, perkId) else arrayOf(userId)
        return db.openHelper.readableDatabase.query(sql, args).use { c ->
            buildList { while (c.moveToNext()) add(awardQuery(c)) }
        }
    }

    private fun awardQuery(c: Cursor): DbAwardQuery {
        fun str(i: Int) = if (c.isNull(i)) null else c.getString(i)
        fun int(i: Int) = if (c.isNull(i)) null else c.getInt(i)
        val award = DbAwardEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getString(5))
        val merchant = str(6)?.let { MerchantEntity(it, str(7).orEmpty(), str(8).orEmpty(), int(9) == 1, int(10) == 1, c.getLong(11)) }
        val perk = str(12)?.let {
            val discount = int(17)?.let { r -> Discount(r, int(18), str(19).orEmpty(), int(20) ?: 0, int(21) ?: 0) }
            val look = if (c.isNull(22) && c.isNull(23) && c.isNull(24) && c.isNull(25)) null
                else Visualisation(str(22), str(23), str(24), str(25), str(26), str(27))
            DbPerkEntity(it, str(13).orEmpty(), PerkType.findTypeByName(str(14)), str(15).orEmpty(), discount, int(16) == 1, look)
        }
        val activation = if (perk == null || c.isNull(28)) null else DbPerkActivationEntity(award.userId, award.id, award.perkId, c.getLong(28))
        return DbAwardQuery(award, merchant, perk?.let { DbPerkAndActivationQuery(it, activation) })
    }
}
