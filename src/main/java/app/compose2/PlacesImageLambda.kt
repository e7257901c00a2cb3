/*
 * Composable box content that calls Progress() in every mode and ignores the receiving BoxScope.
 */
package app.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/*
 * Content for PlacesImage: shows the progress indicator.
 */
class PlacesImageLambda(private val mode : Int) : @Composable (BoxScope) -> Unit{
    @Composable
    override fun invoke(p1: BoxScope){
        when(mode){
            0 ->{
                Progress()
            }
            else ->{
                Progress()
            }
        }
    }
    /**
     * Shared instances for modes 0 and 1, reusable instead of building new lambdas.
     */
    companion object {
        val placesImageFirst = PlacesImageLambda(0)
        val placesImageSecond = PlacesImageLambda(1)
    }
}
