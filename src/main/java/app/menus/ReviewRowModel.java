/*
 * Implements ReviewRow in two layouts, chosen by the constructor. The category constructor sets
 * mode 0 and exposes the availability's start, end, timezone and days, plus a hidden flag taken
 * from the category. The string constructor sets mode 1 and exposes the string as the raw value,
 * start as the secondary text and end as the tags label. Every getter switches on mode and returns
 * null for the fields its layout leaves empty.
 */
package app.menus;

import app.db.util.ListUtils;
import app.model2.ReviewRow;
import java.util.List;
import unnamed.NetworkAvailabilityDto;
import unnamed.NetworkCategoryDto;

public final class ReviewRowModel implements ReviewRow {

    // 0: built from a category, 1: built from a raw value
    public final int mode;
    /**
     * Used by both modes. Getters that read it dereference it without a null check.
     */
    public final NetworkAvailabilityDto availability;
    /**
     * Holds a NetworkCategoryDto in mode 0 and a String in mode 1. The getters cast it according
     * to mode, so mode and the type of value must stay paired.
     */
    public final Object value;

    public ReviewRowModel(NetworkAvailabilityDto availabilityDto, String str) {
        this.mode = 1;
        this.availability = availabilityDto;
        this.value = str;
    }

    public ReviewRowModel(NetworkCategoryDto categoryDto, NetworkAvailabilityDto availabilityDto) {
        this.mode = 0;
        this.value = categoryDto;
        this.availability = availabilityDto;
    }

    @Override
    public Boolean isHidden() {
        switch (this.mode) {
            case 0:
                Boolean bool = ((NetworkCategoryDto) this.value).enabled;
                // A null enabled counts as enabled. So enabled=null or enabled=true gives
                // hidden=false, and only enabled=false gives hidden=true.
                return Boolean.valueOf(!(bool != null ? bool.booleanValue() : true));
            default:
                return null;
        }
    }

    @Override
    public String primaryText() {
        switch (this.mode) {
            case 0:
                return this.availability.end;
            default:
                return null;
        }
    }

    @Override
    public String rawValue() {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return (String) this.value;
        }
    }

    @Override
    public String secondaryText() {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return this.availability.start;
        }
    }

    @Override
    public String subtitle() {
        switch (this.mode) {
            case 0:
                return this.availability.timezone;
            default:
                return null;
        }
    }

    @Override
    public List tagList() {
        switch (this.mode) {
            case 0:
                List list = this.availability.days;
                // With a null days list, mode 0 falls through to the default branch and returns
                // null.
                if (list != null) {
                    return ListUtils.toList(list);
                }
            default:
                return null;
        }
    }

    @Override
    public String tagsLabel() {
        switch (this.mode) {
            case 0:
                return null;
            default:
                // In mode 1 the end time is reported as the tags label, not as the primary text as
                // in mode 0.
                return this.availability.end;
        }
    }

    @Override
    public String title() {
        switch (this.mode) {
            case 0:
                return this.availability.start;
            default:
                return null;
        }
    }
}
