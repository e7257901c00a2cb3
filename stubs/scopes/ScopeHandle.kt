// Thin adapter: scopes.ScopeHandle is kotlinx.coroutines' CoroutineScope (a composition's
// rememberCoroutineScope).
package scopes

typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
