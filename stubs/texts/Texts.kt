// Thin adapter: Texts under the name this package's code uses; see material.Texts.
package texts

typealias Texts = material.Texts
