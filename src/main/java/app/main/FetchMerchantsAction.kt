/*
 * Builds a query flow over the businesses table that selects each distinct merchant, then collects
 * its results into the app's merchant-fetching use case through a ListCollector.
 */
package app.main

import app.cache.ListCollector
import com.jalbenia.tech.places.App
import coroutines.createTableFlow
import app.cache.dao.PlaceQueryCallable
import flows.collectFlow
import java.util.TreeMap
import app.cache.places.BusinessRepository
import app.callbacks.RoomSqlQuery
import app.ui5.AppUiUtils

class FetchMerchantsAction(
    private val app: App
) {

    suspend operator fun invoke() {
        val fetchMerchantsUseCase = app.fetchMerchantsUseCase
        // The as cast throws ClassCastException unless the use case's repository is a
        // BusinessRepository, whose dao supplies the database.
        val businessDao = (fetchMerchantsUseCase.repository as BusinessRepository).dao
        val queryPool: TreeMap<*, *> = RoomSqlQuery.queryPool

        // DISTINCT makes a merchant appear once even when it owns several business rows.
        val sql = "SELECT DISTINCT merchant FROM businesses "
        val sqlQuery = AppUiUtils.obtainQuery(0, sql)
        val tablesToObserve = arrayOf("businesses")
        val mapper = PlaceQueryCallable(businessDao, sqlQuery, 0)

        // Emits again whenever the observed tables change.
        val flow = createTableFlow(
            businessDao.database,
            false,
            tablesToObserve,
            mapper,
        )

        flow.collectFlow(ListCollector(fetchMerchantsUseCase, null))
    }

}
