/*
 * Runs one of several fixed jobs chosen by kind: a read that maps the first cursor row to an
 * entity, a transactional write through an owner's adapter or prepared statement, or a
 * crash-report step. owner and args carry no static types, and each branch casts them. A caller
 * must therefore pair every kind with the owner class and argument type that branch expects, or
 * get a ClassCastException. Reads return null when no row matches. Queries for kinds 2, 5 and 12
 * are released in finalize, while kind 0 releases its query itself after closing the cursor.
 */
package app.cache.dao

import android.util.Log
import app.cache.entities.CashbackDiscountDto
import app.cache.entities.CashbackVisualisationDto
import app.cache.entities.DbPerkDto
import app.cache.entities.DbRemoteKeyEntity
import app.cache.entities.DbSortOptionEntity
import app.cache.entity.DbUserDietEntity
import app.cache.entities.DbUserSettingsEntity
import app.cache.entities.UserCashbackEntity
import app.cache.entities.UserDietFlags
import app.cache.entities.UserEntity
import app.callbacks.RoomSqlQuery
import app.db.util.ComposeHelpers
import app.filters.FeatureType
import continuations.TaskContinuation
import crash.CrashController
import crash.SessionReporter
import cursors.CursorColumns
import events.ReportEvent
import reports.FileStore
import reports.ReportPersistence
import app.cache.tasks.MultiTypeHolder
import tasks.PendingTask
import tasks.TaskSource
import taskutil.TaskFactory
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

class QueryCallable(
    val owner: Any?,
    val kind: Int,
    val args: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        val args = args
        val owner = owner
        // Every branch ends in a return or a throw, so call never falls through. An unlisted kind,
        // such as 15 or -1, reaches the last branch and is treated as a session report.
        when (kind) {
            // Loads one remote paging key row; no row gives null.
            0 -> {
                val _db = (owner as PlaceQueryImpl).__db
                val `_rawQuery` = args as RoomSqlQuery
                // The cursor is opened before the try, so if opening throws, neither the close nor
                // the release below runs.
                val _cursor = ComposeHelpers.rawQueryCopyingWindow(_db, `_rawQuery`, false)
                try {
                    // Column indexes are resolved once by name, and the call throws if the query's
                    // result lacks any of these three columns.
                    val _cursorIndexOfFeatureType = CursorColumns.getColumnIndexOrThrow(_cursor, "feature_type")
                    val _cursorIndexOfLatLngId = CursorColumns.getColumnIndexOrThrow(_cursor, "lat_lng_id")
                    val _cursorIndexOfNextKey = CursorColumns.getColumnIndexOrThrow(_cursor, "next_key")
                    // Only the first row is mapped; any further rows the query returns are
                    // ignored.
                    val _result: DbRemoteKeyEntity? = if (_cursor.moveToFirst()) {
                        val `_tmpFeatureType`: FeatureType
                        // Parses the stored text back to the enum, the reverse of
                        // PlacesRepository.placeTypeToString. "EatIn" gives FeatureType.EatIn. Any
                        // other text, including a different letter case such as "eatin", throws
                        // IllegalArgumentException.
                        `_tmpFeatureType` = when (val _value = _cursor.getString(_cursorIndexOfFeatureType)) {
                            "Nearby" -> FeatureType.Nearby
                            "HomeNearby" -> FeatureType.HomeNearby
                            "EatIn" -> FeatureType.EatIn
                            "Delivery" -> FeatureType.Delivery
                            "ClickCollect" -> FeatureType.ClickCollect
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
                        }
                        val `_tmpLatLngId` = _cursor.getString(_cursorIndexOfLatLngId)
                        // next_key is the only column checked for SQL NULL here, so a NULL key
                        // maps to a Kotlin null rather than being read as text.
                        val `_tmpNextKey`: String?
                        if (_cursor.isNull(_cursorIndexOfNextKey)) {
                            `_tmpNextKey` = null
                        } else {
                            `_tmpNextKey` = _cursor.getString(_cursorIndexOfNextKey)
                        }
                        DbRemoteKeyEntity(`_tmpFeatureType`, `_tmpLatLngId`, `_tmpNextKey`)
                    } else {
                        null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // This branch releases its own query after the cursor closes, which is why
                    // finalize skips kind 0.
                    `_rawQuery`.release()
                }
            }
            // Writes an array of sort options through entityWriter inside one transaction and
            // returns whatever its F call returns.
            1 -> {
                val _db = (owner as PlacesRepository).database
                _db.beginTransaction()
                try {
                    val _result = (owner as PlacesRepository).entityWriter.F((args as Array<DbSortOptionEntity>))
                    // The success mark is set only after the write returns. If the write throws,
                    // endTransaction in the finally block ends the transaction without the mark,
                    // and the writes roll back. Every write branch below follows this same shape.
                    _db.setTransactionSuccessful()
                    return _result
                } finally {
                    _db.endTransaction()
                }
            }
            // Loads one sort option row for the repository; no row gives null.
            2 -> {
                val _db = (owner as PlacesRepository).database
                val `_rawQuery` = args as RoomSqlQuery
                val _cursor = ComposeHelpers.rawQueryCopyingWindow(_db, `_rawQuery`, false)
                try {
                    val _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfFeatureType = CursorColumns.getColumnIndexOrThrow(_cursor, "feature_type")
                    val _cursorIndexOfUserId = CursorColumns.getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfSortById = CursorColumns.getColumnIndexOrThrow(_cursor, "sort_by_id")
                    val _result: DbSortOptionEntity? = if (_cursor.moveToFirst()) {
                        val `_tmpId`: Long
                        // id is read as a Long and sort_by_id as an Int, with no null checks,
                        // unlike next_key in kind 0.
                        `_tmpId` = _cursor.getLong(_cursorIndexOfId)
                        val `_tmpFeatureType`: FeatureType
                        // Same text-to-enum mapping as kind 0; an unknown value throws before any
                        // entity is built.
                        `_tmpFeatureType` = when (val _value = _cursor.getString(_cursorIndexOfFeatureType)) {
                            "Nearby" -> FeatureType.Nearby
                            "HomeNearby" -> FeatureType.HomeNearby
                            "EatIn" -> FeatureType.EatIn
                            "Delivery" -> FeatureType.Delivery
                            "ClickCollect" -> FeatureType.ClickCollect
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
                        }
                        val `_tmpUserId` = _cursor.getString(_cursorIndexOfUserId)
                        val `_tmpSortById`: Int
                        `_tmpSortById` = _cursor.getInt(_cursorIndexOfSortById)
                        DbSortOptionEntity(`_tmpId`, `_tmpFeatureType`, `_tmpUserId`, `_tmpSortById`)
                    } else {
                        null
                    }
                    return _result
                } finally {
                    // Only the cursor is closed here; the query itself is released by finalize.
                    _cursor.close()
                }
            }
            // Deletes badge rows for the key given as args, a String bound to the statement's
            // first placeholder.
            3 -> {
                val __db = (owner as PlaceMetadataDao).__db
                // The shared prepared statement is acquired before the transaction and returned to
                // its owner in the outer finally, so it is released even when the delete or the
                // commit throws.
                val _stmt = (owner as PlaceMetadataDao).__preparedStmtOfDeleteBadges.acquire()
                _stmt.bindString(1, args as String)
                try {
                    // Binding happens before the transaction starts, so the transaction covers
                    // only the delete itself.
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                        return Unit
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    (owner as PlaceMetadataDao).__preparedStmtOfDeleteBadges.release(_stmt)
                }
            }
            // Inserts an array of cashback entities in one transaction and returns the result of
            // the adapter's F call unchanged.
            4 -> {
                val __db = (owner as PlaceMetadataDao).__db
                __db.beginTransaction()
                try {
                    val _result = (owner as PlaceMetadataDao).__insertionAdapterOfUserCashbackEntity.F((args as Array<UserCashbackEntity>))
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
            // Loads one cashback row with its optional embedded perk. The nested objects are
            // rebuilt only when their columns carry data.
            5 -> {
                val _db = (owner as PlaceMetadataDao).__db
                val `_rawQuery` = args as RoomSqlQuery
                val _cursor = ComposeHelpers.rawQueryCopyingWindow(_db, `_rawQuery`, false)
                try {
                    // Fourteen columns are resolved up front, and a missing one throws before the
                    // first row is read.
                    val _cursorIndexOfUserId = CursorColumns.getColumnIndexOrThrow(_cursor, "user_id")
                    val _cursorIndexOfAmountFormatted = CursorColumns.getColumnIndexOrThrow(_cursor, "amount_formatted")
                    val _cursorIndexOfAmount = CursorColumns.getColumnIndexOrThrow(_cursor, "amount")
                    val _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at")
                    val _cursorIndexOfPerkId = CursorColumns.getColumnIndexOrThrow(_cursor, "perk_id")
                    val _cursorIndexOfPerkType = CursorColumns.getColumnIndexOrThrow(_cursor, "perk_type")
                    val _cursorIndexOfPerkName = CursorColumns.getColumnIndexOrThrow(_cursor, "perk_name")
                    val _cursorIndexOfPerkVisualisationTitle =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "perk_visualisation_title")
                    val _cursorIndexOfPerkVisualisationSubTitle =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "perk_visualisation_sub_title")
                    val _cursorIndexOfPerkDiscountRedemption =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "perk_discount_redemption")
                    val _cursorIndexOfPerkDiscountCurrency =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "perk_discount_currency")
                    val _cursorIndexOfPerkDiscountMax =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "perk_discount_max")
                    val _cursorIndexOfPerkDiscountMin =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "perk_discount_min")
                    // Only the first row is used; no row gives null.
                    val _result: UserCashbackEntity? = if (_cursor.moveToFirst()) {
                        val `_tmpUserId` = _cursor.getString(_cursorIndexOfUserId)
                        val `_tmpAmountFormatted` = _cursor.getString(_cursorIndexOfAmountFormatted)
                        val `_tmpAmount`: Int
                        `_tmpAmount` = _cursor.getInt(_cursorIndexOfAmount)
                        val `_tmpCreatedAt` = _cursor.getString(_cursorIndexOfCreatedAt)
                        val `_tmpUpdatedAt` = _cursor.getString(_cursorIndexOfUpdatedAt)
                        // The perk is null only when all nine perk columns are NULL. A single
                        // non-null column, for example perk_name alone, yields a perk built from
                        // every perk column, the NULL ones included.
                        val `_tmpPerk`: DbPerkDto?
                        if (_cursor.isNull(_cursorIndexOfPerkId) && _cursor.isNull(_cursorIndexOfPerkType) && _cursor.isNull(
                                _cursorIndexOfPerkName
                            ) && _cursor.isNull(_cursorIndexOfPerkVisualisationTitle) && _cursor.isNull(
                                _cursorIndexOfPerkVisualisationSubTitle
                            ) && _cursor.isNull(_cursorIndexOfPerkDiscountRedemption) && _cursor.isNull(
                                _cursorIndexOfPerkDiscountCurrency
                            ) && _cursor.isNull(_cursorIndexOfPerkDiscountMax) && _cursor.isNull(
                                _cursorIndexOfPerkDiscountMin
                            )
                        ) {
                            `_tmpPerk` = null
                        } else {
                            val `_tmpId` = _cursor.getString(_cursorIndexOfPerkId)
                            val `_tmpType` = _cursor.getString(_cursorIndexOfPerkType)
                            val `_tmpName` = _cursor.getString(_cursorIndexOfPerkName)
                            // The visualisation is null only when both title and subtitle are
                            // NULL. If just one of them is set, both are still passed to the
                            // constructor.
                            val `_tmpVisualisation`: CashbackVisualisationDto?
                            if (_cursor.isNull(_cursorIndexOfPerkVisualisationTitle) && _cursor.isNull(
                                    _cursorIndexOfPerkVisualisationSubTitle
                                )
                            ) {
                                `_tmpVisualisation` = null
                            } else {
                                `_tmpVisualisation` = CashbackVisualisationDto(
                                    _cursor.getString(_cursorIndexOfPerkVisualisationTitle),
                                    _cursor.getString(_cursorIndexOfPerkVisualisationSubTitle)
                                )
                            }
                            // The discount follows the same rule over its four columns: all NULL
                            // gives null, otherwise all four are read.
                            val `_tmpDiscount`: CashbackDiscountDto?
                            if (_cursor.isNull(_cursorIndexOfPerkDiscountRedemption) && _cursor.isNull(
                                    _cursorIndexOfPerkDiscountCurrency
                                ) && _cursor.isNull(_cursorIndexOfPerkDiscountMax) && _cursor.isNull(
                                    _cursorIndexOfPerkDiscountMin
                                )
                            ) {
                                `_tmpDiscount` = null
                            } else {
                                // The constructor takes redemption, then max, then min, then
                                // currency. This differs from the order in which the column
                                // indexes were resolved, so keep the argument order if either side
                                // changes.
                                `_tmpDiscount` = CashbackDiscountDto(
                                    _cursor.getInt(_cursorIndexOfPerkDiscountRedemption),
                                    _cursor.getInt(_cursorIndexOfPerkDiscountMax),
                                    _cursor.getInt(_cursorIndexOfPerkDiscountMin),
                                    _cursor.getString(_cursorIndexOfPerkDiscountCurrency)
                                )
                            }
                            // A perk object exists here even when both nested parts are null, as
                            // long as one of perk_id, perk_type or perk_name is set.
                            `_tmpPerk` = DbPerkDto(`_tmpId`, `_tmpType`, `_tmpName`, `_tmpVisualisation`, `_tmpDiscount`)
                        }
                        // The constructor takes the perk before the two timestamps, even though
                        // the timestamps are read earlier.
                        UserCashbackEntity(
                            `_tmpUserId`,
                            `_tmpAmountFormatted`,
                            `_tmpAmount`,
                            `_tmpPerk`,
                            `_tmpCreatedAt`,
                            `_tmpUpdatedAt`
                        )
                    } else {
                        null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Writes a single diet entity through the adapter's insert inside a transaction and
            // returns Unit.
            6 -> {
                val __db = (owner as PlaceTagRepository).__db
                __db.beginTransaction()
                try {
                    (owner as PlaceTagRepository).__preparedStmtOfDeleteAndInsertDiets.insert((args as DbUserDietEntity))
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                }
            }
            // Inserts each diet in the array through one acquired statement, rebinding it for
            // every item, all within one transaction.
            7 -> {
                val __db = (owner as PlaceTagRepository).__db
                __db.beginTransaction()
                try {
                    val _stmt = (owner as PlaceTagRepository).__preparedStmtOfDeleteAndInsertDiets.acquire()
                    try {
                        // An empty array performs no inserts but still commits and returns Unit.
                        for (_item in (args as Array<DbUserDietEntity>)) {
                            (owner as PlaceTagRepository).__preparedStmtOfDeleteAndInsertDiets.bind(
                                _stmt,
                                _item
                            )
                            // The row id returned by each insert is discarded. A failure on any
                            // item throws and rolls back every earlier insert in the batch.
                            _stmt.executeInsert()
                        }
                    } finally {
                        (owner as PlaceTagRepository).__preparedStmtOfDeleteAndInsertDiets.release(_stmt)
                    }
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                }
            }
            // Passes the list to upsertHelper's E call inside a transaction and returns its
            // result. Elements are not type-checked here because the cast is only to List<*>.
            8 -> {
                val __db = (owner as PlaceTagRepository).__db
                __db.beginTransaction()
                try {
                    val _result = (owner as PlaceTagRepository).upsertHelper.E((args as List<*>))
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
            // Hands the whole ArrayList to insertAll on the ingredient statement within one
            // transaction.
            9 -> {
                val __db = (owner as PlaceTagRepository).__db
                __db.beginTransaction()
                try {
                    (owner as PlaceTagRepository).__preparedStmtOfUpsertIngredient.insertAll((args as ArrayList<*>))
                    __db.setTransactionSuccessful()
                    return Unit
                } finally {
                    __db.endTransaction()
                }
            }
            // Writes settings entities by calling insertAndReturnIdsList on the settings adapter
            // and returns that list after the commit.
            10 -> {
                val __db = (owner as SettingsDao).__db
                __db.beginTransaction()
                try {
                    val _result = (owner as SettingsDao).__updateAdapterOfDbUserSettingsEntity.insertAndReturnIdsList((args as Array<DbUserSettingsEntity>))
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
            // Stores user entities through the users adapter in one transaction and returns its F
            // result.
            11 -> {
                val _db = (owner as FeatureDao).__db
                _db.beginTransaction()
                try {
                    val _result = (owner as FeatureDao).__insertionAdapterOfUserEntityAsUsers.F((args as Array<UserEntity>))
                    _db.setTransactionSuccessful()
                    return _result
                } finally {
                    _db.endTransaction()
                }
            }
            // Loads one user row. The diet flags are stored as separate integer columns and
            // grouped into UserDietFlags.
            12 -> {
                val _db = (owner as FeatureDao).__db
                val `_rawQuery` = args as RoomSqlQuery
                val _cursor = ComposeHelpers.rawQueryCopyingWindow(_db, `_rawQuery`, false)
                try {
                    val _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfEmail = CursorColumns.getColumnIndexOrThrow(_cursor, "email")
                    val _cursorIndexOfName = CursorColumns.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfAvatar = CursorColumns.getColumnIndexOrThrow(_cursor, "avatar")
                    val _cursorIndexOfType = CursorColumns.getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfPhone = CursorColumns.getColumnIndexOrThrow(_cursor, "phone")
                    val _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfCountry = CursorColumns.getColumnIndexOrThrow(_cursor, "country")
                    val _cursorIndexOfMarketingAgreement =
                        CursorColumns.getColumnIndexOrThrow(_cursor, "marketingAgreement")
                    val _cursorIndexOfVegan = CursorColumns.getColumnIndexOrThrow(_cursor, "vegan")
                    val _cursorIndexOfGlutenFree = CursorColumns.getColumnIndexOrThrow(_cursor, "glutenFree")
                    val _cursorIndexOfHalal = CursorColumns.getColumnIndexOrThrow(_cursor, "halal")
                    val _result: UserEntity? = if (_cursor.moveToFirst()) {
                        val `_tmpId` = _cursor.getString(_cursorIndexOfId)
                        val `_tmpEmail` = _cursor.getString(_cursorIndexOfEmail)
                        val `_tmpName` = _cursor.getString(_cursorIndexOfName)
                        val `_tmpAvatar` = _cursor.getString(_cursorIndexOfAvatar)
                        val `_tmpType` = _cursor.getString(_cursorIndexOfType)
                        val `_tmpPhone` = _cursor.getString(_cursorIndexOfPhone)
                        val `_tmpCreatedAt` = _cursor.getString(_cursorIndexOfCreatedAt)
                        val `_tmpCountry` = _cursor.getString(_cursorIndexOfCountry)
                        val `_tmpMarketingAgreement`: Boolean
                        // Any nonzero integer counts as true: 1 and 2 both give true, and only 0
                        // gives false.
                        `_tmpMarketingAgreement` = _cursor.getInt(_cursorIndexOfMarketingAgreement) != 0
                        val `_tmpVegan`: Boolean
                        `_tmpVegan` = _cursor.getInt(_cursorIndexOfVegan) != 0
                        val `_tmpGlutenFree`: Boolean
                        `_tmpGlutenFree` = _cursor.getInt(_cursorIndexOfGlutenFree) != 0
                        val `_tmpHalal`: Boolean
                        `_tmpHalal` = _cursor.getInt(_cursorIndexOfHalal) != 0
                        // The three diet booleans go into a nested UserDietFlags, not into
                        // UserEntity's own fields.
                        UserEntity(
                            `_tmpId`,
                            `_tmpEmail`,
                            `_tmpName`,
                            `_tmpAvatar`,
                            `_tmpType`,
                            `_tmpPhone`,
                            `_tmpCreatedAt`,
                            `_tmpCountry`,
                            `_tmpMarketingAgreement`,
                            UserDietFlags(`_tmpVegan`, `_tmpGlutenFree`, `_tmpHalal`)
                        )
                    } else {
                        null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Acts on a decision about cached crash reports: args false deletes them, and args
            // true releases them for sending. Both paths return a task.
            13 -> {
                val send = args as Boolean
                val holder = owner as MultiTypeHolder
                val result: PendingTask
                if (!send) {
                    // Log level 2 is Log.VERBOSE, so this message appears only when verbose
                    // logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val controller = holder.controller as CrashController
                    val filter = CrashController.reportFileFilter
                    // Only files accepted by reportFileFilter in the controller's file-store
                    // directory are deleted here. Delete results are ignored, so a file that
                    // cannot be removed stays without any error.
                    for (file in FileStore.safeArrayToList((controller.fileStore.directory as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val reportsController = holder.controller as CrashController
                    // The three report directories below are cleared in full, with no filter.
                    val fileStore = (reportsController.reportStore.storage as ReportPersistence).fileStore
                    ReportPersistence.deleteFiles(FileStore.safeArrayToList((fileStore.reportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.safeArrayToList((fileStore.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.safeArrayToList((fileStore.nativeReportsDir as File).listFiles()))
                    // Resolving reportsHandled signals that the cached reports were dealt with,
                    // even though they were discarded.
                    reportsController.reportsHandled.trySetResult(null)
                    // Deletion finishes synchronously, so the returned task is already complete
                    // with a null result.
                    result = TaskFactory.forResult(null)
                } else {
                    // Log level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    // Resolving the permission source lets work that waits on data-collection
                    // permission proceed.
                    val dataCollection = (holder.controller as CrashController).dataCollection
                    if (!send) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollection.permissionSource as TaskSource).trySetResult(null)
                    // The continuation runs on the controller's background executor once
                    // holder.task succeeds. Its task becomes this branch's result, so sending
                    // completes asynchronously.
                    val executor = (holder.controller as CrashController).backgroundWorker.executor as ExecutorService
                    val continuation = TaskContinuation(this, executor, false, 26)
                    result = (holder.task as PendingTask).onSuccessTask(executor, continuation)
                }
                return result
            }
            // Processes the session named by args through the controller with the flag false, then
            // returns null.
            14 -> {
                CrashController.processSession(owner as CrashController, args as String, false)
                return null
            }
            else -> {
                // Every kind above 14 or below 0 lands here. owner must be a SessionReporter and
                // args a ReportEvent, and the report result is returned as is.
                return SessionReporter.report(owner as SessionReporter, args as ReportEvent)
            }
        }
    }

    /**
     * Releases the query only for the kinds that do not release it in call. The JVM runs finalize
     * at no fixed time, so the query stays held until garbage collection reaches this object.
     */
    fun finalize() {
        when (kind) {
            // Kinds 2, 5 and 12 cast args to RoomSqlQuery again, so these kinds must always carry
            // a query. Every other kind, including 0, does nothing here.
            2 -> {
                (args as RoomSqlQuery).release()
            }

            5 -> {
                (args as RoomSqlQuery).release()
            }

            12 -> {
                (args as RoomSqlQuery).release()
            }

            else -> {
            }
        }
    }
}
