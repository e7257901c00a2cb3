package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Thin adapter: i0.f_2 is ComposableLambdaKt; b(composer, key, block) is composableLambda(tracked=true). */
public final class f_2 {
    private f_2() {}

    public static ComposableLambda b(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
