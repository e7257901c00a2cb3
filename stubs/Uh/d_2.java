// Adapter: Uh.d_2 is kotlin.jvm.functions.Function5 under its R8 name, as the compiled combine
// lambdas implement it (five arguments, the last the continuation); d is its invoke.
package Uh;

import kotlin.jvm.functions.Function5;

public interface d_2 extends Function5<Object, Object, Object, Object, Object, Object> {
    Object d(Object p1, Object p2, Object p3, Object p4, Object p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return d(p1, p2, p3, p4, p5);
    }
}
