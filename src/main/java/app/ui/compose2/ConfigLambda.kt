/*
 * Stores the arguments for either clickableButton (kind 0) or surfaceBox (kind 1) and calls the
 * chosen one when invoked as a composable lambda. Callers reach the private primary constructor
 * only through the two public ones. Each fixes kind and puts either an i0.a_2 content or a String
 * text into the shared content field.
 */
package app.ui.compose2

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.buttons.clickableButton
import app.ui.surfaces.surfaceBox

class ConfigLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val size: Float,
    private val onClick: Function0<Unit>,
    private val content: Any?,
    private val flagsA: Int,
    private val flagsB: Int
) : Function2<Composer, Int, Unit> {

    constructor(
        modifier: Modifier,
        size: Float,
        onClick: Function0<Unit>,
        content: i0.a_2,
        flagsA: Int,
        flagsB: Int
    ) : this(0, modifier, size, onClick, content, flagsA, flagsB)

    constructor(
        modifier: Modifier,
        flagsA: Int,
        size: Float,
        text: String,
        onClick: Function0<Unit>,
        flagsB: Int
    ) : this(1, modifier, size, onClick, text, flagsA, flagsB)

    /**
     * Kind 0 sets the low bit of flagsA and passes flagsB unchanged. Kind 1 passes flagsA as the
     * second argument and sets the low bit of flagsB. The flags argument is not used.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> clickableButton(modifier, size, onClick, content as i0.a_2, composer, a0.r.a0(flagsA or 1), flagsB)
            else -> surfaceBox(modifier, flagsA, size, content as String, onClick, composer, a0.r.a0(flagsB or 1))
        }
    }
}
