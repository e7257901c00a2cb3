package app.cache.entities

/**
 * An adjustment of an order item: an award or an option. It is written as the sealed hierarchy that
 * BaseAdjustmentDescriptor describes.
 */
@ti.h_2
sealed class BaseAdjustment {
    companion object {
        private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION) { BaseAdjustmentDescriptor.invoke() }

        fun serializer(): ti.b_2<BaseAdjustment> = serializer
    }
}
