/*
 * Function0 that returns the result of ScreenFactory.create(). Every value of kind reaches that
 * same call, so kind never changes the result. Each branch also reads ScreenHolder.cardOwner
 * before returning.
 */
package app.cluster.ui;

import app.state.CardOwner;

import app.ui.screen.ScreenFactory;
import app.ui.screen.ScreenHolder;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    public final int kind;

    public ProviderFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CardOwner cardOwner;
        // Cases 0 and 1 and the default all run identical code.
        switch (this.kind) {
            case 0:
                cardOwner = ScreenHolder.cardOwner;
                return ScreenFactory.create();
            case 1:
                cardOwner = ScreenHolder.cardOwner;
                return ScreenFactory.create();
            default:
                cardOwner = ScreenHolder.cardOwner;
                return ScreenFactory.create();
        }
    }
}
