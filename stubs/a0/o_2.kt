// Thin adapter: a0.o_2 is the obfuscated name of Compose's ComposerImpl, to which the compiled-form
// code casts every Composer. Stands for androidx.compose.runtime.Composer; each short member hands
// on to the real Composer call (OBFUSCATED-MAP.md, "a0.o_2").
@file:Suppress("FunctionName", "DEPRECATION", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package a0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias o_2 = Composer

fun Composer.Z(key: Int) = startReplaceableGroup(key)
fun Composer.u(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.a0(key: Int): Composer = startRestartGroup(key)
fun Composer.y(): ScopeUpdateScope? = endRestartGroup()
fun Composer.G(): Boolean = skipping
fun Composer.S() = skipToGroupEnd()
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.O(): Any? = rememberedValue()
val Composer.O: Boolean get() = inserting
fun Composer.l0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
val Composer.P_3: Int get() = compoundKeyHash
val Composer.P: Int get() = compoundKeyHash
/** compositeKeyHash (the older name of compoundKeyHash). */
val Composer.compositeKeyHash: Int get() = compoundKeyHash
/** currentCompositeKeyHash (another older name of compoundKeyHash). */
val Composer.currentCompositeKeyHash: Int get() = compoundKeyHash
fun Composer.n(factory: Function0<*>) = createNode(factory as () -> Any?)
fun Composer.o0() = useNode()
fun Composer.c0() = startReusableNode()
fun Composer.X() = startNode()
fun Composer.U() = startDefaults()
fun Composer.v() = endDefaults()
fun Composer.E(): Boolean = defaultsInvalid
fun Composer.W(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
val Composer.a: Applier<*> get() = applier

/** `endRestartGroup()?.d = block` is updateScope(block). */
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
