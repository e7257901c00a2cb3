/*
 * Turns each emitted number into two outputs: a remaining-percent value, rounded to the nearest
 * whole number, for onProgress, and a value from 0.96 to 1 for percents 0 to 100, written into
 * progressState.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function1;

public final class ProgressCollector implements ii.j_2 {

    public final boolean useBaseOffset;
    public final float baseValue;
    public final float maxValue;
    public final Function1 onProgress;
    public final androidx.compose.runtime.FloatState progressState;

    public ProgressCollector(boolean useBaseOffset, float baseValue, float maxValue, Function1 onProgress, androidx.compose.runtime.FloatState progressState) {
        this.useBaseOffset = useBaseOffset;
        this.baseValue = baseValue;
        this.maxValue = maxValue;
        this.onProgress = onProgress;
        this.progressState = progressState;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        float floatValue = ((Number) obj).floatValue();
        // Only a raw value of exactly 0 is dropped, and it is checked before the base offset; a
        // value equal to baseValue still passes with percent 0, so onProgress gets 100.
        if (floatValue != 0.0f) {
            if (this.useBaseOffset) {
                floatValue -= this.baseValue;
            }
            float value = floatValue;
            float full = 100;
            // For example, value 50, baseValue 0 and maxValue 200 give percent 25; onProgress gets
            // 75, and the state becomes 1 - 75 × 0.04 / 100 = 0.97. Percent 100 gives 0 and 1.0. A
            // maxValue of 0 makes the percent infinite or NaN, because float division does not
            // throw.
            float percent = value * 100.0f / this.maxValue;
            float rint = full - (float) Math.rint(percent);
            ((androidx.compose.runtime.MutableFloatState) this.progressState).setFloatValue(1.0f - (full - percent) * 0.04f / 100.0f);
            this.onProgress.invoke(new Float(rint));
        }
        return Hh.y_2.a;
    }
}
