package articles

/** The article the pager cards show: the app's article model (app.model2.Article). */
typealias Article = app.model2.Article
