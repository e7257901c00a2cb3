/*
 * Lists all seven DayOfWeek constants, Monday to Sunday, as enum entries.
 */
package app.business;

import java.time.DayOfWeek;

public abstract class WeekDays {
    public static final kotlin.enums.EnumEntries<DayOfWeek> WEEK_DAYS = kotlin.enums.EnumEntriesKt.enumEntries(DayOfWeek.values());
}
