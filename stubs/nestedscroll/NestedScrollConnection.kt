// Thin adapter: nestedscroll.NestedScrollConnection is androidx.compose.ui.input.nestedscroll's
// NestedScrollConnection under the name other decompiled Java connections use; the same compiled-name
// members as scroll.ScrollConnection.
package nestedscroll

interface NestedScrollConnection : scroll.ScrollConnection
