/*
 * Groups seven a0.d0_2 values, each built by a0.r.O from a starting value and the shared a0.P_2.A
 * policy. selection starts at CardOwner.DEFAULT, and title, subtitle, error, loading, result and
 * message all start at null.
 */
package app.ui.screen;

public final class UiStateHolder {
    public final a0.d0_2 selection;
    public final a0.d0_2 title;
    public final a0.d0_2 subtitle;
    public final a0.d0_2 error;
    public final a0.d0_2 loading;
    public final a0.d0_2 result;
    public final a0.d0_2 message;

    public UiStateHolder() {
        CardOwner cardOwner = CardOwner.DEFAULT;
        a0.P_2 policy = a0.P_2.A;
        this.selection = a0.r.O(cardOwner, policy);
        this.title = a0.r.O(null, policy);
        this.subtitle = a0.r.O(null, policy);
        this.error = a0.r.O(null, policy);
        this.loading = a0.r.O(null, policy);
        this.result = a0.r.O(null, policy);
        this.message = a0.r.O(null, policy);
    }
}
