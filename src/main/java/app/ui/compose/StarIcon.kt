package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose2.RatingStars

/** The star of a similar place's rating, in compiled form: RatingStars.SimilarPlaceRatingStar. */
fun StarIcon(modifier: Modifier, composer: Composer, changed: Int) =
    RatingStars.SimilarPlaceRatingStar(modifier, composer, changed)
