package core

/** The timeslot sheet's name for the timeslot holder (app.core.MultiTypeHolder). */
typealias MultiTypeHolder = app.core.MultiTypeHolder
