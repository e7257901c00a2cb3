/*
 * Returns the same EmptyDefault object on every call, as a zero-argument function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package common.defaults

import kotlin.jvm.internal.Lambda

object EmptyDefaultLambda : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any {
		return EmptyDefault
	}
}
