// Thin adapter: Spacers under the name this package's code uses; see spacing.Spacers.
package rowlayout

typealias Spacers = spacing.Spacers
