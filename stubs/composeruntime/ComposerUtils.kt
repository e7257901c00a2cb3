// Thin adapter: ComposerUtils under the name this package's code uses; see runtime.ComposerUtils.
package composeruntime

typealias ComposerUtils = runtime.ComposerUtils
