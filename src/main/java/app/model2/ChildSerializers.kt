package app.model2

import kotlinx.serialization.KSerializer

/** The serializer of BusinessMediaUrl under the name BusinessMediaSerializer calls it (the plugin's). */
val BusinessMediaUrlSerializer: KSerializer<BusinessMediaUrl> get() = BusinessMediaUrl.serializer()
