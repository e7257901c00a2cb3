/*
 * Adapts a NetworkAvailabilityDto to ReviewRow: start becomes the title, end the primary text and
 * timezone the subtitle. The hidden flag, raw value, secondary text and tags label are all null.
 */
package app.menus;

import app.db.util.ListUtils;
import app.model2.ReviewRow;
import java.util.List;
import unnamed.NetworkAvailabilityDto;

public final class ReviewRowLocal implements ReviewRow {

    public final NetworkAvailabilityDto source;

    public ReviewRowLocal(NetworkAvailabilityDto source) {
        this.source = source;
    }

    @Override
    public Boolean isHidden() {
        return null;
    }

    @Override
    public String primaryText() {
        return source.end;
    }

    @Override
    public String rawValue() {
        return null;
    }

    @Override
    public String secondaryText() {
        return null;
    }

    @Override
    public String subtitle() {
        return source.timezone;
    }

    @Override
    public List tagList() {
        // A null days list yields a null tag list rather than an empty one. Otherwise the list is
        // passed through ListUtils.toList.
        List days = source.days;
        if (days != null) {
            return ListUtils.toList(days);
        }
        return null;
    }

    @Override
    public String tagsLabel() {
        return null;
    }

    @Override
    public String title() {
        return source.start;
    }
}
