/*
 * Creates converters for a declared Java type: a and b each resolve that type's serializer through
 * serializerFor, then wrap it with the shared filtersMapper; a also adds converterFactory and
 * returns a MultiTypeHolder, while b returns a DeserializationConverter.
 */
package adapters

import Ci.B_2
import Ij.S_2
import Ij.k_2
import Ij.l
import app.image2.FiltersMapper
import converters.DeserializationConverter
import app.core.MultiTypeHolder
import app.util.UiHelpers
import java.lang.reflect.Type

internal class RetrofitAdapterFactory(
    val converterFactory: B_2,
    val filtersMapper: FiltersMapper,
) : k_2() {
    override fun a(
        type: Type,
        annotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: S_2
    ): l {
        return MultiTypeHolder(
            converterFactory,
            serializerFor(type),
            filtersMapper
        )
    }

    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: S_2
    ): l {
        return DeserializationConverter(
            serializerFor(type),
            filtersMapper
        )
    }

    // Looks up the serializer for the given type in the format's serializers module.
    private fun serializerFor(type: Type): ti.b_2<Any> {
        val json = filtersMapper.json
        // The cast throws ClassCastException unless filtersMapper.json is a yi.b_2; its b is what
        // gets searched for the type.
        val module = (json as yi.b_2).b
        return UiHelpers.serializerOrThrow(module, type)
    }
}
