package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbReviewSizeEntity

/**
 * Every relation is keyed on bc_id; settings instead matches its id column to bc_id. List
 * relations come back empty, never null, when no rows match. settings and reviewSize are null when
 * nothing matches. The entity argument names the table to query, since result classes are not
 * tables.
 */
data class DbBusinessInfoQueryResult(
    @Embedded val business: DbBusinessEntity?,
    @Relation(parentColumn = "bc_id", entityColumn = "id")
    val settings: BusinessSettingsEntity?,

    @Relation(entity = DbBcEntitySets.DbBcCategory::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val categories: ArrayList<DbBusinessCategoryQueryResult>,

    @Relation(entity = DbBcEntitySets.DbBcService::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val services: ArrayList<DbBusinessServiceQueryResult>,

    @Relation(entity = DbBcEntitySets.DbBcPromotion::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val promos: ArrayList<DbBusinessPromoQueryResult>,

    @Relation(entity = DbBcEntitySets.DbBcReview::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val reviews: ArrayList<DbBusinessReviewQueryResult>,

    @Relation(entity = DbBcEntitySets.DbBcArticle::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val articles: ArrayList<DbBusinessArticleQueryResult>,

    @Relation(entity = DbBcEntitySets.DbBcEvent::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val events: ArrayList<DbBusinessEventQueryResult>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val reviewSize: DbReviewSizeEntity?,

    @Relation(entity = DbBcEntitySets.DbBcSimilarBusiness::class, parentColumn = "bc_id", entityColumn = "bc_id")
    val similarBusinesses: ArrayList<DbBusinessSimilarQueryResult>,
)
