/*
 * An abstract base that stores one FilterWidgetMode, fixed at construction, for subclasses to
 * read.
 */
package app.list.state;

public abstract class ViewStateHolder {
    public final FilterWidgetMode state;

    public ViewStateHolder(FilterWidgetMode awardResponse) {
        this.state = awardResponse;
    }
}
