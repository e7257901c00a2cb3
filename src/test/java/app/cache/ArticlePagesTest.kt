/*
 * Checks the paging source from getArticlesByBusinessId. Rows inserted with raw SQL and explicit
 * dates are loaded for one business only, newest created_at first, two per page.
 */
package app.cache

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.dao.getArticlesByBusinessId
import app.cache.entities.ArticleEntity
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticlePagesTest {
    /**
     * Main-thread queries are allowed so the paging source's loads can run on the test thread.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db")
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aBusinessFeedIsPagedNewestFirstWithoutOtherBusinessesArticles() = runBlocking {
        for ((id, business, day) in listOf(Triple("a1", "a", 1), Triple("a2", "a", 3), Triple("b1", "b", 4), Triple("a3", "a", 2))) {
            // The raw insert sets created_at directly as text, and each title is the upper-cased
            // id.
            db.openHelper.writableDatabase.execSQL("INSERT INTO articles (id, business_id, title, description, media_links, hidden, created_at) VALUES (?, ?, ?, '', '[]', 0, ?)",
                arrayOf(id, business, id.uppercase(), "2026-12-0$day"))
        }
        // Business a's rows are dated 1, 3 and 2, so they should come out as a2, a3, a1; b1 is the
        // newest overall but belongs to another business.
        val source = db.businessRelationDao().getArticlesByBusinessId("a")

        // A refresh with a null key and a load size of 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page<Int, ArticleEntity>
        assertEquals(listOf("A2", "A3"), first.data.map { it.title })
        // Appending from the first page's nextKey brings the one remaining row.
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page<Int, ArticleEntity>
        assertEquals(listOf("A1"), next.data.map { it.title })
        // A null nextKey after the last row ends the paging.
        assertEquals(null, next.nextKey)
    }
}
