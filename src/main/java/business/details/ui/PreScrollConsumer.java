/*
 * Nested scroll connection that writes a Boolean into the given MutableState on every pre-scroll
 * pass, leaving the whole offer to the child.
 */
package business.details.ui;

import geometry.Timestamp;
import nestedscroll.NestedScrollConnection;
import androidx.compose.runtime.MutableState;

public final class PreScrollConsumer implements NestedScrollConnection {
    public final MutableState flagState;

    public PreScrollConsumer(MutableState mutableStateHolder) {
        this.flagState = mutableStateHolder;
    }

    // Records whether the offered scroll is non-negative and consumes nothing.
    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        // For an offer whose x component is -3.5 it stores false; for 0 or any positive value it
        // stores true.
        this.flagState.setValue(Boolean.valueOf(Timestamp.componentX(available) >= 0.0f));
        int i = Timestamp.ZERO_FLAGS;
        return Timestamp.ZERO_PACKED;
    }
}
