// The application's bag of shared dependencies under the short name the renamer gave it (App keeps
// the use cases it builds at start here: fields e, x, y, z, A, B).
package androidx.appcompat.widget

class n1_2 {
    @JvmField var e: Any? = null
    @JvmField var x: Any? = null
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
}
