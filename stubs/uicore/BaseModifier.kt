// Thin adapter: BaseModifier under the name this package's code uses; see uibase.BaseModifier.
package uicore

typealias BaseModifier = uibase.BaseModifier
