// Adapter: xi.E_2 is kotlinx.serialization's Int serializer.
package xi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object E_2 : KSerializer<Int> by Int.serializer()
