// Adapter: ImageRequestContext stands for coil's per-request options coil.request.Options.
package app.image3

typealias ImageRequestContext = coil.request.Options
