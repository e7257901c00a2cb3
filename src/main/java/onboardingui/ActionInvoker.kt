package onboardingui

/**
 * The onboarding controls' extra action (the first commit's app.actions3.ActionInvoker, a merged bag
 * of actions that is not in the build; for onboarding it is kind 21, completing onboarding): an
 * action without arguments.
 */
typealias ActionInvoker = () -> Any?
