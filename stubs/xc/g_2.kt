// Adapter for one of Hilt's generated entry-point interfaces under its short name (an activity's
// injector or a component marker, as app.main.ViewModelRegistry / app.main.AppComponent list them);
// the hand-written component implements it.
package xc

interface g_2
