package app.menus

import app.cache.dao.OptionDao
import app.cache.entities.CrossRefFoodAndCategory
import app.food2.DbFoodCategory
import app.food2.DbFoodEntity
import app.food2.DbFoodOption
import app.food2.DbFoodOptionsCategory
import app.food2.DbMenuCategoryEntity
import app.util.LinkRecord
import unnamed.NetworkMenuDto

/**
 * MenuRepository's transaction: stores the fetched menus of a place in place of its old ones. MenuDao
 * clears the place's old menus; OptionDao then stores each menu with its categories, dishes, option
 * lists, options and dish-to-category links.
 */
internal class ParsedTag(
    private val menus: List<NetworkMenuDto>?,
    private val repository: MenuRepository,
    private val businessId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val dao = repository.queryProvider
        MenuDao(dao.database).clearMenus(businessId)
        for (menu in menus.orEmpty()) {
            val entity = LinkRecord.toEntity(businessId, menu) ?: continue
            val categories = menu.categories.orEmpty().mapIndexed { index, c ->
                DbMenuCategoryEntity(c.id, entity.id, c.title.orEmpty(), c.subtitle.orEmpty(), c.enabled ?: true,
                    c.merchant.orEmpty(), c.business ?: businessId, c.orderIndex ?: index)
            }
            val dishes = menu.food.orEmpty()
            val food = dishes.map { f ->
                // A dish keeps its place in each of its categories (the position the menu lists it at).
                val foodCategories = f.categories.orEmpty().map { id ->
                    DbFoodCategory(id, dishes.filter { id in it.categories.orEmpty() }.indexOf(f))
                }
                @Suppress("UNCHECKED_CAST")
                DbFoodEntity(f.id, f.business, f.name.orEmpty(), f.feeIds.orEmpty(), f.photo.orEmpty(), f.photoW150.orEmpty(),
                    emptyList(), f.options.orEmpty() as List<DbFoodOption>, // the dish's option list ids, under the type DbFoodEntity gives them
                    f.dietaryIds.orEmpty(), f.weight ?: 0, f.ingredients.orEmpty(), Math.round((f.price ?: 0.0) * 100).toInt(),
                    f.description.orEmpty(), f.calories ?: 0, f.availability ?: false, f.allergenIds.orEmpty(), f.size ?: 0,
                    f.sizeUnit.orEmpty(), f.vegetarianism.orEmpty(), f.spicyLevel.orEmpty(), foodCategories)
            }
            val links = food.flatMap { f -> f.foodCategories.map { CrossRefFoodAndCategory(entity.id, f.id, it.categoryId!!) } }
            val lists = menu.optionLists.orEmpty().values
            val optionLists = lists.map { l ->
                DbFoodOptionsCategory(l.id, entity.id, l.title.orEmpty(), l.name.orEmpty(), l.enabled ?: true, l.min ?: 0, l.max ?: 0,
                    l.merchant.orEmpty(), l.business ?: businessId)
            }
            val options = lists.flatMap { l ->
                l.options.orEmpty().filterNotNull().map { o ->
                    DbFoodOption(o.id, l.id, o.title.orEmpty(), o.min ?: 0, o.max ?: 0, o.defaultCount ?: 0, o.calories ?: 0,
                        o.size.orEmpty(), o.sizeUnit.orEmpty(), o.available ?: true, o.price ?: 0, o.allergenIds.orEmpty().filterNotNull())
                }
            }
            OptionDao.replaceMenuOptions(dao, entity, categories, ArrayList(food), ArrayList(optionLists), ArrayList(options), ArrayList(links))
        }
    }
}
