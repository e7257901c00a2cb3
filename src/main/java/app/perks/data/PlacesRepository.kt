/*
 * Keeps award, perk, menu promotion and perk activation data in step between MainApi and the Room
 * database, and turns each API response into an ApiResult. fetchMerchants fetches awards and saves
 * unseen merchants through MerchantRepository. It then deletes and re-inserts the stored awards
 * and perks inside one transaction. fetchMenuPromotions and fetchPerks hand the fetched list to a
 * DAO and return models mapped again from the same response. refreshCredential writes activation
 * rows, which isPerkActive compares against the current clock, and every fetch method turns an
 * unrecognised response type into NoWhenBranchMatchedException.
 */
package app.perks.data

import androidx.room.withTransaction

import cache.award.DbAwardEntity
import cache.award.DbPerkActivationEntity
import cache.award.DbPerkEntity

import app.network.bodies.SearchPerkBody
import app.network.bodies.SearchPerkFilters
import app.network.bodies.SearchPerkPage

import com.jalbenia.tech.cache.room.PlacesDb

import app.cache.entities.MenuPromotionEntity

import errors.mapResultToModel

import mappers.toPerkModel
import mappers.toSummaryModel

import app.model2.LoyaltyData
import app.model2.MenuPromotion
import app.model2.Merchant
import app.model2.PerkActivation
import app.model2.PerkType

import app.network.menu.NetworkMenuPromotionDto

import app.merchant.MerchantRepository
import app.merchant.doesMerchantExist

import app.network.MainApi

import network.awards.NetworkAwardsResponseDto

import app.perks.Award
import app.perks.Discount
import app.perks.Perk
import app.perks.Visualisation

import rewards.query.DbAwardQuery

import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.SearchPerkResponse
import network.dto.Success

import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

import app.model2.findTypeByName

import java.time.Instant
import java.util.Objects
import java.util.UUID

import android.database.sqlite.SQLiteConstraintException

class PlacesRepository(private val api: MainApi, val db: PlacesDb, private val syncSource: MerchantRepository) {

    suspend fun refreshCredential(perkActivation: PerkActivation) {
        // A missing row becomes 0L, so the expiry check below is skipped and only the insert runs.
        val createdTime = db.perkActivationDao().getCreatedTime(perkActivation.userId, perkActivation.perkId) ?: 0L
        // The stored activation time has already passed
        if (createdTime != 0L && createdTime < System.currentTimeMillis()) {
            db.perkActivationDao().setAsActivated(perkActivation.userId, perkActivation.awardId, perkActivation.perkId)
        }
        try {
            // The expiration instant is stored as epoch milliseconds, the unit that isPerkActive
            // compares with System.currentTimeMillis().
            db.perkActivationDao().addActivation(arrayOf(
                DbPerkActivationEntity(perkActivation.userId, perkActivation.awardId, perkActivation.perkId, perkActivation.expirationTime.toEpochMilli())
            ))
        } catch (_: SQLiteConstraintException) { }
    }

    suspend fun fetchMerchants(userId: String): ApiResult {
        val merchants = api.getAwards()

        if (merchants is Success) {
            val networkAwardsResponseDto = merchants.data as NetworkAwardsResponseDto?
            val items = networkAwardsResponseDto?.awards

            // Collects the merchant id of every non-null award whose merchant is set; a null body
            // or a null awards list gives an empty list.
            val merchantMapper = when {
                networkAwardsResponseDto == null || items == null -> emptyList()
                else -> items.mapNotNull { it?.merchant }
            }

            merchantMapper.toString()

            val pairs = if (networkAwardsResponseDto == null || items == null) {
                emptyList()
            } else {
                val list1 = mutableListOf<Pair<DbAwardEntity, DbPerkEntity>>()
                for (networkAward in items) {
                    val awardId = networkAward?.id
                    val perk = networkAward?.perk
                    val visualization = perk?.visualisation
                    val perkType = perk?.type
                    Objects.toString(networkAward)
                    Objects.toString(perk)
                    val perkType2 = PerkType.findTypeByName(perkType)
                    perkType2.toString()
                    // An award is dropped when its id, perk or visualisation is missing, or when
                    // its type resolves to Unknown or PseudoCurrency. For example, a
                    // PseudoCurrency award with all fields present still yields null here.
                    val value = when {
                        awardId == null || perk == null || visualization == null -> null
                        perkType2 == PerkType.Unknown || perkType2 == PerkType.PseudoCurrency -> null
                        else -> {
                            // Missing perk id, type, user or merchant become "", and a missing
                            // amount becomes 0, so the entity never holds nulls.
                            val awardEntity = DbAwardEntity(
                                awardId,
                                perk.id ?: "",
                                perk.type ?: "",
                                (networkAward!!.user ?: ""),
                                (networkAward.amount ?: 0),
                                (networkAward.merchant ?: "")
                            )
                            val perk2 = perk.toPerkModel()
                            Pair(awardEntity, perk2)
                        }
                    }

                    value?.let { pair ->
                        list1.add(pair)
                    }
                }

                list1
            }

            // Saves each merchant that is not yet known before the awards that reference it are
            // written.
            for (merchantId in merchantMapper) {
                if (!syncSource.doesMerchantExist(merchantId)) {
                    syncSource.saveMerchant(merchantId)
                }
            }

            // The deletes and inserts run in one Room transaction, so a failure part-way leaves
            // the previous awards and perks in place instead of a half-written set.
            db.withTransaction {
                perkDao.deleteOfGiver(userId)
                awardDao.deleteToAllGivers()
                val entries = pairs.iterator()
                while (entries.hasNext()) {
                    val pair = entries.next()
                    awardDao.insertAward(pair.first)
                    perkDao.insertPerk(pair.second)
                }
            }
        }

        // A non-Success response skips every write above and only builds the error result.
        return if (merchants is Success) {
            SuccessResult(null)
        } else if (merchants is ApiErrorResponse) {
            ErrorResult(
                merchants.errorMessage(),
                mapResultToModel(merchants)
            )
        } else if (merchants is ExceptionResult) {
            ErrorResult(
                merchants.throwable.message ?: "",
                null
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * These DAOs are set while the object is being built, so every suspend method, including the
     * transaction block above, can use them.
     */
    private val awardDao = db.awardDao()
    private val perkDao = db.perkDao()
    private val menuPromotionDao = db.menuPromotionDao()

    suspend fun fetchMenuPromotions(businessId: String, merchantId: String): ApiResult {
        val merch = api.getMenuPromotions(businessId, merchantId)

        if (merch is Success) {
            // A null body gives an empty list, which is still passed to cleanAll for this business
            // and merchant pair.
            val list = (merch.data as List<NetworkMenuPromotionDto>?)?.map {
                MenuPromotionEntity(it.id ?:"", it.name ?:"", it.merchantId ?:"", it.businessId ?:"", it.description ?:"", it.enabled ?: false)
            } ?: emptyList()
            menuPromotionDao.cleanAll(businessId, merchantId, list)
        }

        return if (merch is Success) {
            SuccessResult(
                (merch.data as List<NetworkMenuPromotionDto>?)?.map {
                    // An empty or null id is swapped for a random UUID in the returned model only,
                    // while the stored entity keeps "". Two calls that return the same id-less
                    // promotion therefore give two different ids.
                    MenuPromotion((it.id ?:"").ifEmpty { UUID.randomUUID().toString() }, it.name ?:"", it.merchantId ?:"", it.businessId ?:"", it.enabled ?: false, it.createdAt ?:"", it.updatedAt ?:"", it.description ?:"")
                }
            )
        } else if (merch is ApiErrorResponse) {
            ErrorResult(
                merch.errorMessage(),
                mapResultToModel(merch)
            )
        } else if (merch is ExceptionResult) {
            ErrorResult(
                merch.throwable.message ?: "",
                null
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun fetchPerks(id: Int, type: String, isoDate: String): ApiResult {
        val merch = api.searchPerks(SearchPerkBody(SearchPerkPage(id),isoDate,SearchPerkFilters(type)))

        if (merch is Success) {
            // The stored perks come from toPerkModel. The returned perks are built separately
            // below from the same items.
            val merchantMapper = (merch.data as SearchPerkResponse?)?.items?.map {
                it.toPerkModel()
            } ?: emptyList()
            perkDao.deleteNewAndAdd(merchantMapper)
        }

        return if (merch is Success) {
            SuccessResult(
                (merch.data as SearchPerkResponse?)?.items?.map {
                    // Missing redemption counts default to -1, min and max to 0, and text fields
                    // to "". The background and stamp image values go through buildAssetUrl.
                    Perk(
                        it.id ?:"", PerkType.findTypeByName(it.type ?:""), it.name ?:"", it.discount?.let { s ->
                            Discount(s.redemption ?: -1, s.maxRedemptionPerOrder ?: -1, s.currency ?:"", s.max ?: 0, s.min ?: 0 )
                        }, it.enabled ?: false, it.visualisation?.let { s ->
                            Visualisation(s.title ?:"", s.subtitle ?:"", buildAssetUrl(s.backgroundImageUrl ?:""), buildAssetUrl(s.stampImageUrl ?:""),
                                s.backgroundColour ?:"", s.fontColour ?:"")
                        })
                }
            )
        } else if (merch is ApiErrorResponse) {
            ErrorResult(
                merch.errorMessage(),
                mapResultToModel(merch)
            )
        } else if (merch is ExceptionResult) {
            ErrorResult(
                merch.throwable.message ?: "",
                null
            )
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun isPerkActive(userId: String, awardId: String, perkId: String): Boolean {
        // Returns true only when a row exists, its value is non-zero, and that value is later than
        // now. For example, a value 5000 ms ahead gives true, while a missing row or 0 gives
        // false.
        return db.perkActivationDao().getActivation(userId, awardId, perkId)?.let { it != 0L && (it - System.currentTimeMillis()) > 0 } ?: false
    }

    /**
     * As a member extension, this can only be called where a PlacesRepository is in scope. Each of
     * perk summary, activation and merchant is null in the result when the query lacks it.
     */
    fun DbAwardQuery.toSignInRequest(): LoyaltyData {
        val perkActivation = perkQuery?.activation
        return LoyaltyData(Award(award.id, PerkType.findTypeByName(award.type), award.amount, award.merchantId),
            perkQuery?.perk?.toSummaryModel(),
            perkActivation?.let { PerkActivation(it.userId, it.awardId, it.perkId, Instant.ofEpochMilli(it.createdTime)) },
            merchant?.let { Merchant(it.id, it.name, it.image, it.enabled, it.subscriptionTrialed) })
    }
}
