// Thin adapter: app.actions.ActionHandler is kotlinx.coroutines' CoroutineScope (the scope the
// onboarding and location-sheet handlers launch in).
package app.actions

typealias ActionHandler = kotlinx.coroutines.CoroutineScope
