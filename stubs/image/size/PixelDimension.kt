// Adapter: PixelDimension(px) stands for coil's coil.size.Dimension.Pixels.
package image.size

typealias PixelDimension = coil.size.Dimension.Pixels
