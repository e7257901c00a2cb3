package app.basket

/** The application's coroutine scope, as PlacesSync's `scope` parameter names it. */
typealias BasketItemDeleteCallable = kotlinx.coroutines.CoroutineScope
