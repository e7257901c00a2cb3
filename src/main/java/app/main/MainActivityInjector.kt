package app.main

import com.jalbenia.tech.places.MainActivity_GeneratedInjector

/** MainActivity's injector as the activity component (ViewModelRegistry) implements it. */
interface MainActivityInjector : MainActivity_GeneratedInjector
