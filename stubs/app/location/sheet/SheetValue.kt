// Another name of the location sheet's rest positions: SheetValue is SheetPosition (the same four
// values: Expanded, HalfExpanded, Collapsed, Settling).
package app.location.sheet

typealias SheetValue = SheetPosition
