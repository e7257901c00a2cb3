package cart

/** The add-to-basket price while the server is still calculating it. */
object LoadingResult
