/*
 * Holds the arguments of one composable call so that call can be made again. Each constructor
 * fixes [kind] and spreads its arguments over the shared generic fields. invoke casts those fields
 * back and passes them, with the Composer it receives as its first argument, to the composable
 * that kind selects. A constructor and its invoke branch must agree on which field holds which
 * argument, because the mapping differs per kind. The second invoke argument is converted to Int
 * and discarded, so the flags passed on come only from the stored fields.
 */
package app.auth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.config.ResourceText
import authscreen.AuthScreen
import cards.CardWidgets
import details.DetailsAction
import errors.ErrorStates
import kotlin.jvm.internal.Lambda
import sections.SectionWidgets

// Restart lambdas that call a composable again with updated change flags; [kind] selects which one.
class ComposeLambda2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {

    /**
     * Set only by the constructors: 0 by the AuthOptionsUiState one, 1 by the DetailsAction one, 2
     * by the z3.D_2 one, 3 by the Alignment one and 4 by the ResourceText one. invoke sends 4, and
     * any other value, to ErrorState.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flags: Int
    @JvmField val third: Any?
    @JvmField val modifier: Modifier?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Function<*>?
    @JvmField val stubsMask: Int

    /**
     * Kind 2, for ImageCard. The fields are not filled in parameter order (arg9 goes to fourth,
     * arg7 to fifth), and invoke reads them back in ImageCard's order, so both sides must change
     * together.
     */
    constructor(
        changed: Int,
        changedFlags1: Int,
        arg3: Modifier?,
        arg4: String?,
        arg5: String?,
        arg6: String?,
        arg7: String?,
        arg8: Function0<*>?,
        arg9: z3.D_2?,
    ) : super(2) {
        kind = 2
        first = arg4
        second = arg5
        flags = changed
        third = arg6
        modifier = arg3
        fourth = arg9
        fifth = arg7
        sixth = arg8
        stubsMask = changedFlags1
    }

    /**
     * Kind 0. arg6 is stored in sixth and arg7 in fifth, and invoke passes sixth before fifth, so
     * AuthOptionsContent receives them in their original order.
     */
    constructor(
        arg1: Modifier?,
        arg2: AuthOptionsUiState?,
        arg3: Function1<*, *>?,
        arg4: Function0<*>?,
        arg5: Function0<*>?,
        arg6: Function0<*>?,
        arg7: Function0<*>?,
        changed: Int,
        changedFlags1: Int,
    ) : super(2) {
        kind = 0
        modifier = arg1
        first = arg2
        second = arg3
        third = arg4
        fourth = arg5
        sixth = arg6
        fifth = arg7
        flags = changed
        stubsMask = changedFlags1
    }

    constructor(
        arg1: Modifier?,
        arg2: String?,
        arg3: String?,
        arg4: String?,
        arg5: String?,
        changed: Int,
        arg7: String?,
        arg8: DetailsAction?,
        changedFlags1: Int,
    ) : super(2) {
        kind = 1
        modifier = arg1
        first = arg2
        second = arg3
        third = arg4
        fourth = arg5
        flags = changed
        fifth = arg7
        sixth = arg8
        stubsMask = changedFlags1
    }

    constructor(
        arg1: Modifier?,
        arg2: ResourceText?,
        arg3: String?,
        arg4: Function2<*, *, *>?,
        arg5: Function2<*, *, *>?,
        arg6: Function1<*, *>?,
        arg7: Function1<*, *>?,
        changed: Int,
        changedFlags1: Int,
    ) : super(2) {
        kind = 4
        modifier = arg1
        first = arg2
        second = arg3
        third = arg4
        fourth = arg5
        fifth = arg6
        sixth = arg7
        flags = changed
        stubsMask = changedFlags1
    }

    constructor(
        arg1: Any?,
        arg2: Modifier?,
        arg3: Function1<*, *>?,
        arg4: Alignment?,
        arg5: String?,
        arg6: Function1<*, *>?,
        arg7: i0.a_2?,
        changed: Int,
        changedFlags1: Int,
    ) : super(2) {
        kind = 3
        first = arg1
        modifier = arg2
        second = arg3
        third = arg4
        fourth = arg5
        fifth = arg6
        sixth = arg7
        flags = changed
        stubsMask = changedFlags1
    }

    override fun invoke(arg1: Any?, arg2: Any?) {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        when (kind) {
            0 -> {
                // OR with 1 sets the lowest bit whatever flags held: 6 becomes 7, while 7 stays 7,
                // and the result is handed to a0.r.a0.
                val updatedFlags = a0.r.a0(flags or 1)
                AuthScreen.AuthOptionsContent(
                    modifier,
                    first as AuthOptionsUiState?,
                    second as Function1<String?, Unit>?,
                    third as Function0<Unit>?,
                    fourth as Function0<Unit>?,
                    sixth as Function0<Unit>?,
                    fifth as Function0<Unit>?,
                    composer,
                    updatedFlags,
                    stubsMask
                )
            }
            1 -> {
                // Unlike kind 0, the flags here come from stubsMask, because flags carries
                // DetailsCard's own Int argument.
                val updatedFlags = a0.r.a0(stubsMask or 1)
                SectionWidgets.DetailsCard(
                    modifier,
                    first as String?,
                    second as String?,
                    third as String?,
                    fourth as String?,
                    flags,
                    fifth as String?,
                    sixth as DetailsAction?,
                    composer,
                    updatedFlags
                )
            }
            2 -> {
                val updatedFlags = a0.r.a0(stubsMask or 1)
                CardWidgets.ImageCard(
                    first as String?,
                    second as String?,
                    flags,
                    third as String?,
                    modifier,
                    fourth as z3.D_2?,
                    fifth as String?,
                    sixth as Function0<Unit>?,
                    composer,
                    updatedFlags
                )
            }
            3 -> {
                val updatedFlags = a0.r.a0(flags or 1)
                bh.f0_2.a(
                    first,
                    modifier,
                    second as Function1<*, *>?,
                    third as Alignment?,
                    fourth as String?,
                    fifth as Function1<*, *>?,
                    sixth as i0.a_2?,
                    composer,
                    updatedFlags,
                    stubsMask
                )
            }
            else -> {
                val updatedFlags = a0.r.a0(flags or 1)
                ErrorStates.ErrorState(
                    modifier,
                    first as ResourceText?,
                    second as String?,
                    third as Function2<Composer?, Int?, Unit?>?,
                    fourth as Function2<Composer?, Int?, Unit?>?,
                    fifth as Function1<String?, Unit?>?,
                    sixth as Function1<String?, Unit?>?,
                    composer,
                    updatedFlags,
                    stubsMask
                )
            }
        }
    }
}
