// Adapter: the short name common.Dimension stands for coil's coil.size.Dimension (pixels or undefined).
package common

typealias Dimension = coil.size.Dimension
