// Thin adapter: Arrangements under the name this package's code uses; see foundationlayout.Arrangements.
package arrangement

typealias Arrangements = foundationlayout.Arrangements
