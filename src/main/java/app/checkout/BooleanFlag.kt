package app.checkout

/** The checkout form's text fields, as the screen's actions name them. */
typealias BooleanFlag = summary.CheckoutField
