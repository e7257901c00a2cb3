package com.jalbenia.tech.business.details

/** The saved-state keys of the place details screen. */
object Args {
    /** The place shown (a businessnav.BusinessArgs). */
    const val BUSINESS_UI_MODEL = "business_ui_model"
}
