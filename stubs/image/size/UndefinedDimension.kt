// Adapter: UndefinedDimension stands for coil's coil.size.Dimension.Undefined.
package image.size

val UndefinedDimension: coil.size.Dimension.Undefined get() = coil.size.Dimension.Undefined
