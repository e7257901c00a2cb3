// Thin adapter: constraints.DimensionSpec holds the dimension symbols of constraintlayout-compose's
// DimensionDescription; preset is "spread", the symbol of Dimension.fillToConstraints.
package constraints

object DimensionSpec {
    const val preset = "spread"
}
