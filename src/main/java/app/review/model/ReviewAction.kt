package app.review.model

/** The add-review form's events under the name the review list hands them on by (ReviewListActionLambda). */
typealias ReviewAction = reviewevent.ReviewEvent
