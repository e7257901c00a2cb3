/*
 * Binds one DbPerkEntity into a 16-column INSERT on perks_table. The mode chosen in the
 * constructor picks only the SQL text, INSERT OR ABORT for mode 0 and plain INSERT otherwise; both
 * bind branches write the same values. PerkDao keeps a mode-1 instance inside perkInsertHelper.
 * The column layout written here is the one PerkRelationDao.loadPerks reads back, including how
 * null discounts and visualisations are stored.
 */
package app.cache.dao;

import sql.SqlStatement;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.callbacks.EntityInsertionAdapter;
import cache.award.DbPerkEntity;
import cache.award.Discount;
import cache.award.Visualisation;

public final class PerkInsertStatement extends EntityInsertionAdapter {
    public final int mode;
    public final PerkDao dao;

    /**
     * place goes to EntityInsertionAdapter; dao is kept only so that bind can call
     * PerkDao.toDbValue.
     */
    public PerkInsertStatement(PerkDao dao, PlacesDb_Impl place, int i) {
        super(place);
        this.mode = i;
        this.dao = dao;
    }

    @Override
    public final String createSql() {
        switch (this.mode) {
            case 0:
                return "INSERT OR ABORT INTO `perks_table` (`id`,`merchant`,`type`,`name`,`enabled`,`redemption`,`maxRedemptionPerOrder`,`currency`,`max`,`min`,`title`,`subtitle`,`stampImageUrl`,`backgroundImageUrl`,`backgroundColor`,`fontColour`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `perks_table` (`id`,`merchant`,`type`,`name`,`enabled`,`redemption`,`maxRedemptionPerOrder`,`currency`,`max`,`min`,`title`,`subtitle`,`stampImageUrl`,`backgroundImageUrl`,`backgroundColor`,`fontColour`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        switch (this.mode) {
            case 0: {
                // obj must be a DbPerkEntity; any other type fails here with ClassCastException.
                DbPerkEntity dbPerkEntity = (DbPerkEntity) obj;
                sqlStatement.bindString(1, dbPerkEntity.id);
                sqlStatement.bindString(2, dbPerkEntity.merchant);
                // The enum is stored as text through PerkDao.toDbValue, which throws
                // IllegalArgumentException for a value it has no case for, ending the bind.
                sqlStatement.bindString(3, PerkDao.toDbValue(this.dao, dbPerkEntity.type));
                sqlStatement.bindString(4, dbPerkEntity.name);
                // enabled is turned into 1 or 0 before binding; loadPerks turns it back into a
                // boolean by testing the stored int against 0.
                sqlStatement.bindLong(dbPerkEntity.enabled ? 1 : 0, 5);
                // A missing discount writes NULL into all five discount columns; loadPerks treats
                // a row whose five discount columns are all NULL as having no discount, so the
                // null survives the round trip.
                Discount dbPerkDiscount = dbPerkEntity.discount;
                if (dbPerkDiscount != null) {
                    sqlStatement.bindLong(dbPerkDiscount.redemption, 6);
                    Integer maxRedemptionPerOrder = dbPerkDiscount.maxRedemptionPerOrder;
                    // maxRedemptionPerOrder is the only discount field checked for null; a null is
                    // stored as NULL, and loadPerks reads a NULL there back as a null Integer.
                    if (maxRedemptionPerOrder == null) {
                        sqlStatement.bindNull(7);
                    } else {
                        sqlStatement.bindLong(maxRedemptionPerOrder.intValue(), 7);
                    }
                    sqlStatement.bindString(8, dbPerkDiscount.currency);
                    sqlStatement.bindLong(dbPerkDiscount.max, 9);
                    sqlStatement.bindLong(dbPerkDiscount.min, 10);
                } else {
                    sqlStatement.bindNull(6);
                    sqlStatement.bindNull(7);
                    sqlStatement.bindNull(8);
                    sqlStatement.bindNull(9);
                    sqlStatement.bindNull(10);
                }
                // Each visualisation field is nullable on its own and is bound as NULL when
                // absent. Because loadPerks returns no visualisation when all six of these columns
                // are NULL, a visualisation whose six fields are all null reads back as null
                // rather than as an object.
                Visualisation dbPerkVisualisation = dbPerkEntity.visualisation;
                if (dbPerkVisualisation != null) {
                    String title = dbPerkVisualisation.title;
                    if (title == null) {
                        sqlStatement.bindNull(11);
                    } else {
                        sqlStatement.bindString(11, title);
                    }
                    String subtitle = dbPerkVisualisation.subtitle;
                    if (subtitle == null) {
                        sqlStatement.bindNull(12);
                    } else {
                        sqlStatement.bindString(12, subtitle);
                    }
                    String stampImageUrl = dbPerkVisualisation.stampImageUrl;
                    if (stampImageUrl == null) {
                        sqlStatement.bindNull(13);
                    } else {
                        sqlStatement.bindString(13, stampImageUrl);
                    }
                    String backgroundImageUrl = dbPerkVisualisation.backgroundImageUrl;
                    if (backgroundImageUrl == null) {
                        sqlStatement.bindNull(14);
                    } else {
                        sqlStatement.bindString(14, backgroundImageUrl);
                    }
                    String backgroundColor = dbPerkVisualisation.backgroundColor;
                    if (backgroundColor == null) {
                        sqlStatement.bindNull(15);
                    } else {
                        sqlStatement.bindString(15, backgroundColor);
                    }
                    String fontColour = dbPerkVisualisation.fontColour;
                    if (fontColour == null) {
                        sqlStatement.bindNull(16);
                    } else {
                        sqlStatement.bindString(16, fontColour);
                    }
                } else {
                    sqlStatement.bindNull(11);
                    sqlStatement.bindNull(12);
                    sqlStatement.bindNull(13);
                    sqlStatement.bindNull(14);
                    sqlStatement.bindNull(15);
                    sqlStatement.bindNull(16);
                }
                return;
            }
            // Matches mode 0 value for value; only createSql differs between the modes, so the two
            // branches must be kept in step.
            default: {
                DbPerkEntity dbPerkEntity = (DbPerkEntity) obj;
                sqlStatement.bindString(1, dbPerkEntity.id);
                sqlStatement.bindString(2, dbPerkEntity.merchant);
                sqlStatement.bindString(3, PerkDao.toDbValue(this.dao, dbPerkEntity.type));
                sqlStatement.bindString(4, dbPerkEntity.name);
                sqlStatement.bindLong(dbPerkEntity.enabled ? 1 : 0, 5);
                Discount dbPerkDiscount = dbPerkEntity.discount;
                if (dbPerkDiscount != null) {
                    sqlStatement.bindLong(dbPerkDiscount.redemption, 6);
                    Integer maxRedemptionPerOrder = dbPerkDiscount.maxRedemptionPerOrder;
                    if (maxRedemptionPerOrder == null) {
                        sqlStatement.bindNull(7);
                    } else {
                        sqlStatement.bindLong(maxRedemptionPerOrder.intValue(), 7);
                    }
                    sqlStatement.bindString(8, dbPerkDiscount.currency);
                    sqlStatement.bindLong(dbPerkDiscount.max, 9);
                    sqlStatement.bindLong(dbPerkDiscount.min, 10);
                } else {
                    sqlStatement.bindNull(6);
                    sqlStatement.bindNull(7);
                    sqlStatement.bindNull(8);
                    sqlStatement.bindNull(9);
                    sqlStatement.bindNull(10);
                }
                Visualisation dbPerkVisualisation = dbPerkEntity.visualisation;
                if (dbPerkVisualisation != null) {
                    String title = dbPerkVisualisation.title;
                    if (title == null) {
                        sqlStatement.bindNull(11);
                    } else {
                        sqlStatement.bindString(11, title);
                    }
                    String subtitle = dbPerkVisualisation.subtitle;
                    if (subtitle == null) {
                        sqlStatement.bindNull(12);
                    } else {
                        sqlStatement.bindString(12, subtitle);
                    }
                    String stampImageUrl = dbPerkVisualisation.stampImageUrl;
                    if (stampImageUrl == null) {
                        sqlStatement.bindNull(13);
                    } else {
                        sqlStatement.bindString(13, stampImageUrl);
                    }
                    String backgroundImageUrl = dbPerkVisualisation.backgroundImageUrl;
                    if (backgroundImageUrl == null) {
                        sqlStatement.bindNull(14);
                    } else {
                        sqlStatement.bindString(14, backgroundImageUrl);
                    }
                    String backgroundColor = dbPerkVisualisation.backgroundColor;
                    if (backgroundColor == null) {
                        sqlStatement.bindNull(15);
                    } else {
                        sqlStatement.bindString(15, backgroundColor);
                    }
                    String fontColour = dbPerkVisualisation.fontColour;
                    if (fontColour == null) {
                        sqlStatement.bindNull(16);
                    } else {
                        sqlStatement.bindString(16, fontColour);
                    }
                } else {
                    sqlStatement.bindNull(11);
                    sqlStatement.bindNull(12);
                    sqlStatement.bindNull(13);
                    sqlStatement.bindNull(14);
                    sqlStatement.bindNull(15);
                    sqlStatement.bindNull(16);
                }
                return;
            }
        }
    }
}
