// Thin adapter: Spacers under the name this package's code uses; see spacing.Spacers.
package uikit

typealias Spacers = spacing.Spacers
