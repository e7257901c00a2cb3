// Adapter: C2.P_2 is an R8-merged exception class; kind 0 is kotlin's NoWhenBranchMatchedException,
// thrown when a `when` over an enum meets a value it has no branch for.
package C2;

public class P_2 extends kotlin.NoWhenBranchMatchedException {
    public final int kind;

    public P_2(int kind) {
        this.kind = kind;
    }
}
