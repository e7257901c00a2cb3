/*
 * Factory that ignores both float arguments and returns a new Z0_2 on each call.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import S.Z0_2

object DefaultStateFactory : (Float, Float) -> Z0_2
{
    override fun invoke(first: Float, second: Float): Z0_2 = Z0_2()
}
