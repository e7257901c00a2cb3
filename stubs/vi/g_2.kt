// Adapter: vi.g_2 is kotlinx.serialization's SerialDescriptor under its short name.
package vi

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
