package model

/** The distance units under the package the details screen names. */
typealias DistanceUnit = app.model2.DistanceUnit
