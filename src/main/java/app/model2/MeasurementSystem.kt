package app.model2

/** The units the user picked; stored in the settings table as "Metric" or "Imperial". */
enum class MeasurementSystem { Metric, Imperial }
