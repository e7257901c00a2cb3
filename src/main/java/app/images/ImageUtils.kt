package app.images

import app.model2.BusinessMedia

/** The first image of [media] (its square sizes first), or [default] when it has none. */
fun resolveDefaultDescription(default: String, media: List<BusinessMedia>): String =
    media.firstNotNullOfOrNull { (it.x768x768 ?: it.x1290x1290 ?: it.x1896x1896 ?: it.x512x738 ?: it.x1290x1858 ?: it.x1896x2732)?.url } ?: default
