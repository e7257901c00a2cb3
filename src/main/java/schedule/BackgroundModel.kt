package schedule

/** A menu's opening on one day of the week (from, to, to-the-next-day), as the catering checker reads it. */
typealias BackgroundModel = app.model2.Availability
