/*
 * Serves two roles, chosen by the constructor used. The constructor taking a view model sets kind
 * 0, and its invoke simply calls BusinessDetailsScreen again with the stored arguments. The
 * constructor taking a ConstraintLayoutScope sets kind 1, and its invoke lays out a collapsing
 * header: a top app bar faded by a graphics layer, a back toggle, two hidden end toggles and a
 * centred title. Each of these is positioned through refs created from the scope. Fields are typed
 * Any and cast back in invoke, so what each field holds depends on kind, and several names
 * describe only one role.
 */
package business.details.ui

import actions.CallbackInvoker
import actions.ScreenCallback
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import appstate.AppState
import com.jalbenia.tech.business.details.BusinessDetailsViewModel
import constraints.RefConstraint
import designsystem.PaColors
import app.ui.compose2.PaTextStyles
import app.ui.compose2.PaToggle
import designsystem.RefPairConstraint
import header.AlphaLayerBlock
import header.HeaderActions
import header.HeaderConstraints
import header.HeaderSlots
import layout.LayoutModifiers
import navigation.Navigator
import positioning.PositionedCallback
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda of the business details screen (kind 0) and
 * constraint layout content of its collapsing header (kind 1).
 */
class BusinessDetailsScreenLambda2 : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Set to 0 by the view-model constructor and to 1 by the scope constructor; invoke treats any
     * value other than 0 as the header role.
     */
    @JvmField val kind: Int
    /**
     * Holds the BusinessDetailsViewModel for kind 0 and the ConstraintLayoutScope for kind 1.
     */
    @JvmField val viewModel: Any
    /**
     * For kind 1 this is the alpha State that fades both the bar, through a graphics layer, and
     * the title.
     */
    @JvmField val primaryState: Any
    /**
     * For kind 1 this is the nullable back handler; null makes the back toggle transparent and
     * disabled.
     */
    @JvmField val secondaryState: Function<*>?
    @JvmField val title: Serializable
    /**
     * For kind 1 it is wrapped in a PositionedCallback that is attached to the bar's modifier.
     */
    @JvmField val onVisibilityChanged: Function1<*, *>
    /**
     * For kind 1, a State of Dp used as the back toggle's start padding and as the end toggle's
     * end padding.
     */
    @JvmField val paddingState: Any
    /**
     * For kind 1, a State of Dp giving the size of all three toggles.
     */
    @JvmField val alphaState: Any
    /**
     * For kind 1, a State of Dp used as the middle toggle's end padding.
     */
    @JvmField val fadeState: Any
    /**
     * Kind 0 passes it to BusinessDetailsScreen; kind 1 calls it only when the scope's helpers
     * hash changes while building the header.
     */
    @JvmField val onCompleted: () -> Unit
    /**
     * The caller's changed bits; kind 1 reads bit groups from it to decide when cached handlers
     * are rebuilt, and passes a shifted part to Text.
     */
    @JvmField val changedFlags: Int

    /**
     * Used for kind 0; the parameter types fix what invoke later casts each field back to.
     */
    constructor(
        viewModel: BusinessDetailsViewModel,
        primaryState: ScreenCallback,
        secondaryState: ScreenCallback,
        title: ScreenCallback,
        onVisibilityChanged: ScreenCallback,
        paddingState: ScreenCallback,
        alphaState: Navigator,
        fadeState: AppState,
        onCompleted: () -> Unit,
        changedFlags: Int
    ) : super(2) {
        this.kind = 0
        this.viewModel = viewModel
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.title = title
        this.onVisibilityChanged = onVisibilityChanged
        this.paddingState = paddingState
        this.alphaState = alphaState
        this.fadeState = fadeState
        this.onCompleted = onCompleted
        this.changedFlags = changedFlags
    }

    override fun invoke(content: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composer = content as Composer
                // Bit 0 is set before updateChangedFlags so the runtime treats the restarted
                // screen call as forced.
                BusinessDetailsScreen(
                    viewModel as BusinessDetailsViewModel,
                    primaryState as ScreenCallback,
                    secondaryState as ScreenCallback,
                    title as ScreenCallback,
                    onVisibilityChanged as ScreenCallback,
                    paddingState as ScreenCallback,
                    alphaState as Navigator,
                    fadeState as AppState,
                    onCompleted,
                    composer,
                    updateChangedFlags(changedFlags or 0x1)
                )
            }
            else -> {
                val composer = content as Composer
                // Infix and and xor have equal precedence and bind left to right, so this tests
                // whether (changed and 0xb) is 2. Changed 2 may skip, while changed 3 yields 1 and
                // draws.
                if (((changed as Number).toInt() and 0xb xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = viewModel as ConstraintLayoutScope
                    // Captured before reset, so a change to the helpers made while this content is
                    // built can be detected at the end.
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceableGroup(-2123774699)
                    val (backRef, barRef, middleIconRef, endIconRef, titleRef) = scope.createRefs()

                    // Top bar background, faded in through a graphics layer
                    val modifier = with(scope) {
                        LayoutModifiers.statusBarsPadding(Modifier).constrainAs(barRef, HeaderConstraints.bar)
                    }
                    composer.startReplaceableGroup(-761236217)
                    val alpha = primaryState as State<*>
                    // Keyed on the alpha State instance, so a different State rebuilds the
                    // AlphaLayerBlock and the same State reuses the cached block.
                    val alphaChanged = composer.changed(alpha)
                    var layerBlock = composer.rememberedValue()
                    if (alphaChanged || layerBlock === Composer.Empty) {
                        layerBlock = AlphaLayerBlock(alpha, 0)
                        composer.updateRememberedValue(layerBlock)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val modifier1 = modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                    composer.startReplaceableGroup(-761233391)
                    val flags = changedFlags
                    // Bits 7 to 9 equal to 0x100 mark onVisibilityChanged as changed. Flags 0x100
                    // rebuild the PositionedCallback, while flags 0x80 give 0x80 and keep the
                    // cached one.
                    val callbackChanged = (flags and 0x380) == 256
                    var positionedBlock = composer.rememberedValue()
                    if (callbackChanged || positionedBlock === Composer.Empty) {
                        positionedBlock = PositionedCallback(onVisibilityChanged, 2)
                        composer.updateRememberedValue(positionedBlock)
                    }
                    composer.endReplaceableGroup()
                    val modifier2 = androidx.compose.ui.layout.a_2.d(modifier1, positionedBlock as Function1<*, *>)
                    val colors = TopAppBarDefaults.topAppBarColors(PaColors.topBarContainer(composer), composer)
                    // The app bar takes its title from HeaderSlots.title; the title field is drawn
                    // by the separate Text further down.
                    TopAppBar(HeaderSlots.title, modifier2, null, null, null, colors, composer, 6)

                    // Back button, hidden and disabled without a callback
                    @Suppress("UNCHECKED_CAST")
                    val onBack = secondaryState as (() -> Unit)?
                    val modifier3 = LayoutModifiers.statusBarsPadding(Modifier.alpha(if (onBack == null) 0.0f else 1.0f))
                    val startPadding = paddingState as State<*>
                    // The State must hold a Dp, or this cast throws.
                    val modifier4 = modifier3.padding(start = startPadding.value as Dp)
                    composer.startReplaceableGroup(-761219216)
                    // The back toggle's constraints depend only on barRef, so they are rebuilt
                    // only when that ref changes.
                    val barRefChanged = composer.changed(barRef)
                    var backConstraints = composer.rememberedValue()
                    if (barRefChanged || backConstraints === Composer.Empty) {
                        backConstraints = RefConstraint(barRef, 25)
                        composer.updateRememberedValue(backConstraints)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val modifier5 = with(scope) {
                        modifier4.constrainAs(backRef, backConstraints as ConstrainScope.() -> Unit)
                    }
                    val iconSize = alphaState as State<*>
                    val backSize = iconSize.value as Dp
                    val backEnabled = onBack != null
                    val backColor = PaColors.icon(composer)
                    composer.startReplaceableGroup(-761209431)
                    // Bits 10 to 12 equal to 0x800 mark the back handler as changed. Flags 0x800
                    // rebuild the CallbackInvoker, while flags 0x400 keep the cached one.
                    val onBackChanged = (flags and 0x1c00) == 2048
                    var backClick = composer.rememberedValue()
                    if (onBackChanged || backClick === Composer.Empty) {
                        // The handler may be null here; in that case the toggle is drawn with
                        // enabled false through backEnabled.
                        backClick = CallbackInvoker(onBack, 2)
                        composer.updateRememberedValue(backClick)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    PaToggle.drawToggle(
                        modifier5, backSize, 2131231031, backColor, 0L, null, backEnabled,
                        backClick as () -> Unit, composer, 0, 48
                    )

                    val endPadding = fadeState as State<*>
                    // Drawn fully transparent and, below, disabled, yet it still takes up layout
                    // space, which is why the title can be constrained against it.
                    val modifier6 = LayoutModifiers.statusBarsPadding(Modifier.alpha(0.0f))
                        .padding(end = endPadding.value as Dp)
                    composer.startReplaceableGroup(-761198383)
                    // The middle toggle is placed relative to endIconRef, so its constraint block
                    // is rebuilt when that ref changes.
                    val endIconRefChanged = composer.changed(endIconRef)
                    var middleConstraints = composer.rememberedValue()
                    if (endIconRefChanged || middleConstraints === Composer.Empty) {
                        middleConstraints = RefConstraint(endIconRef, 26)
                        composer.updateRememberedValue(middleConstraints)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val modifier7 = with(scope) {
                        modifier6.constrainAs(middleIconRef, middleConstraints as ConstrainScope.() -> Unit)
                    }
                    val middleSize = iconSize.value as Dp
                    val middleColor = PaColors.icon(composer)
                    PaToggle.drawToggle(
                        modifier7, middleSize, 2131231033, middleColor, 0L, null, false,
                        HeaderActions.middleIconClick, composer, 12582912, 112
                    )

                    // The end icon uses fixed constraints from HeaderConstraints, so no cached
                    // block is needed. Its end padding comes from the same State as the back
                    // toggle's start padding.
                    val modifier8 = with(scope) {
                        LayoutModifiers.statusBarsPadding(Modifier.alpha(0.0f))
                            .padding(end = startPadding.value as Dp)
                            .constrainAs(endIconRef, HeaderConstraints.endIcon)
                    }
                    val endSize = iconSize.value as Dp
                    val endColor = PaColors.icon(composer)
                    PaToggle.drawToggle(
                        modifier8, endSize, 2131231192, endColor, 0L, null, false,
                        HeaderActions.endIconClick, composer, 12582912, 112
                    )

                    // Title between the back button and the icons on the end
                    val modifier9 = LayoutModifiers.statusBarsPadding(Modifier)
                    composer.startReplaceableGroup(-761168829)
                    // Uses or rather than ||, so the composer checks and records both refs on
                    // every pass instead of stopping after the first change.
                    val refsChanged = composer.changed(backRef) or composer.changed(middleIconRef)
                    var titleConstraints = composer.rememberedValue()
                    if (refsChanged || titleConstraints === Composer.Empty) {
                        titleConstraints = RefPairConstraint(backRef, middleIconRef, 14)
                        composer.updateRememberedValue(titleConstraints)
                    }
                    composer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val modifier10 = androidx.compose.foundation.b_2.a(
                        with(scope) {
                            modifier9.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit)
                        }.alpha((alpha.value as Number).toFloat())
                    )
                    val style = PaTextStyles.typography.title.copy(fontSize = 20.sp)
                    val textColor = PaColors.textColor(0.0f, composer, 1)
                    val textAlign = TextAlign.Center
                    // Drawn as a single line without soft wrap. The caller's flags, shifted right
                    // by 3 and masked with 0xe, fill the first changed argument of Text.
                    Text(
                        title as String, modifier10, textColor, 0L, null, null, null, 0L, null, textAlign,
                        0L, 2, false, 1, 0, null, style, composer, flags shr 3 and 0xe, 3120, 54776
                    )
                    composer.endReplaceableGroup()
                    // Only when the hash differs from the one captured before reset is onCompleted
                    // called.
                    if (scope.helpersHashCode != helpersHashCode) {
                        onCompleted()
                    }
                }
            }
        }
    }

    /**
     * The argument order differs from the field order; this constructor fills the fields for the
     * header role and sets kind 1.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onCompleted: () -> Unit,
        primaryState: State<*>,
        changedFlags: Int,
        secondaryState: (() -> Unit)?,
        title: String,
        onVisibilityChanged: Function1<*, *>,
        paddingState: State<*>,
        alphaState: State<*>,
        fadeState: State<*>
    ) : super(2) {
        this.kind = 1
        this.viewModel = scope
        this.onCompleted = onCompleted
        this.primaryState = primaryState
        this.changedFlags = changedFlags
        this.secondaryState = secondaryState
        this.title = title
        this.onVisibilityChanged = onVisibilityChanged
        this.paddingState = paddingState
        this.alphaState = alphaState
        this.fadeState = fadeState
    }
}
