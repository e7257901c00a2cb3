package app.address

import androidx.appcompat.widget.n1_2
import kotlinx.coroutines.delay

internal class RefreshLoop(
    private val owner: n1_2,
    private val action: Hh.i_2,
) {
    // Repeats the refresh every 15 seconds until the coroutine is cancelled.
    suspend fun run(): Nothing {
        while (true) {
            // The action runs before the first wait, so the first refresh happens immediately.
            n1_2.a(owner, action)
            delay(15_000L)
        }
    }
}
