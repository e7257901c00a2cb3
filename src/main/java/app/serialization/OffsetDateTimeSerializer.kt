/*
 * Lets kotlinx.serialization store OffsetDateTime as one string in ISO_OFFSET_DATE_TIME form,
 * keeping the offset. Decoding uses OffsetDateTime.parse, whose default format is the same ISO
 * offset form, so encoded values round-trip. A string without an offset, or otherwise malformed,
 * throws DateTimeParseException.
 */
package app.serialization

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
        )
    }

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        return OffsetDateTime.parse(decoder.decodeString())
    }
}
