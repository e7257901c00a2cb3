package result

/** A use case's state while its work is running (BasketService.isBasketReady). */
object DispatcherProvider
