package app.image

import androidx.compose.foundation.layout.BoxScope

/** The scope the content of a subcomposed async image is drawn in. */
interface ImageScope : BoxScope
