/*
 * Binds one food option, menu or food object to the positional placeholders of an INSERT and
 * supplies that INSERT's SQL. The target table is chosen by an index fixed at construction. bind
 * and createSql switch on the same index, so the order of bind calls in each case must follow the
 * column list of the matching INSERT. List-valued fields are turned into single strings through
 * the owning OptionDao's cache encoders before binding, and booleans are stored as 1 or 0.
 */
package app.cache.dao;

import app.food2.DbFoodEntity;
import app.food2.DbFoodOption;
import app.food2.DbMenuEntity;
import app.callbacks.EntityStatementAdapter;
import sql.SqlStatement;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

public final class InsertEntityAdapter extends app.callbacks.EntityInsertionAdapter {
    /**
     * 0 targets food_options, 1 targets menus, and any other value targets food, in both bind and
     * createSql.
     */
    public final int caseIndex;
    /**
     * Gives access to the cache encoders used for list columns, and is passed to placeTypeToString
     * for the menu type.
     */
    public final OptionDao owner;

    public InsertEntityAdapter(OptionDao optionDao, PlacesDb_Impl placesDb_Impl, int i) {
        super(placesDb_Impl);
        this.caseIndex = i;
        this.owner = optionDao;
    }

    @Override // app.callbacks.EntityStatementAdapter
    public final void bind(SqlStatement sqlStatement, Object obj) {
        switch (this.caseIndex) {
            case 0:
                DbFoodOption dbFoodOption = (DbFoodOption) obj;
                sqlStatement.bindString(1, dbFoodOption.getId());
                sqlStatement.bindString(2, dbFoodOption.getOptionsCategoryId());
                sqlStatement.bindString(3, dbFoodOption.getTitle());
                // bindLong is called with the value first and the column index second, the reverse
                // of bindString. Here min goes to placeholder 4.
                sqlStatement.bindLong(dbFoodOption.getMin(), 4);
                sqlStatement.bindLong(dbFoodOption.getMax(), 5);
                sqlStatement.bindLong(dbFoodOption.getDefaultCount(), 6);
                sqlStatement.bindLong(dbFoodOption.getCalories(), 7);
                sqlStatement.bindString(8, dbFoodOption.getSize());
                sqlStatement.bindString(9, dbFoodOption.getSizeUnit());
                // available is stored as 1 for true and 0 for false.
                sqlStatement.bindLong(dbFoodOption.getAvailable() ? 1L : 0L, 10);
                sqlStatement.bindLong(dbFoodOption.getPrice(), 11);
                // The allergen id list becomes one string in column 12 through the cache's string
                // encoder.
                sqlStatement.bindString(12, this.owner.cache.encodeStrings(dbFoodOption.getAllergenIds()));
                return;
            case 1:
                DbMenuEntity dbMenuEntity = (DbMenuEntity) obj;
                // internalId fills the placeholder wrapped in nullif(?, 0). An internalId of 0 is
                // inserted as NULL, while any other value is stored as given.
                sqlStatement.bindLong(dbMenuEntity.getInternalId(), 1);
                sqlStatement.bindString(2, dbMenuEntity.getId());
                sqlStatement.bindLong(dbMenuEntity.getEnabled() ? 1L : 0L, 3);
                sqlStatement.bindString(4, dbMenuEntity.getBusinessId());
                sqlStatement.bindString(5, dbMenuEntity.getName());
                sqlStatement.bindString(6, this.owner.cache.encodeStrings((java.util.List) dbMenuEntity.getOrderFunctions()));
                // The menu type is stored as the string that OptionDao.placeTypeToString produces
                // for it.
                sqlStatement.bindString(7, OptionDao.placeTypeToString(this.owner, dbMenuEntity.getType()));
                return;
            default:
                DbFoodEntity dbFoodEntity = (DbFoodEntity) obj;
                sqlStatement.bindString(1, dbFoodEntity.getId());
                sqlStatement.bindString(2, dbFoodEntity.getBusiness());
                sqlStatement.bindString(3, dbFoodEntity.getName());
                sqlStatement.bindString(4, this.owner.cache.encodeStrings(dbFoodEntity.getFeeIds()));
                sqlStatement.bindString(5, dbFoodEntity.getPhoto());
                sqlStatement.bindString(6, dbFoodEntity.getPhotoW150());
                // media uses encodeTags and food categories use encodeOrders, while the other list
                // columns use encodeStrings.
                sqlStatement.bindString(7, this.owner.cache.encodeTags((java.util.List) dbFoodEntity.getMedia()));
                sqlStatement.bindString(8, this.owner.cache.encodeStrings((java.util.List) dbFoodEntity.getOptions()));
                sqlStatement.bindString(9, this.owner.cache.encodeStrings(dbFoodEntity.getDietaryIds()));
                sqlStatement.bindLong(dbFoodEntity.getWeight(), 10);
                sqlStatement.bindString(11, this.owner.cache.encodeStrings(dbFoodEntity.getIngredients()));
                sqlStatement.bindLong(dbFoodEntity.getPrice(), 12);
                sqlStatement.bindString(13, dbFoodEntity.getDescription());
                sqlStatement.bindLong(dbFoodEntity.getCalories(), 14);
                sqlStatement.bindLong(dbFoodEntity.getAvailability() ? 1L : 0L, 15);
                sqlStatement.bindString(16, this.owner.cache.encodeStrings(dbFoodEntity.getAllergenIds()));
                sqlStatement.bindLong(dbFoodEntity.getSize(), 17);
                sqlStatement.bindString(18, dbFoodEntity.getSizeUnit());
                sqlStatement.bindString(19, dbFoodEntity.getVegetarianism());
                sqlStatement.bindString(20, dbFoodEntity.getSpicyLevel());
                // food_categories is the last of the 21 placeholders in the food INSERT.
                sqlStatement.bindString(21, this.owner.cache.encodeOrders(dbFoodEntity.getFoodCategories()));
                return;
        }
    }

    @Override
    public final String createSql() {
        switch (this.caseIndex) {
            case 0:
                return "INSERT INTO `food_options` (`id`,`options_category_id`,`title`,`min`,`max`,`default_count`,`calories`,`size`,`size_unit`,`available`,`price`,`allergen_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // nullif(?, 0) turns a bound 0 into NULL before it reaches internal_id. The other
                // six values are inserted unchanged.
                return "INSERT INTO `menus` (`internal_id`,`id`,`enabled`,`business_id`,`name`,`order_functions`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT INTO `food` (`id`,`business_id`,`name`,`fee_ids`,`photo`,`photoW150`,`media`,`options`,`dietary_ids`,`weight`,`ingredients`,`price`,`description`,`calories`,`availability`,`allergen_ids`,`size`,`sizeUnit`,`vegetarianism`,`spicy_level`,`food_categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
