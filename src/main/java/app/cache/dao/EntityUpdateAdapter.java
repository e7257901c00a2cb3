package app.cache.dao;

import sql.SqlStatement;
import app.callbacks.EntityInsertionAdapter;
import app.food2.DbFoodEntity;
import app.food2.DbFoodOption;
import app.food2.DbMenuEntity;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.db.statement.SqlStatement;

/**
 * The type picks the table: 0 updates food_options, 1 updates menus, any other value updates food.
 * Each SQL string's placeholder count must equal the highest index that bind uses for that type.
 */
public final class EntityUpdateAdapter extends EntityInsertionAdapter {
    public final int type;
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
                // Placeholders 13 and 14 form the WHERE key. bind fills them with the same id and
                // category id used in SET, so a row is matched on its current composite key.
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
                statement.bindString(1, dbFoodOption.optionId);
                String str = dbFoodOption.optionsCategoryId;
                statement.bindString(2, str);
                statement.bindString(3, dbFoodOption.title);
                // Here bindLong takes the value first and the index second, the reverse of
                // bindString.
                statement.bindLong(dbFoodOption.min, 4);
                statement.bindLong(dbFoodOption.max, 5);
                statement.bindLong(dbFoodOption.defaultCount, 6);
                statement.bindLong(dbFoodOption.calories, 7);
                statement.bindString(8, dbFoodOption.size);
                statement.bindString(9, dbFoodOption.sizeUnit);
                // Booleans are stored as 1 or 0.
                statement.bindLong((long) (dbFoodOption.available ? 1 : 0), 10);
                statement.bindLong(dbFoodOption.price, 11);
                cache = owner.cache;
                // List fields are stored as JSON text produced by JsonCodec.
                statement.bindString(12, JsonCodec.encodeStrings(dbFoodOption.allergenIds));
                statement.bindString(13, dbFoodOption.optionId);
                statement.bindString(14, str);
                return;
            case 1:
                DbMenuEntity dbMenuEntity = (DbMenuEntity) obj;
                statement.bindLong(dbMenuEntity.internalId, 1);
                statement.bindString(2, dbMenuEntity.id);
                statement.bindLong((long) (dbMenuEntity.enabled ? 1 : 0), 3);
                statement.bindString(4, dbMenuEntity.businessId);
                statement.bindString(5, dbMenuEntity.name);
                OptionDao optionsDao = owner;
                cache = optionsDao.cache;
                statement.bindString(6, JsonCodec.encodeStrings(dbMenuEntity.orderFunctions));
                // The menu type is written as text through OptionDao.placeTypeToString.
                statement.bindString(7, app.cache.dao.OptionDao.placeTypeToString(optionsDao, dbMenuEntity.type));
                // Index 8 is the WHERE internal_id, so menu rows are matched on internal_id.
                statement.bindLong(dbMenuEntity.internalId, 8);
                return;
            default:
                DbFoodEntity dbFoodEntity = (DbFoodEntity) obj;
                statement.bindString(1, dbFoodEntity.dishId);
                statement.bindString(2, dbFoodEntity.businessId);
                statement.bindString(3, dbFoodEntity.dishName);
                cache = owner.cache;
                statement.bindString(4, JsonCodec.encodeStrings(dbFoodEntity.feeIds));
                statement.bindString(5, dbFoodEntity.photoUrl);
                statement.bindString(6, dbFoodEntity.photoW150Url);
                // media is encoded with encodeTags and foodCategories with encodeOrders. The other
                // list fields use encodeStrings.
                statement.bindString(7, JsonCodec.encodeTags(dbFoodEntity.media));
                statement.bindString(8, JsonCodec.encodeStrings(dbFoodEntity.options));
                statement.bindString(9, JsonCodec.encodeStrings(dbFoodEntity.dietaryIds));
                statement.bindLong(dbFoodEntity.weight, 10);
                statement.bindString(11, JsonCodec.encodeStrings(dbFoodEntity.ingredients));
                statement.bindLong(dbFoodEntity.price, 12);
                statement.bindString(13, dbFoodEntity.description);
                statement.bindLong(dbFoodEntity.calories, 14);
                statement.bindLong((long) (dbFoodEntity.availability ? 1 : 0), 15);
                statement.bindString(16, JsonCodec.encodeStrings(dbFoodEntity.allergenIds));
                statement.bindLong(dbFoodEntity.size, 17);
                statement.bindString(18, dbFoodEntity.sizeUnit);
                statement.bindString(19, dbFoodEntity.vegetarianism);
                statement.bindString(20, dbFoodEntity.spicyLevel);
                statement.bindString(21, JsonCodec.encodeOrders(dbFoodEntity.foodCategories));
                // Index 22 is the WHERE id.
                statement.bindString(22, dbFoodEntity.dishId);
                return;
        }
    }
}
