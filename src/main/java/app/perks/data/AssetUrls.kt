package app.perks.data

/** An image path from the API as a full address: a relative path is taken from the API host. */
fun buildAssetUrl(path: String): String =
    if (path.isEmpty() || path.contains("://")) path
    else (System.getProperty("places.api.url") ?: "https://api.service.example").trimEnd('/') + "/" + path.trimStart('/')
