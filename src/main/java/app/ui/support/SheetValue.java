/*
 * Lists three constants, Hidden, Expanded and HalfExpanded, with ordinals 0, 1 and 2.
 */
package app.ui.support;

public enum SheetValue {
    Hidden,
    Expanded,
    HalfExpanded;

    SheetValue() {
    }
}
