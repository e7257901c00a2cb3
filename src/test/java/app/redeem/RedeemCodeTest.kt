package app.redeem

import app.fetch2.SafeFetcher
import backend.BackendServer
import com.jalbenia.tech.redeem.RedeemCodeViewModel
import android.os.Looper
import org.robolectric.Shadows.shadowOf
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

    private fun redeem(code: String): RedeemState {
        model.onEvent(OnTyping(code))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(code.isNotEmpty(), model.uiState.value.isButtonEnabled)
        model.onSubmit()
        return awaitMain { model.uiState.value.status.takeIf { it is RedeemState.Success || it is RedeemState.Error } }
    }

    @Test
    fun aCodeIsRedeemedOnceAndThenRefused() {
        assertEquals(RedeemState.Success("Code redeemed"), redeem("WELCOME10"))
        assertEquals(1, BackendServer.requestsTo("redeem/WELCOME10").size)
        assertEquals(RedeemState.Error("Code already used"), redeem("WELCOME10"))
    }
}
