// Adapter: xi.h0_2 is kotlinx.serialization's String serializer.
package xi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object h0_2 : KSerializer<String> by String.serializer()
