// Thin adapter: ComposableLambdas under the name this package's code uses; see composables.ComposableLambdas.
package lambdas

typealias ComposableLambdas = composables.ComposableLambdas
