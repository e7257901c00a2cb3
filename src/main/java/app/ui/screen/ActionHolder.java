/*
 * Wraps a single BooleanFlag that is fixed at construction.
 */
package app.ui.screen;

public final class ActionHolder {
    public final BooleanFlag state;

    public ActionHolder(BooleanFlag booleanFlag) {
        this.state = booleanFlag;
    }
}
