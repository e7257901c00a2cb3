package app.di

/** Holds a provider of a current value, read each time it is called (OnboardingStepHandler kind 2). */
class Function0Holder(val provider: () -> Any?)
