// Helper of the material3 adapters (Y.*): library composables whose parameters are value classes
// (Color, Dp, FabPosition) have mangled JVM names ("Scaffold-TvnljyQ") that neither Kotlin nor
// Java can name. The compiled-form code calls them with the composer, change flags and default
// mask already in place, so the adapters hand the same arguments on to the real method.
package Y

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object MangledCalls {
    private val methods = ConcurrentHashMap<String, Method>()

    @JvmStatic
    fun call(owner: String, name: String, vararg args: Any?): Any? = callOn(null, owner, name, *args)

    /** The same for a member of an object such as CardDefaults (receiver = its INSTANCE). */
    @JvmStatic
    fun callOn(receiver: Any?, owner: String, name: String, vararg args: Any?): Any? {
        val method = methods.getOrPut("$owner.$name(${args.joinToString { it?.javaClass?.name.orEmpty() }})") {
            Class.forName(owner).methods.first {
                (it.name == name || it.name.startsWith("$name-")) && it.parameterCount == args.size &&
                    it.parameterTypes.withIndex().all { (i, type) -> accepts(type, args[i]) }
            }
        }
        return try {
            method.invoke(receiver, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    // Overloads of one name and arity (Icon of a Painter, an ImageVector or an ImageBitmap) are
    // told apart by the arguments given.
    private fun accepts(type: Class<*>, arg: Any?): Boolean = when {
        arg == null -> !type.isPrimitive
        type.isPrimitive -> (type.kotlin.javaObjectType).isInstance(arg)
        else -> type.isInstance(arg)
    }
}
