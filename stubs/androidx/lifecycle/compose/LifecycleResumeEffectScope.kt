// Adapter: lifecycle-runtime-compose's LifecycleResumeEffect scope under its older name
// (renamed LifecycleResumePauseEffectScope in the served lifecycle 2.10).
package androidx.lifecycle.compose

typealias LifecycleResumeEffectScope = LifecycleResumePauseEffectScope
