// Adapter: app.navigation.PopUpToBuilder stands for androidx.navigation.PopUpToBuilder.
package app.navigation

typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
