// Thin adapter: app.common.NavArgumentSetter is the project's app.navigation.ArgumentSetter (the
// navArgument builder of the gallery and review list routes).
package app.common

typealias NavArgumentSetter = app.navigation.ArgumentSetter
