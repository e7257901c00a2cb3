/*
 * Wraps one Lh.k_2 value that is fixed at construction.
 */
package app.ui.screen;

public final class StateHolder {
    public final Lh.k_2 state;

    public StateHolder(Lh.k_2 k_2) {
        this.state = k_2;
    }
}
