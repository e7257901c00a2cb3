/*
 * Creates QrGenerator with the application context and checks the Result it returns. A non-empty
 * text gives a bitmap of exactly the requested 300 by 300 pixels. An empty text gives a failure,
 * not an exception.
 */
package app.qrcode

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrGeneratorTest {
    private val generator = QrGenerator(ApplicationProvider.getApplicationContext())

    @Test
    fun encodesTextToBitmapOfRequestedSizeAndFailsOnEmptyText() = runBlocking {
        // getOrThrow turns a failed Result into an exception, which fails the test.
        val bitmap = generator.generate("wallet-card-42", 300, null).getOrThrow()
        assertEquals(300, bitmap.width)
        assertEquals(300, bitmap.height)
        assertTrue(generator.generate("", 300, null).isFailure)
    }
}
