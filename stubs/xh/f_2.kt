// Adapter for Hilt's RetainedLifecycleImpl under its short name: the lifecycle object of an
// activity-retained component (app.main.AppComponent holds one per component).
package xh

class f_2
