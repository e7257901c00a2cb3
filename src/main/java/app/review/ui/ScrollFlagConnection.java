/*
 * A nested-scroll hook that toggles a Boolean state. Any pre-scroll sets it to false, and a
 * finished fling sets it back to true.
 */
package app.review.ui;

import kotlin.coroutines.Continuation;
import scroll.ScrollConnection;
import androidx.compose.runtime.MutableState;
import units.Timestamp;

public final class ScrollFlagConnection implements ScrollConnection {

    public final MutableState flagState;

    public ScrollFlagConnection(MutableState mutableStateHolder) {
        this.flagState = mutableStateHolder;
    }

    @Override
    public Object onPostFling_RZ2iAVY(long j, long j2, Continuation continuation) {
        // Writes only when the value actually changes, then defers to the interface's default
        // onPostFling. A non-Boolean state value throws ClassCastException.
        if (!((Boolean) flagState.getValue()).booleanValue()) {
            flagState.setValue(true);
        }
        return ScrollConnection.super.onPostFling_RZ2iAVY(j, j2, continuation);
    }

    @Override
    public long onPreScroll_OzD1aCk(long j, int i) {
        if (((Boolean) flagState.getValue()).booleanValue()) {
            flagState.setValue(false);
        }
        // Returns Timestamp.zero instead of consulting the default onPreScroll.
        return Timestamp.zero;
    }
}
