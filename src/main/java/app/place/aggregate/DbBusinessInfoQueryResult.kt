/*
 * Room result gathering a business and the rows related to it through its bc_id column. Settings
 * are matched against their id column. Categories, services, promos, reviews, articles, events,
 * review size and similar businesses are matched against their own bc_id column. List relations
 * come back empty when nothing matches, and the single-valued settings and reviewSize are null in
 * that case.
 */
package app.place.aggregate

import androidx.room.Embedded
import androidx.room.Relation
import app.cache.entities.BusinessSettingsEntity
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbReviewSizeEntity
import app.cache.entities.ArticleEntity
import app.cache.entities.BusinessCategoryEntity
import app.cache.entities.DbBusinessServiceEntity
import app.cache.entities.DbPromoEntity
import app.cache.entities.EventEntity
import app.review.DbReviewView

data class DbBusinessInfoQueryResult(
    @Embedded val business: DbBusinessEntity?,
    @Relation(parentColumn = "bc_id", entityColumn = "id")
    val settings: BusinessSettingsEntity?,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val categories: ArrayList<BusinessCategoryEntity?>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val services: ArrayList<DbBusinessServiceEntity>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val promos: ArrayList<DbPromoEntity>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val reviews: ArrayList<DbReviewView>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val articles: ArrayList<ArticleEntity>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val events: ArrayList<EventEntity>,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val reviewSize: DbReviewSizeEntity?,

    @Relation(parentColumn = "bc_id", entityColumn = "bc_id")
    val similarBusinesses: ArrayList<DbBusinessEntity>,
)
