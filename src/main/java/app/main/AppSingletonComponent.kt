package app.main

/**
 * The application-wide component as the activity-level components (app.main.AppComponent,
 * ViewModelRegistry) see it; di.AppComponent is the one implementation.
 */
interface AppSingletonComponent
