// Thin adapter: Spacers under the name this package's code uses; see spacing.Spacers.
package app.ui.spacing

typealias Spacers = spacing.Spacers
