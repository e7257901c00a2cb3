package app.review.ui

/** The review list's chosen sort option under the name ReviewListActionLambda sets it by. */
typealias ReviewListSelection = SettingsState
