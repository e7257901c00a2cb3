/*
 * Captures a modifier, two ints, a text and a click handler, then, when invoked with a Composer
 * and an int, calls one of two button composables again with them. Which constructor built the
 * instance fixes the kind: kind 0 calls PlaceComponents.LabeledButton and kind 1 calls
 * ComposeHelpers.IconTextButton.
 */
package app.places

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.places.PlaceButtons as ComposeHelpers
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls a button composable again with its captured arguments.
 */
class ItemCardLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val modifier: Modifier

    @JvmField
    val argument: Int

    @JvmField
    val text: String

    @JvmField
    val onClick: Function0<Unit>

    @JvmField
    val mask: Int

    /**
     * The two constructors differ only in parameter order; this one, with argument before text,
     * sets kind 1, so the call site's argument order decides which composable is later called.
     */
    constructor(modifier: Modifier, argument: Int, text: String, onClick: Function0<Unit>, mask: Int) : super(2) {
        this.kind = 1
        this.modifier = modifier
        this.argument = argument
        this.text = text
        this.onClick = onClick
        this.mask = mask
    }

    constructor(modifier: Modifier, text: String, onClick: Function0<Unit>, argument: Int, mask: Int) : super(2) {
        this.kind = 0
        this.modifier = modifier
        this.text = text
        this.onClick = onClick
        this.argument = argument
        this.mask = mask
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                // Kind 0 ORs 1 into argument and passes the result through a0.r.a0 as the flags,
                // while mask goes through unchanged; kind 1 does the reverse.
                val flags = a0.r.a0(argument or 1)
                PlaceComponents.LabeledButton(flags, mask, composer, modifier, text, onClick)
                return Unit
            }
            else -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                // Here mask is the value adjusted, e.g. mask 6 becomes 7 before a0.r.a0, and
                // argument is passed unchanged as IconTextButton's first parameter.
                val flags = a0.r.a0(mask or 1)
                ComposeHelpers.IconTextButton(argument, flags, composer, modifier, text, onClick)
                return Unit
            }
        }
    }
}
