/*
 * Supplies UPDATE statements and parameter binding for three Room tables, chosen by type: 0 is
 * food_options, 1 is menus and anything else is food. createQuery gives the SQL text and bind
 * fills its placeholders from one entity. The object passed to bind must be the entity class for
 * that type, or the cast throws ClassCastException. List fields are stored as text produced by
 * JsonCodec encoders, and each statement repeats its key columns after the SET values to fill the
 * WHERE clause.
 */
package app.cache.dao;

import sql.SqlStatement;
import app.callbacks.EntityInsertionAdapter;
import app.food2.DbFoodEntity;
import app.food2.DbFoodOption;
import app.food2.DbMenuEntity;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;


public final class EntityUpdateAdapter extends EntityInsertionAdapter {
    public final int type;
    /**
     * Supplies the cache field and, for menus, the instance passed to placeTypeToString during
     * binding.
     */
    public final OptionDao owner;

    public EntityUpdateAdapter(OptionDao optionsDao, PlacesDb_Impl roomDatabase, int i) {
        super(roomDatabase);
        type = i;
        owner = optionsDao;
    }

    @Override
    public final String createQuery() {
        switch (type) {
            case 0:
                return "UPDATE `food_options` SET `id` = ?,`options_category_id` = ?,`title` = ?,`min` = ?,`max` = ?,`default_count` = ?,`calories` = ?,`size` = ?,`size_unit` = ?,`available` = ?,`price` = ?,`allergen_ids` = ? WHERE `id` = ? AND `options_category_id` = ?";
            case 1:
                return "UPDATE `menus` SET `internal_id` = ?,`id` = ?,`enabled` = ?,`business_id` = ?,`name` = ?,`order_functions` = ?,`type` = ? WHERE `internal_id` = ?";
            default:
                return "UPDATE `food` SET `id` = ?,`business_id` = ?,`name` = ?,`fee_ids` = ?,`photo` = ?,`photoW150` = ?,`media` = ?,`options` = ?,`dietary_ids` = ?,`weight` = ?,`ingredients` = ?,`price` = ?,`description` = ?,`calories` = ?,`availability` = ?,`allergen_ids` = ?,`size` = ?,`sizeUnit` = ?,`vegetarianism` = ?,`spicy_level` = ?,`food_categories` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        JsonCodec cache;
        switch (type) {
            case 0:
                DbFoodOption dbFoodOption = (DbFoodOption) obj;
                statement.bindString(1, dbFoodOption.getId());
                // Kept in a local because it is bound twice: as a SET value at 2 and as the second
                // WHERE key at 14.
                String str = dbFoodOption.getOptionsCategoryId();
                statement.bindString(2, str);
                statement.bindString(3, dbFoodOption.getTitle());
                // This SqlStatement's bindLong takes the value first and the index second, the
                // reverse of bindString.
                statement.bindLong(dbFoodOption.getMin(), 4);
                statement.bindLong(dbFoodOption.getMax(), 5);
                statement.bindLong(dbFoodOption.getDefaultCount(), 6);
                statement.bindLong(dbFoodOption.getCalories(), 7);
                statement.bindString(8, dbFoodOption.getSize());
                statement.bindString(9, dbFoodOption.getSizeUnit());
                // Booleans are stored as 1 or 0; for example, an available option binds 1 at index
                // 10.
                statement.bindLong((long) (dbFoodOption.getAvailable() ? 1 : 0), 10);
                statement.bindLong(dbFoodOption.getPrice(), 11);
                cache = owner.cache;
                statement.bindString(12, JsonCodec.encodeStrings(dbFoodOption.getAllergenIds()));
                // Indices 13 and 14 fill the WHERE clause with the same id and category id bound
                // in SET, so the key columns are rewritten with their own values, never changed.
                statement.bindString(13, dbFoodOption.getId());
                statement.bindString(14, str);
                return;
            case 1:
                DbMenuEntity dbMenuEntity = (DbMenuEntity) obj;
                // internal_id is bound at 1 and again at 8, where it serves as the WHERE key.
                statement.bindLong(dbMenuEntity.getInternalId(), 1);
                statement.bindString(2, dbMenuEntity.getId());
                statement.bindLong((long) (dbMenuEntity.getEnabled() ? 1 : 0), 3);
                statement.bindString(4, dbMenuEntity.getBusinessId());
                statement.bindString(5, dbMenuEntity.getName());
                OptionDao optionsDao = owner;
                cache = optionsDao.cache;
                statement.bindString(6, JsonCodec.encodeStrings((java.util.List) dbMenuEntity.getOrderFunctions()));
                // The menu type is stored as text produced by OptionDao.placeTypeToString.
                statement.bindString(7, app.cache.dao.OptionDao.placeTypeToString(optionsDao, dbMenuEntity.getType()));
                statement.bindLong(dbMenuEntity.getInternalId(), 8);
                return;
            default:
                DbFoodEntity dbFoodEntity = (DbFoodEntity) obj;
                statement.bindString(1, dbFoodEntity.getId());
                statement.bindString(2, dbFoodEntity.getBusiness());
                statement.bindString(3, dbFoodEntity.getName());
                cache = owner.cache;
                statement.bindString(4, JsonCodec.encodeStrings(dbFoodEntity.getFeeIds()));
                statement.bindString(5, dbFoodEntity.getPhoto());
                statement.bindString(6, dbFoodEntity.getPhotoW150());
                // Media uses encodeTags and food categories use encodeOrders, while the other list
                // columns use encodeStrings, so each column's text format depends on the encoder
                // that wrote it.
                statement.bindString(7, JsonCodec.encodeTags((java.util.List) dbFoodEntity.getMedia()));
                statement.bindString(8, JsonCodec.encodeStrings((java.util.List) dbFoodEntity.getOptions()));
                statement.bindString(9, JsonCodec.encodeStrings(dbFoodEntity.getDietaryIds()));
                statement.bindLong(dbFoodEntity.getWeight(), 10);
                statement.bindString(11, JsonCodec.encodeStrings(dbFoodEntity.getIngredients()));
                statement.bindLong(dbFoodEntity.getPrice(), 12);
                statement.bindString(13, dbFoodEntity.getDescription());
                statement.bindLong(dbFoodEntity.getCalories(), 14);
                statement.bindLong((long) (dbFoodEntity.getAvailability() ? 1 : 0), 15);
                statement.bindString(16, JsonCodec.encodeStrings(dbFoodEntity.getAllergenIds()));
                statement.bindLong(dbFoodEntity.getSize(), 17);
                statement.bindString(18, dbFoodEntity.getSizeUnit());
                statement.bindString(19, dbFoodEntity.getVegetarianism());
                statement.bindString(20, dbFoodEntity.getSpicyLevel());
                statement.bindString(21, JsonCodec.encodeOrders(dbFoodEntity.getFoodCategories()));
                // Index 22 is the WHERE key, after the 21 SET values.
                statement.bindString(22, dbFoodEntity.getId());
                return;
        }
    }
}
