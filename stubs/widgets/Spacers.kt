// Thin adapter: Spacers under the name this package's code uses; see spacing.Spacers.
package widgets

typealias Spacers = spacing.Spacers
