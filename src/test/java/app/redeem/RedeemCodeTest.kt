package app.redeem

import app.fetch2.SafeFetcher
import backend.BackendServer
import com.jalbenia.tech.redeem.RedeemCodeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J34: typing a code and pressing redeem sends it to `redeem/{code}` and shows the server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedeemCodeTest {
    private val model = RedeemCodeViewModel(SafeFetcher(signedInApi()))

    private fun redeem(code: String): RedeemState = runBlocking {
        model.onEvent(OnTyping(code))
        assertEquals(code.isNotEmpty(), model.uiState.value.isButtonEnabled)
        model.onSubmit()
        withTimeout(10_000) { model.uiState.first { it.status is RedeemState.Success || it.status is RedeemState.Error } }.status
    }

    @Test
    fun aCodeIsRedeemedOnceAndThenRefused() {
        assertEquals(RedeemState.Success("Code redeemed"), redeem("WELCOME10"))
        assertEquals(1, BackendServer.requestsTo("redeem/WELCOME10").size)
        assertEquals(RedeemState.Error("Code already used"), redeem("WELCOME10"))
    }
}
