/*
 * Composable card for one article. Content first uses the change bits of its three parameters to
 * decide whether it can skip. Otherwise it builds a ContentSurface from cardWidth, a cornerRadius
 * shape and a borderWidth border. The surface holds an ActionRunner for the article and navigation
 * events, and a ContentLambda for the article.
 */
package app.screens;

import app.actions.ActionRunner;
import app.ui.RecomposeCallback;

import app.payment.DividerKt;
import app.payment.PayloadPair;
import app.payment.TextStyleColors;

import article2.ArticleListItemUiState;

import orderdetails.ui.NavigationEvents;

import shapes.ColorLambda;
import shapes.ColorProvider;

import runtime.ComposerImpl;
import runtime.ScopeUpdate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lambdas.ComposableLambdaFactory;

import palette.ColorPalette;

public abstract class ContentLayout {
    public static final float cornerRadius;
    public static final float borderWidth;
    public static final float cardWidth;
    public static final float cardHeight;

    static {
        cardWidth = 254;
        cardHeight = 157;
        cornerRadius = 12;
        borderWidth = 2;
    }

    public static final void Content(Modifier modifier, ArticleListItemUiState article, NavigationEvents navigationEvents, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-917000690);
        int i2;
        // Bits under mask 14 belong to modifier; when they are zero the composer is asked, and 4
        // (changed) or 2 (unchanged) is recorded. Article uses 32 or 16 and navigationEvents 256
        // or 128 in the same way.
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(article) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.changedInstance(navigationEvents) ? 256 : 128;
        }
        // Example: with i = 0 and nothing changed, i2 = 2 | 16 | 128 = 146 and 146 & 731 = 146, so
        // the body is skipped while skipping is allowed; a changed argument records 4, 32 or 256
        // instead, the masked value differs and the body runs.
        if ((i2 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier sizedModifier = androidx.compose.foundation.layout.c_2.f(modifier, cardWidth);
            ColorProvider shape = ColorLambda.create(cornerRadius);
            TextStyleColors colorsState = DividerKt.rememberTextStyleColors(ColorPalette.surface, 0L, composerImpl, 6, 14);
            PayloadPair payloadPair = DividerKt.rememberPayloadPair(borderWidth, composerImpl, 62);
            DividerKt.ContentSurface(new ActionRunner(article, 2, navigationEvents), sizedModifier, false, shape, colorsState, payloadPair, null,
                    ComposableLambdaFactory.rememberComposableLambda(composerImpl, -1795701428, new ContentLambda(article, 0)), composerImpl,
                    12582912, 68);
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        // A non-null scope gets a RecomposeCallback holding the same arguments and i for later
        // recomposition.
        if (scopeUpdate != null) {
            scopeUpdate.block = new RecomposeCallback(modifier, article, navigationEvents, i, 1);
        }
    }
}
