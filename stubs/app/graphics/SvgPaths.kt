// Adapter: app.graphics.SvgPaths stands for androidx.core.graphics.PathParser (SVG path data to Path).
package app.graphics

import android.graphics.Path
import androidx.core.graphics.PathParser

object SvgPaths {
    fun parse(pathData: String): Path = PathParser.createPathFromPathData(pathData)
}
