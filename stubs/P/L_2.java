package P;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function3;

/** Thin adapter: P.L_2 is an R8 outline holder (OBFUSCATED-MAP.md, "P.L_2"). */
public final class L_2 {
    private L_2() {}

    /** content.invoke(updater, composer, changed) then startReplaceableGroup(key). */
    @SuppressWarnings("unchecked")
    public static void r(int changed, Function3 content, Object updater, Composer composer, int key) {
        content.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** four end(isNode) calls, then endRestartGroup. */
    public static ScopeUpdateScope c(Composer composer, boolean a, boolean b, boolean d, boolean e) {
        a0.q_2.end(composer, a);
        a0.q_2.end(composer, b);
        a0.q_2.end(composer, d);
        a0.q_2.end(composer, e);
        return composer.endRestartGroup();
    }

    /** Room's StringUtil.newStringBuilder() with the query start appended. */
    public static StringBuilder l(String start) {
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append(start);
        return builder;
    }

    /** Room's StringUtil.appendPlaceholders, then the end text, then toString. */
    public static String i(StringBuilder builder, int count, String end) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
        builder.append(end);
        return builder.toString();
    }
}
