// Adapter: ImagePainter stands for coil's coil.compose.AsyncImagePainter.
package app.image

typealias ImagePainter = coil.compose.AsyncImagePainter
