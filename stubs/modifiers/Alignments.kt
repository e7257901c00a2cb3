// Thin adapter: Alignments under the name this package's code uses; see uicore.Alignments.
package modifiers

typealias Alignments = uicore.Alignments
