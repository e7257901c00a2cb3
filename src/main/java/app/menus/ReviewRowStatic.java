/*
 * Implements ReviewRow from an availability, a label and a category. The label is the raw value,
 * start is the secondary text and end is the tags label, with hidden derived from the category's
 * enabled flag. Title, subtitle, primary text and tag list are null.
 */
package app.menus;

import app.model2.ReviewRow;
import java.util.List;
import unnamed.NetworkAvailabilityDto;
import unnamed.NetworkCategoryDto;

public final class ReviewRowStatic implements ReviewRow {

    public final NetworkAvailabilityDto source;
    public final String label;
    public final NetworkCategoryDto flags;

    public ReviewRowStatic(NetworkAvailabilityDto source, String label, NetworkCategoryDto flags) {
        this.source = source;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public Boolean isHidden() {
        Boolean enabled = flags.enabled;
        // A null enabled is treated as enabled: null or true gives hidden=false, and only false
        // gives hidden=true. A null flags object throws NullPointerException here.
        return Boolean.valueOf(!(enabled != null ? enabled.booleanValue() : true));
    }

    @Override
    public String primaryText() {
        return null;
    }

    @Override
    public String rawValue() {
        return label;
    }

    @Override
    public String secondaryText() {
        return source.start;
    }

    @Override
    public String subtitle() {
        return null;
    }

    @Override
    public List tagList() {
        return null;
    }

    @Override
    public String tagsLabel() {
        return source.end;
    }

    @Override
    public String title() {
        return null;
    }
}
