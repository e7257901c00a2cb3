// Thin adapter: Borders under the name this package's code uses; see borders.Borders.
package border

typealias Borders = borders.Borders
