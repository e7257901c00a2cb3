/*
 * Stateless one-argument lambda kept as one shared instance; each call takes three values from the
 * argument's c and passes each, with zero offset, to addAnchor beside a field of the argument
 * itself.
 */
package app.externalservices.ui

import app.util.HorizontalConstraints as UiHelpers
import app.util.VerticalConstraints
import app.ui.lambda3.f_2
import kotlin.jvm.internal.Lambda
import i1.*

// region STATIC lambda
class ConstrainAsLambda(arity: Int) : Lambda<Unit>(arity), kotlin.jvm.functions.Function1<f_2, kotlin.Unit> {
    companion object {
        @JvmField
        val instance = ConstrainAsLambda(1)
    }

    override fun invoke(p1: f_2) {
        val constrainAs = p1
        val safeGet = constrainAs.c
        val anchor = safeGet.b
        // UiHelpers is an alias of HorizontalConstraints, so only this call is horizontal; the
        // next two are vertical.
        UiHelpers.addAnchor(constrainAs.d, anchor, 0f, 6)
        val anchor2 = safeGet.c
        VerticalConstraints.addAnchor(constrainAs.e, anchor2, 0f, 6)
        val anchor3 = safeGet.e
        VerticalConstraints.addAnchor(constrainAs.g, anchor3, 0f, 6)
    }
}
// endregion
