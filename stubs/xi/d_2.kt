// Adapter: xi.d_2 is kotlinx.serialization's list serializer (ArrayListSerializer) of an element serializer.
package xi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class d_2<E>(element: KSerializer<E>, flags: Int) : KSerializer<List<E>> by ListSerializer(element)
