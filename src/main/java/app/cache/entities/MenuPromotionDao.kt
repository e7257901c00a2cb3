package app.cache.entities

import androidx.room.RoomDatabase

/** The menu promotions table (written by hand: the build runs no Room annotation processing). */
class MenuPromotionDao(private val db: RoomDatabase) {
    /** Replaces the merchant's stored promotions with the given ones. */
    fun cleanAll(businessId: String, merchantId: String, promotions: List<MenuPromotionEntity>) {
        db.runInTransaction {
            val sql = db.openHelper.writableDatabase
            sql.execSQL("DELETE FROM menu_promotions WHERE merchant_id = ?", arrayOf<Any>(merchantId))
            for (p in promotions) {
                sql.execSQL(
                    "INSERT OR REPLACE INTO menu_promotions (id, name, merchant_id, business_id, description, enabled) VALUES (?, ?, ?, ?, ?, ?)",
                    arrayOf<Any>(p.id, p.name, p.merchantId, p.businessId, p.description, if (p.enabled) 1 else 0)
                )
            }
        }
    }
}
