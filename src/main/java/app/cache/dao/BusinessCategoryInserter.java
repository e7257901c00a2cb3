/*
 * Writes one BusinessCategoryEntity into the business_categories table: createQuery supplies an
 * INSERT with ten placeholders and bind fills them from the entity, both switching on kind. Kind 0
 * gives INSERT OR ABORT and any other kind a plain INSERT, while the bound values are the same for
 * every kind.
 */
package app.cache.dao;

import sql.SqlStatement;
import app.cache.entities.BusinessCategoryEntity;
import app.callbacks.EntityInsertionAdapter;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

public final class BusinessCategoryInserter extends EntityInsertionAdapter {
    /**
     * Fixed at construction, so one instance produces the same SQL text for its whole lifetime.
     */
    public final int kind;
    public final BusinessCategoryDao dao;

    public BusinessCategoryInserter(BusinessCategoryDao dao, PlacesDb_Impl placesDb_Impl, int kind) {
        super(placesDb_Impl);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void bind(SqlStatement isl_stmt, Object isl_entity) {
        // Both branches bind identically, so for either kind the placeholder order must match the
        // column list in createQuery, from index 1 for id through index 10 for v.
        switch (this.kind) {
            case 0:
                BusinessCategoryEntity isl_entity2 = (BusinessCategoryEntity) isl_entity;
                isl_stmt.bindString(1, isl_entity2.id);
                isl_stmt.bindString(2, isl_entity2.name);
                isl_stmt.bindString(3, isl_entity2.translationKey);
                // The two locale lists are each turned into a single string by
                // JsonCodec.encodeStrings, so each list fills one column.
                isl_stmt.bindString(4, JsonCodec.encodeStrings(isl_entity2.blacklistedLocales));
                isl_stmt.bindString(5, JsonCodec.encodeStrings(isl_entity2.whitelistedLocales));
                isl_stmt.bindString(6, isl_entity2.imageUrl);
                isl_stmt.bindString(7, isl_entity2.emoji);
                // These bindLong calls pass the value first and the 1-based index second, the
                // reverse of bindString; here createdAt lands in index 8, the created_at column.
                isl_stmt.bindLong(isl_entity2.createdAt, 8);
                isl_stmt.bindLong(isl_entity2.updatedAt, 9);
                isl_stmt.bindLong(isl_entity2.v, 10);
                return;
            default:
                BusinessCategoryEntity isl_entity3 = (BusinessCategoryEntity) isl_entity;
                isl_stmt.bindString(1, isl_entity3.id);
                isl_stmt.bindString(2, isl_entity3.name);
                isl_stmt.bindString(3, isl_entity3.translationKey);
                isl_stmt.bindString(4, JsonCodec.encodeStrings(isl_entity3.blacklistedLocales));
                isl_stmt.bindString(5, JsonCodec.encodeStrings(isl_entity3.whitelistedLocales));
                isl_stmt.bindString(6, isl_entity3.imageUrl);
                isl_stmt.bindString(7, isl_entity3.emoji);
                isl_stmt.bindLong(isl_entity3.createdAt, 8);
                isl_stmt.bindLong(isl_entity3.updatedAt, 9);
                isl_stmt.bindLong(isl_entity3.v, 10);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // In SQLite a plain INSERT also aborts on a constraint conflict, so both texts
                // fail the same way on a duplicate key.
                return "INSERT OR ABORT INTO `business_categories` (`id`,`name`,`translation_key`,`blacklisted_locales`,`whitelisted_locales`,`image_url`,`emoji`,`created_at`,`updated_at`,`v`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `business_categories` (`id`,`name`,`translation_key`,`blacklisted_locales`,`whitelisted_locales`,`image_url`,`emoji`,`created_at`,`updated_at`,`v`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
