// Thin adapter: LayoutModifiers under the name this package's code uses; see layout.LayoutModifiers.
package arrangement

typealias LayoutModifiers = layout.LayoutModifiers
