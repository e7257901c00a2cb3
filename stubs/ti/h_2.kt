// Adapter: ti.h_2 marks, as kotlinx.serialization's @Serializable does, a class of the decompiled code;
// its serializer is the hand-written one its companion's serializer() hands out (the plugin would
// otherwise generate a second one), which kotlinx.serialization finds on the companion at run time.
package ti

@Target(AnnotationTarget.CLASS)
annotation class h_2
