// Thin adapter: Texts under the name this package's code uses; see material.Texts.
package components

typealias Texts = material.Texts
