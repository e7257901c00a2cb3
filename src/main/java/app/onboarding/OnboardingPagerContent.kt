/*
 * Builds the constraint-layout body of the onboarding screen: a spacer pinned to the top, the
 * pager placed against the spacer, a page indicator placed against the pager, and the controls
 * pinned to the bottom. On each run the layout scope is reset and four references are created, and
 * each child is constrained to one of them. Constraint blocks that depend on another reference are
 * remembered in the composer and rebuilt only when that reference changes. When composing ends, a
 * changed helper hash in the scope triggers onHelpersChanged.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.Composer
import onboardingui.ActionInvoker
import composeruntime.ComposerConstants
import composeruntime.DefaultComposer
import composeruntime.isSkipping
import composeruntime.skipGroup
import composeruntime.startGroup
import composeruntime.endGroup
import constraintblocks.ReferenceConstraint
import constraints.LayoutScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlocks
import launchers.ResultLauncher
import layoutsupport.SpacerUi
import onboardingui.CursorUtil
import pager.PagerController
import pagers.PagerWidgets
import scopes.ScopeHandle
import uibase.AlignmentValues
import uibase.BaseModifier

/**
 * Constraint layout content of the onboarding screen: spacer, pager, page indicator and controls.
 */
class OnboardingPagerContent(
    val layoutScope: LayoutScope,
    val onHelpersChanged: Function0<Any?>,
    val pagerState: PagerController,
    val changedFlags: Int,
    val currentStep: OnboardingStep,
    val controlsEnabled: Boolean,
    val actions: ActionInvoker,
    val steps: List<*>,
    val launcher: ResultLauncher,
    val context: Context,
    val secondLauncher: ResultLauncher,
    val thirdLauncher: ResultLauncher,
    val scope: ScopeHandle
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // The body is skipped only when o1 masked with 0xb equals exactly 2 and the composer can
        // skip; for example, 2 or 6 can skip, while 0 or 3 always recompose.
        if ((((o1 as Number).toInt() and 0xb) xor 2) == 0 && (composer as DefaultComposer).isSkipping()) {
            (composer as DefaultComposer).skipGroup()
        } else {
            val layoutScope = this.layoutScope
            // The hash is captured before reset so it can be compared after the children have been
            // composed.
            val helpersHash = layoutScope.helperHash
            layoutScope.reset()
            val composerImpl = composer as DefaultComposer
            composerImpl.startGroup(-1183967577)
            val refs = layoutScope.referenceHolder().owner as LayoutScope
            val pagerRef = refs.createReference()
            val controlsRef = refs.createReference()
            val indicatorRef = refs.createReference()
            val spacerRef = refs.createReference()
            val base = BaseModifier.instance
            SpacerUi.Gap(androidx.compose.foundation.layout.c_2.c(LayoutScope.constrain(base, spacerRef, ConstraintBlock.alignTop), 0.3f), composerImpl, 0)
            val animatedModifier = androidx.compose.animation.b_2.a(base, null, 3)
            composerImpl.startGroup(-1562198084)
            val spacerChanged = composerImpl.changed(spacerRef)
            var pagerConstraint: Any? = composerImpl.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // The pager's constraint is rebuilt when the spacer reference changed or nothing is
            // remembered yet, so the remembered block always points at the current spacer
            // reference.
            if (spacerChanged || pagerConstraint === empty) {
                pagerConstraint = ReferenceConstraint(spacerRef, 8)
                composerImpl.updateRememberedValue(pagerConstraint)
            }
            val pagerConstraintBlock = pagerConstraint as Function1<Any?, Any?>
            composerImpl.endGroup(false)
            val pagerModifier = LayoutScope.constrain(animatedModifier, pagerRef, pagerConstraintBlock)
            val pagerAlignment = AlignmentValues.pagerAlignment
            val pages = steps
            val pageContent = ComposableBlocks.rememberBlock(composerImpl, 88762731, PagerPageContent(0, pages))
            val changed = this.changedFlags
            // The caller's flags are shifted right by 3 and masked with 0xe before adding the
            // constant bits; for example, changedFlags 0x10 gives 0x2, then 0x6180002.
            PagerWidgets.Pager(
                pagerState, pagerModifier, null, null, 0, 0.0f, pagerAlignment, null, false, false, null, null, pageContent, composerImpl,
                ((changed shr 3) and 0xe) or 0x6180000, 384, 3772
            )
            val indicatorBase = androidx.compose.foundation.layout.a_2.o(base, 0.0f, 24f, 0.0f, 0.0f, 13)
            composerImpl.startGroup(-1562176415)
            val pagerChanged = composerImpl.changed(pagerRef)
            var indicatorConstraint: Any? = composerImpl.rememberedValue()
            // Same remember-or-rebuild step as for the pager, now keyed on the pager reference.
            if (pagerChanged || indicatorConstraint === empty) {
                indicatorConstraint = ReferenceConstraint(pagerRef, 9)
                composerImpl.updateRememberedValue(indicatorConstraint)
            }
            val indicatorConstraintBlock = indicatorConstraint as Function1<Any?, Any?>
            composerImpl.endGroup(false)
            // Only bits 0x70 of the caller's flags are forwarded to the indicator.
            CursorUtil.PageIndicator(LayoutScope.constrain(indicatorBase, indicatorRef, indicatorConstraintBlock), pagerState, composerImpl, changed and 0x70)
            val controlsModifier = LayoutScope.constrain(base, controlsRef, ConstraintBlock.alignBottom)
            val step = currentStep
            val stepNumber = step.stepNumber
            val coroutineScope = scope
            val pager = pagerState
            val firstLauncher = launcher
            val context = this.context
            val nextLauncher = secondLauncher
            val lastLauncher = thirdLauncher
            // A new handler is built on every run from the current step, the three launchers, the
            // context, the coroutine scope and the pager.
            val handler = OnboardingStepHandler.create(step, firstLauncher, context, nextLauncher, lastLauncher, coroutineScope, pager)
            val actionInvoker = actions
            CursorUtil.OnboardingControls(controlsModifier, stepNumber, step.actionLabelRes, controlsEnabled, handler, actionInvoker, composerImpl, changed and 0x71c00)
            composerImpl.endGroup(false)
            // The callback fires only when composing the children changed the helper hash captured
            // before reset.
            if (layoutScope.helperHash != helpersHash) {
                this.onHelpersChanged.invoke()
            }
        }
        return Unit
    }
}
