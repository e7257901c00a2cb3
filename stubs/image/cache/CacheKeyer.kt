// Adapter: CacheKeyer<T> stands for coil's memory-cache key maker coil.key.Keyer<T>.
package image.cache

typealias CacheKeyer<T> = coil.key.Keyer<T>
