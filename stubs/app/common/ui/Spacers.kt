// Thin adapter: Spacers under the name this package's code uses; see spacing.Spacers.
package app.common.ui

typealias Spacers = spacing.Spacers
