package app.branding

/** The build variant (flavor.AppVariant) under the name HeaderInterceptor uses. */
typealias AppVariant = flavor.AppVariant

/** The id a branded app sends in x-branded-app-id: its variant's name. */
val AppVariant.type: String get() = name
