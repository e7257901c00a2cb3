// Thin adapter: continuations.ResumeTarget is kotlin.coroutines.Continuation as the compiled
// onboarding coroutines name it.
package continuations

typealias ResumeTarget<T> = kotlin.coroutines.Continuation<T>
