// Adapter: Uh.e_2 is kotlin.jvm.functions.Function6 under its R8 name, as the compiled combine
// lambdas implement it (six arguments, the last the continuation); a is its invoke.
package Uh;

import kotlin.jvm.functions.Function6;

public interface e_2 extends Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object a(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return a(p1, p2, p3, p4, p5, p6);
    }
}
