// Thin adapter: compiled-form code of this package calls ConstraintLayoutScope's constrainAs as a
// static function, `LayoutScope.constrainAs(modifier, ref, block)`, while it also names the scope
// type LayoutScope (a typealias). This value under the same name, which Kotlin prefers as a call's
// receiver, is constraint.LayoutScopes, whose constrainAs hands on to the real member.
@file:JvmName("LayoutScopeValue")

package app.auth.ui

@JvmField
val LayoutScope: constraint.LayoutScopes = constraint.LayoutScopes
