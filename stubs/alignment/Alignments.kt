// Thin adapter: Alignments under the name this package's code uses; see uicore.Alignments.
package alignment

typealias Alignments = uicore.Alignments
