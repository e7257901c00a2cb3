package app.overlay

/** A combining step of six current values into one result (OnboardingStepHandler kind 2 calls it). */
fun interface AppComponent {
    fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any?
}
