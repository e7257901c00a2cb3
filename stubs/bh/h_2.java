package bh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlinx.coroutines.flow.StateFlow;

/** Thin adapter: bh.h_2 is an R8-merged bag (B collectAsState of a StateFlow, N rememberSaveableStateHolder). */
public final class h_2 {
    private h_2() {}

    public static State B(StateFlow flow, Composer composer) {
        return a0.r.x(flow, composer);
    }

    public static SaveableStateHolder N(Composer composer) {
        return androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }
}
