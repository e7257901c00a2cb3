/*
 * Supplies a chip color style to composable content: showChip picks ChipStyles.secondaryStyle when
 * darkTheme is true and primaryStyle otherwise, provides it under LocalChipStyle around the
 * content, and currentChipStyle reads it back as LinkColors. LocalChipStyle is created with
 * DefaultColorsProvider.INSTANCE.
 */
package app.theme.style;

import P6.i_2;

import a0.Q0_2;
import a0.j0_2;
import a0.k0_2;
import a0.o_2;
import a0.r;

import androidx.compose.runtime.Composer;

import app.actions3.ComposableLambdaWrapper;

import app.ui.ChipContentLambda;

public abstract class ThemeHost {
    public static final Q0_2 LocalChipStyle;

    public static final void showChip(boolean darkTheme, i0.a_2 content, Composer $composer, int $changed) {
        o_2 composer = (o_2) $composer;
        composer.a0(-327817747);
        int dirty;
        if (($changed & 14) == 0) {
            dirty = $changed | 2;
        } else {
            dirty = $changed;
        }
        if (((($changed & 112) == 0 ? dirty | (composer.i(content) ? 32 : 16) : dirty) & 91) == 18 && composer.G()) {
            composer.S();
        } else {
            composer.U();
            if (($changed & 1) != 0 && !composer.E()) {
                composer.S();
            } else {
                // Unless bit 0 of $changed is set and composer.E() is false, the caller's
                // darkTheme is replaced by i_2.W(composer); the wrapper registered below captures
                // this replaced value.
                darkTheme = i_2.W(composer);
            }
            composer.v();
            LinkColors defaultStyle = ChipStyles.primaryStyle;
            LinkColors style;
            if (darkTheme) {
                style = ChipStyles.secondaryStyle;
            } else {
                style = ChipStyles.primaryStyle;
            }
            r.b(new j0_2[]{LocalChipStyle.a(style)}, i0.f_2.b(composer, 1467984557, new ChipContentLambda(style, 11, content)), composer, 56);
        }
        k0_2 scope = composer.y();
        if (scope != null) {
            // Registered only when composer.y() returns a non-null scope, with the same darkTheme,
            // content and $changed.
            scope.d = new ComposableLambdaWrapper(darkTheme, content, $changed, 2);
        }
    }

    public static final LinkColors currentChipStyle(Composer $composer) {
        return (LinkColors) ((o_2) $composer).l(LocalChipStyle);
    }

    static {
        LocalChipStyle = new Q0_2(DefaultColorsProvider.INSTANCE);
    }
}
