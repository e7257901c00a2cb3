package app.list.state

/** Which places the map-and-list screen shows ("extra_mode"): nearby, click and collect, delivery ... */
typealias BasketItemsFetchCallable = app.filters.FeatureType
