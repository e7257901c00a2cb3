/*
 * Composable slot screen. renderSlot fills in defaults for omitted modifier and style arguments
 * and obtains a b2_2 object. It exposes that object through defaultProvider and draws an
 * ActivityBackLambda inside r.b. Afterwards it attaches a ParsedTag holding the final arguments to
 * the scope returned by c.y().
 */
package app.ui.compose;

import G.w0_2;

import Y.F0_2;
import Y.b2_2;

import a0.ComposerImpl;
import a0.G_2;
import a0.P_2;
import a0.j0_2;
import a0.k0_2;
import a0.k_2;
import a0.r;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import compose.modifier.n_2;

public abstract class ComposeSlotScreen {

    /**
     * Built once from P_2.A and SnackbarHostStateMissing.defaultValue. renderSlot calls its a
     * method with the current b2_2 to get the single holder it passes to r.b.
     */
    public static final G_2 defaultProvider;

    static {
        SnackbarHostStateMissing defaultSnackbar = SnackbarHostStateMissing.defaultValue;
        P_2 key = P_2.A;
        defaultProvider = new G_2(key, defaultSnackbar);
    }

    public static final void renderSlot(
            Modifier modifier,
            Function2 primary,
            Function2 secondary,
            Function2 tertiary,
            int count,
            w0_2 itemContent,
            i0.a_2 contentLambda,
            Composer composer,
            int flags,
            int mask
    ) {
        ComposerImpl c = (ComposerImpl) composer;
        c.a0(-143732982);
        // Bits 1, 2 and 4 of mask mark modifier, primary and secondary as omitted. flags holds a
        // 3-bit field per parameter, starting at bit 1 (14 for modifier, 112 for primary, 896 for
        // secondary, and so on). An omitted argument gets 6, 48 or 384. A passed argument with an
        // empty field gets the scaled 4 or 2, depending on what c.g or c.i returns.
        boolean modifierPassed = (mask & 1) == 0;
        int bits = modifierPassed ? flags : flags | 6;
        if (modifierPassed && (flags & 14) == 0) {
            bits |= c.g(modifier) ? 4 : 2;
        }

        boolean primaryPassed = (mask & 2) == 0;
        if (primaryPassed) {
            if ((flags & 112) == 0) {
                bits |= c.i(primary) ? 32 : 16;
            }
        } else {
            bits |= 48;
        }

        boolean secondaryPassed = (mask & 4) == 0;
        if (secondaryPassed) {
            if ((flags & 896) == 0) {
                bits |= c.i(secondary) ? 256 : 128;
            }
        } else {
            bits |= 384;
        }

        // Tertiary, count and itemContent are never scored through c.i; their fields get fixed
        // values here.
        bits |= 3072;
        if ((flags & 57344) == 0) {
            bits |= 11264;
        }

        if ((flags & 458752) == 0) {
            bits |= 65536;
        }

        if ((flags & 3670016) == 0) {
            bits |= c.i(contentLambda) ? 1048576 : 524288;
        }

        // The test checks bit 0 of flags, which must be clear, and one or two bits of every field.
        // For example, a modifier field of 2 or 6 masks to 2 and passes, while 4 masks to 0 and
        // fails. A score of 32, 256 or 1048576 for the later arguments likewise forces the else
        // branch.
        if ((bits & 2995931) == 599186 && c.G()) {
            c.S();
        } else {
            c.U();
            // Defaults apply when flags bit 0 is clear or c.E() returns true. Only then are the
            // omitted arguments swapped for n_2.a and the StyleDefaults lambdas.
            if ((flags & 1) == 0 || c.E()) {
                if ((mask & 1) != 0) {
                    modifier = n_2.a;
                }

                if ((mask & 2) != 0) {
                    primary = StyleDefaults.primaryStyle;
                }

                if ((mask & 4) != 0) {
                    secondary = StyleDefaults.secondaryStyle;
                }

                // The remaining slots always take their defaults here
                tertiary = StyleDefaults.tertiaryStyle;
                count = 2;
                c.Z(757124140);
                itemContent = F0_2.E(c);
                c.u(false);
            } else {
                c.S();
            }

            c.v();
            c.Z(-2099782879);
            Object model = c.O();
            Object empty = k_2.a;

            // A new b2_2 is built only when c.O() returns the k_2.a sentinel, and that new object
            // is passed to c.l0. Otherwise the object returned by c.O() is used as is.
            if (model == empty) {
                model = new b2_2();
                c.l0(model);
            }

            b2_2 dropdown = (b2_2) model;

            c.u(false);

            j0_2[] holders = new j0_2[1];
            holders[0] = defaultProvider.a(dropdown);

            ActivityBackLambda content = new ActivityBackLambda(
                    modifier,
                    primary,
                    secondary,
                    tertiary,
                    count,
                    itemContent,
                    contentLambda,
                    dropdown,
                    0
            );

            r.b(holders, i0.f_2.b(c, -648682550, content), c, 56);
        }

        // ParsedTag captures the arguments after any default substitution, together with the
        // caller's original flags and mask. It is stored only when c.y() returns a scope.
        k0_2 scope = c.y();
        if (scope != null) {
            ParsedTag block = new ParsedTag(
                    modifier,
                    primary,
                    secondary,
                    tertiary,
                    count,
                    itemContent,
                    contentLambda,
                    flags,
                    mask
            );
            scope.d = block;
        }
    }
}
