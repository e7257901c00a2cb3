// Thin adapter: Images under the name this package's code uses; see images.Images.
package image

typealias Images = images.Images
