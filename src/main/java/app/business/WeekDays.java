package app.business;

import app.ui.screens.ScreensKt;
import java.time.DayOfWeek;

public abstract class WeekDays {
    /**
     * Built from DayOfWeek.values(), so entries run MONDAY through SUNDAY in declaration order.
     */
    public static final options.FilterOptionList WEEK_DAYS = ScreensKt.enumEntries(DayOfWeek.values());
}
