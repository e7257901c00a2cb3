package app.list.state;

/**
 * Base for holders exposing one AwardResponse state, fixed at construction.
 */
public abstract class ViewStateHolder {
    public final AwardResponse state;

    public ViewStateHolder(AwardResponse awardResponse) {
        this.state = awardResponse;
    }
}
