/*
 * Builds several unrelated pieces of screen UI behind one `Function3` object. The constructor
 * stores three captured values and a `caseIndex`, and `invoke` switches on `caseIndex` to pick a
 * body, casting the captures and its own three arguments to whatever that body expects. Compose
 * bodies receive a `Composer` as `p2` and an `Int` of change flags as `p3`, and most use those
 * flags to skip work when nothing changed. Case 15 instead treats the arguments as view-inflation
 * inputs and styles a `PrimaryButton`, handing it back through a `MutableState` capture. Any
 * `caseIndex` without its own case falls through to the remote-image body at the end.
 */
package app.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTypography
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Typography
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import app.actions.ClickActionLambda
import app.address.AddressCheckbox
import app.addressinput.AddressInputModel
import app.appbar.ActionsRowLambda
import app.appbar.AppBarDimensions
import app.bindings.PrimaryButtonLayoutBinding
import app.cards.CardItemLambda
import app.cards.CardItemState
import app.cards.CardPager
import app.cards.CardRows
import app.carousel.CarouselState
import app.checkbox.CheckedChangeLambda
import app.components.RewardComponents
import app.components.Spacing
import app.dimens.Dimens
import app.dividers.Separators
import app.expandable.ExpandableItem
import app.filters.FilterList
import app.filters.FilterState
import app.forms.FormCards
import app.imageloading.RemoteImages
import app.images.ImageSource
import app.images.ImageSources
import app.layout.ConstraintContentLambda
import app.lists.ListItemsLambda
import app.media.MediaImages
import app.modifiers.StrokeAlign
import app.options.OptionList
import app.options.OptionListState
import app.options.SelectionLambda
import app.payment.PaymentButtonConfig
import app.picker.PhotoOption
import app.picker.SearchFields
import app.profile.ProfileSectionLambda
import app.profile.ProfileUiState
import app.res.Painters
import app.reward.RewardClaimLambda
import app.rows.ExpandableRows
import app.semantics.DesignInfoLambda
import app.spacing.Gaps
import app.state.ScreenHost
import app.state.ToggleStateLambda
import app.stripetheme.ButtonStyleDefaults
import app.stripetheme.ButtonTheme
import app.theme.ActionButtons
import app.ui.compose2.AppColors
import app.theme.AppFonts
import app.theme.AppTypography
import app.theme.ThemedContentLambda
import app.ui.ViewUtils
import app.widgets.ExpandedContentLambda
import app.widgets.SectionContentLambda
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.jalbenia.tech.reward.get.GetRewardScreenUiState
import com.jalbenia.tech.reward.get.GetRewardViewModel
import com.stripe.android.paymentsheet.ui.PrimaryButton
import runtime.IndexState

/**
 * One `Function3` holds many bodies, and the captures are typed `Any?`, so nothing is checked when
 * the object is built. A capture of the wrong type for its `caseIndex` only fails when `invoke`
 * runs that branch, as a `ClassCastException` from the cast. The same applies to `p1`, whose
 * meaning changes per case: an animation scope, a column or row scope, padding, an image scope, or
 * a `LayoutInflater`.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Typed entry point for the email form in case 0. The arguments land in order as `captured1`
     * (state), `captured2` (value-change callback) and `captured3` (click callback), which is
     * exactly the order case 0 casts them back from. `caseIndex` is fixed to 0 so callers cannot
     * pair these values with another branch.
     */
    constructor(
        state: EmailInputState,
        onValueChange: Function1<*, *>,
        onClick: Function0<*>,
    ) : this(state, onValueChange, onClick, 0)

    /**
     * Expects `p1` as a `LayoutInflater`, `p2` as the parent `ViewGroup` and `p3` as a `Boolean`
     * attach flag; any other types throw on the casts. It inflates the layout, finds the button,
     * stores the button in the `captured3` state, then applies colors and shape taken from
     * `captured1`'s config and the theme. The binding object is its return value.
     */
    private fun inflatePrimaryButton(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val inflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup
        val attachToParent = p3 as Boolean
        // Inflating with `false` and adding the view by hand means the returned `view` is always
        // the inflated root. `LayoutInflater.inflate` with `true` would return the parent instead,
        // which would break the `FrameLayout` cast below. When the flag is `false` the view is
        // left detached for the caller to place.
        val view: View = inflater.inflate(2131558656, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        // The required child is looked up by id inside the inflated root. When it is absent, the
        // error message carries the resource's name, not the raw number, and nothing is published
        // to `captured3` because the throw comes first.
        val button = ViewUtils.findChildViewById(2131362525, view) as PrimaryButton?
        if (button == null) {
            val resourceName = view.resources.getResourceName(2131362525)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The binding needs the root to be a `FrameLayout`; a layout whose root is another view
        // type fails here with a `ClassCastException` after the view may already have been added
        // to `parent`.
        val binding = PrimaryButtonLayoutBinding(view as FrameLayout, button)
        (captured3 as MutableState<PrimaryButton?>).value = button
        val style = ButtonStyleDefaults.primary
        // A background color in the payment config takes precedence. Only when it is `null` does
        // the code fall back to the theme's primary background, resolved against the `Context` in
        // `captured2`, and wrap that single color as a `ColorStateList`.
        var tintList = (captured1 as PaymentButtonConfig).colors.background
        if (tintList == null) {
            tintList = ColorStateList.valueOf(ButtonTheme.backgroundColor(style, captured2 as Context))
        }
        val shape = style.shape
        // Shape sizes from the style are converted to pixels against the button's own context, so
        // display density is applied at this point rather than stored as raw style values.
        button.F = ButtonTheme.toPixels(shape.cornerRadius, button.context)
        button.G = ButtonTheme.toPixels(shape.borderWidth, button.context)
        button.H = ButtonTheme.onBackgroundColor(style, button.context)
        val confirmedIcon: ImageView = button.C.e
        // The confirmation icon inside the button gets a single-color tint from the style,
        // independent of the background tint chosen above.
        confirmedIcon.imageTintList = ColorStateList.valueOf(ButtonTheme.iconTint(style, button.context))
        // The same tint list is both kept on the button and set as the view's
        // `backgroundTintList`, so a configured background and the theme fallback are applied the
        // same way.
        button.e = tintList
        button.backgroundTintList = tintList
        // Dark or light palette is picked from the button's context. The success background and
        // the color drawn on it are both taken from that palette and converted to ARGB `Int`s
        // before being stored.
        val isDark = ButtonTheme.isDarkTheme(button.context)
        val lightColors = style.light
        val darkColors = style.dark
        button.I = (if (isDark) darkColors else lightColors).successBackground.toArgb()
        button.J = (if (ButtonTheme.isDarkTheme(button.context)) darkColors else lightColors).onSuccessBackground.toArgb()
        return binding
    }

    /**
     * Dispatches on `caseIndex`; every branch returns `Unit`, so case 15's binding is not passed
     * back through `invoke` and callers reach the button via `captured3` instead. Each branch
     * opens and closes its own `Composer` groups in strict nesting, and a change to one branch's
     * group structure must keep starts and ends paired or the composition's slot table goes out of
     * step.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (this.caseIndex) {
            // Email form: a full-width column holding an outlined text field, a 16-unit gap and a
            // filled button. This branch reads no change flags from `p3` and never skips, so every
            // invocation recomposes its whole content.
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                // Emitting a layout node follows a fixed order: open the outer group, resolve the
                // measure policy, open the node group, create or reuse the node, write the measure
                // policy and composition locals, update the key hash, apply the modifier, then
                // open the content group. The same sequence recurs in later branches.
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                composer.startReusableNode()
                // On first composition a new UI node is created from the factory; on recomposition
                // the existing node at this slot is reused, so its layout state survives.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written to the node only when the node is new or the
                // remembered hash differs, which avoids touching the node on every recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier is materialized against the node after the node exists and its
                // locals are set, so modifier elements can read those composition locals.
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                // Email keyboard with a Done action; the field's shape uses 12 dp rounded corners
                // and its text style combines the primary font with the theme's primary text
                // color.
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
                val shape = RoundedCornerShape(12.dp)
                val state = captured1 as EmailInputState
                val text = state.text
                val fontFamily = AppFonts.primary
                val textColor = AppColors.textPrimary(composer)
                val textStyle = TextStyle(color = textColor, fontFamily = fontFamily)
                // The field is disabled while `state.isLoading` is `true`, and `state.isError` is
                // passed straight through to the field's error flag; both are re-read from
                // `captured1` on every invocation.
                val enabled = !state.isLoading
                val placeholder = EmailInputComposables.placeholder
                OutlinedTextField(
                    text, captured2 as Function1<String, Unit>, fieldModifier, enabled, false, textStyle, null,
                    placeholder, null, null, null, null, null, state.isError, null, keyboardOptions, null, false, 0,
                    0, null, shape, null, composer, 12583296, 0, 0, 6250320,
                )
                Spacing.VerticalSpace(16, composer, 6)
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                val buttonLabel = EmailInputComposables.buttonLabel
                // The button's click goes to the `Function0` in `captured3`; the label comes from
                // `EmailInputComposables` and the modifier is built the same way as the field's.
                ActionButtons.FilledButton(
                    buttonModifier, 0.0f, false, null, captured3 as Function0<Unit>, buttonLabel, composer, 196614, 14,
                )
                // Ends mirror the starts in reverse: content group, then the node, then the node
                // group, then the outer group. Reordering or dropping one of these breaks the
                // composition.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Horizontal list: an 8-unit gap then a `LazyRow` driven by the `LazyListState` in
            // `captured1`, with items from `captured2` and item clicks sent to `captured3`.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip test on the change flags. For example, `changed = 16` gives `16 and 0x51 =
                // 16`, so when the composer reports skipping is allowed the previous output is
                // kept. `changed = 17` gives `17`, not `16`, so the body runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacing.VerticalSpace(8, composer, 6)
                    val contentPadding = androidx.compose.foundation.layout.a_2.b(16, 2)
                    val items = captured2 as List<*>
                    val onItemClick = captured3 as Function1<Any?, Unit>
                    // The item content lambda is rebuilt on each run of this branch from the
                    // current list and callback, so a new list in `captured2` is picked up
                    // whenever the branch is not skipped.
                    val content = ListItemsLambda(items, onItemClick, 0)
                    LazyRow(
                        null, captured1 as LazyListState, contentPadding, false, null, null, null, false, content,
                        composer, 384, 249,
                    )
                }
            }
            // Profile column with three stacked blocks: a notice, a message and a form card. The
            // notice and message each come with a trailing 16-unit gap only while shown, and all
            // read from the `ProfileUiState` in `captured1`.
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val state = captured1 as ProfileUiState
                    // The notice block is handed `ColumnScopeInstance`, the
                    // `state.notice.isVisible` flag and a `ProfileSectionLambda` built from the
                    // state, which is remembered as a composable lambda under a fixed key.
                    androidx.compose.animation.a_2.b(
                        ColumnScopeInstance, state.notice.isVisible, null, null, null, null,
                        composableLambda(composer, 894280485, true, ProfileSectionLambda(state, 0)), composer,
                        1572870, 30,
                    )
                    // The conditional spacer sits inside its own group so the slots after it keep
                    // the same position whether or not it is emitted. With the notice hidden, this
                    // group is simply empty.
                    composer.startReplaceableGroup(559523440)
                    if (state.notice.isVisible) {
                        Spacing.VerticalSpace(16, composer, 6)
                    }
                    composer.endReplaceableGroup()
                    val horizontalPadding = 16f
                    val messageModifier = androidx.compose.foundation.layout.a_2.m(Modifier, horizontalPadding, 0.0f, 2)
                    val message = state.message
                    // The message block is used when `message.length > 0`. For an empty message,
                    // both this block's flag and the following spacer's condition are `false`, so
                    // only the card remains below the notice.
                    androidx.compose.animation.a_2.b(
                        ColumnScopeInstance, message.length > 0, messageModifier, null, null, null,
                        composableLambda(composer, 432279580, true, ProfileSectionLambda(state, 1)), composer,
                        1573254, 28,
                    )
                    composer.startReplaceableGroup(559537934)
                    if (message.length > 0) {
                        Spacing.VerticalSpace(16, composer, 6)
                    }
                    composer.endReplaceableGroup()
                    // The card reuses the 16-unit horizontal value and receives the state, the
                    // `ScreenHost` from `captured2` and the `MutableState` from `captured3`
                    // through a `SectionContentLambda`.
                    val cardModifier = androidx.compose.foundation.layout.a_2.m(Modifier, horizontalPadding, 0.0f, 2)
                    val host = captured2 as ScreenHost
                    val cardState = captured3 as MutableState<Any?>
                    FormCards.SectionCard(
                        cardModifier, 0.0f, SectionContentLambda(state, host, cardState, 5), composer, 6, 2,
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            // Centered column with either an icon or a text symbol above a caption label. The
            // modifier is the shared value `c_2.c`, not one built from `Modifier` here.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // `captured1` is an optional drawable resource id. When present it is drawn as
                    // an icon with a fixed content description. When it is `null`, the `String` in
                    // `captured2` is drawn instead at 24 sp with a 36 sp line height, followed by
                    // an 8-unit gap.
                    val iconRes = captured1 as Int?
                    if (iconRes != null) {
                        // Each branch opens a group with its own key, so switching between icon
                        // and symbol discards the other branch's slots instead of trying to reuse
                        // them.
                        composer.startReplaceableGroup(1405508718)
                        MediaImages.Icon(
                            Painters.painterFor(composer, iconRes), "intention_icon", null, null, null, 0.0f, null,
                            composer, 56, 124,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1405631943)
                        val symbolStyle = AppTypography.Default.title.copy(lineHeight = 36.sp)
                        val symbolSize = 24.sp
                        Text(
                            captured2 as String, null, 0L, symbolSize, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, symbolStyle, composer, 3072, 0, 65526,
                        )
                        Spacing.VerticalSpace(8, composer, 6)
                        composer.endReplaceableGroup()
                    }
                    // The caption is the `String` in `captured3`, centered, in the secondary text
                    // color at 12 sp with letter spacing forced to 0, and padded with 8 units on
                    // its sides.
                    val labelModifier = androidx.compose.foundation.layout.a_2.m(Modifier, 8f, 0.0f, 2)
                    val labelSize = 12.sp
                    val labelStyle = AppTypography.Default.caption.copy(letterSpacing = 0.sp)
                    val labelColor = AppColors.textSecondary(composer)
                    val textAlign = TextAlign.Center
                    Text(
                        captured3 as String, labelModifier, labelColor, labelSize, null, null, null, 0L, null,
                        textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 3120, 0, 65008,
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            // Expandable item inside a column: a clickable header, content shown while expanded, a
            // separator and a footer. The item comes from `captured1`, the expansion flag from
            // `captured2` and the selection callback from `captured3`.
            4 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller left the scope's flag bits empty, the composer compares the
                // scope itself and records `4` (changed) or `2` (unchanged). With caller flags 16
                // and an unchanged scope, `changed` becomes 18, and `18 and 0x5b = 18` allows
                // skipping. A changed scope gives 20, and `20 and 0x5b = 16`, so the body runs.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-443603262)
                    // The toggle callback is created only when this slot has nothing remembered,
                    // then reused on every later recomposition; it is built around the `expanded`
                    // state object from `captured2`.
                    var toggle = composer.rememberedValue()
                    val expanded = captured2 as MutableState<Boolean>
                    if (toggle === Composer.Empty) {
                        toggle = ToggleStateLambda(expanded, 14)
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as Function0<Unit>
                    composer.endReplaceableGroup()
                    val headerModifier = androidx.compose.foundation.a_2.e(Modifier, null, false, onToggle, 6)
                    val item = captured1 as ExpandableItem
                    // The header receives the item's header and the current `expanded.value`, and
                    // reading that value here makes this branch recompose when the flag flips.
                    ExpandableRows.Header(headerModifier, item.header, expanded.value, composer, 0)
                    val isExpanded = expanded.value
                    val onSelect = captured3 as Function1<Any?, Unit>
                    // The expanded content is driven by `isExpanded` and built from the item, a
                    // fixed tag and `onSelect`. The scope's own flag bits are merged into the
                    // flags passed on, so the callee can rely on the scope comparison already made
                    // here.
                    androidx.compose.animation.a_2.b(
                        scope, isExpanded, null, null, null, null,
                        composableLambda(composer, 911165418, true, ExpandedContentLambda(item, 13, onSelect)),
                        composer, (changed and 0xe) or 0x180000, 30,
                    )
                    Separators.Line(androidx.compose.foundation.layout.a_2.m(Modifier, 16f, 0.0f, 2), composer, 6)
                    // The footer takes the item's `label` and `details` plus a modifier built with
                    // 4 and 8 as vertical arguments; the separator above it is given 16 as its
                    // horizontal argument.
                    ExpandableRows.Footer(
                        6, composer, androidx.compose.foundation.layout.a_2.o(Modifier, 0.0f, 4f, 0.0f, 8f, 5),
                        item.label, item.details,
                    )
                }
            }
            // Card row: a 16-unit gap, then a row of cards from the list in `captured1`,
            // synchronized with the `CarouselState` in `captured2`, and reporting clicks to
            // `captured3`.
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Gaps.Gap(16, 0L, composer, 6)
                    val carouselState = captured2 as CarouselState
                    CardRows.CardRow(
                        null, null, captured1 as List<*>, carouselState, captured3 as Function1<Any?, Unit>, composer,
                        512,
                    )
                }
            }
            // Card pager: a modifier built from `Gaps.listHeight` is given to `CardPager.Content`,
            // together with the `LazyListState` (`captured1`), the card list (`captured2`) and the
            // `CarouselState` (`captured3`).
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.f(Modifier, Gaps.listHeight)
                    val carouselState = captured3 as CarouselState
                    CardPager.Content(modifier, captured1 as LazyListState, captured2 as List<*>, carouselState, composer, 518)
                }
            }
            // App-bar row with an optional navigation icon or a fixed inset, a weighted title, and
            // an actions area. It uses the same scope check as case 4, with the result kept in
            // `dirty`.
            7 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    val navigationIcon = captured1 as Function2<Composer, Int, Unit>?
                    if (navigationIcon == null) {
                        composer.startReplaceableGroup(-512812154)
                        Spacer(AppBarDimensions.titleInsetWithoutIcon, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-512812095)
                        val iconModifier = AppBarDimensions.titleIconModifier
                        composer.startReplaceableGroup(693286680)
                        val measurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val materializer = modifierMaterializerOf(iconModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        materializer(SkippableUpdater(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        CompositionLocalProvider(
                            LocalContentAlpha provides ContentAlpha.getHigh(composer, 6), navigationIcon, composer, 0,
                        )
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                    // The title row is weighted 1 with `fill = true`, so it takes all width left
                    // after the icon or inset. That pushes the actions to the row's end.
                    val titleModifier = with(rowScope) {
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f).weight(1.0f, true)
                    }
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(titleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The title style is read from `LocalTypography` through `consume`. Its `h6`
                    // style is provided to the title lambda from `captured2`, so text inside picks
                    // it up without passing a style explicitly.
                    val titleStyle = (composer.consume(LocalTypography) as Typography).h6
                    val title = captured2 as ComposableLambda
                    ProvideTextStyle(
                        titleStyle, composableLambda(composer, -1654084516, true, ThemedContentLambda(title, 1)),
                        composer, 48,
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Actions from `captured3` are wrapped in `ActionsRowLambda` and composed
                    // under the medium content alpha, so they render less emphasized than the
                    // title.
                    val mediumAlpha = LocalContentAlpha provides ContentAlpha.getMedium(composer, 6)
                    val actions = captured3 as Function3<Any?, Any?, Any?, Any?>
                    CompositionLocalProvider(
                        mediumAlpha, composableLambda(composer, 2129753671, true, ActionsRowLambda(actions, 0)),
                        composer, 48,
                    )
                }
            }
            // Card item in a column: a clickable constraint-layout row, followed by expandable
            // detail content. The click callback comes from `captured1`, the `CardItemState` from
            // `captured2` and the content `State` from `captured3`.
            8 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                    composer.startReplaceableGroup(-1189752565)
                    val onClick = captured1 as Function0<Unit>
                    // Unlike case 4's toggle, this handler is rebuilt whenever
                    // `composer.changed(onClick)` reports a different callback, so a new
                    // `captured1` takes effect on the next recomposition.
                    val onClickChanged = composer.changed(onClick)
                    var clickHandler = composer.rememberedValue()
                    if (onClickChanged || clickHandler === Composer.Empty) {
                        clickHandler = ClickActionLambda(onClick, 3)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val handleClick = clickHandler as Function0<Unit>
                    composer.endReplaceableGroup()
                    // The row modifier starts from the base modifier, adds the remembered click
                    // handler, and is then given 16 and finally 50 as arguments in turn.
                    val rowModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.e(modifier, null, false, handleClick, 7), 16f, 0.0f, 2,
                        ),
                        50f,
                    )
                    // Remembered constraint layout parts: measurer, scope and remeasure flag
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    val rememberedMeasurer = composer.rememberedValue()
                    // The measurer and layout scope are taken from the remembered value when
                    // present; only an empty slot produces a new one through the `a_2` helpers.
                    val measurerValue = if (rememberedMeasurer === Composer.Empty) {
                        io.intercom.android.sdk.activities.a_2.f(composer)
                    } else {
                        rememberedMeasurer
                    }
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as Measurer
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope === Composer.Empty) {
                        io.intercom.android.sdk.activities.a_2.e(composer)
                    } else {
                        rememberedScope
                    }
                    composer.endReplaceableGroup()
                    val layoutScope = scopeValue as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var remeasureState = composer.rememberedValue()
                    // The remeasure flag is remembered once, starting at `false`, and is shared
                    // with the measure policy so changes to it can trigger a new measurement.
                    if (remeasureState === Composer.Empty) {
                        remeasureState = mutableStateOf(false, structuralEqualityPolicy())
                        composer.updateRememberedValue(remeasureState)
                    }
                    composer.endReplaceableGroup()
                    // Returns a pair: the first element is used as the layout's measure policy,
                    // and the second is a callback passed to the content lambda. Both are tied to
                    // the same scope, measurer and flag.
                    val measurePolicyPair = rememberConstraintLayoutMeasurePolicy(
                        layoutScope, remeasureState as MutableState<Boolean>, measurer, composer,
                    )
                    val measurePolicy = measurePolicyPair.first as MeasurePolicy
                    val onHelpersChanged = measurePolicyPair.second as Function0<Unit>
                    // Semantics are attached through `DesignInfoLambda` with the measurer, on top
                    // of the clickable row modifier.
                    val layoutModifier = rowModifier.semantics(false, DesignInfoLambda(measurer, 21))
                    val itemState = captured2 as CardItemState
                    val contentState = captured3 as androidx.compose.runtime.State<Any?>
                    // The layout content is a composable lambda remembered under a fixed key,
                    // built from the layout scope, the helper-changed callback, the item state and
                    // the content state.
                    MultiMeasureLayout(
                        layoutModifier,
                        composableLambda(
                            composer, -819894182, true,
                            ConstraintContentLambda(layoutScope, onHelpersChanged, itemState, contentState, 5),
                        ),
                        measurePolicy, composer, 48,
                    )
                    // Closes the group opened before the remembered measurer, scope and flag,
                    // after the layout that uses them.
                    composer.endReplaceableGroup()
                    // Detail content is built from the item state and driven by
                    // `itemState.isExpanded`, with the column scope's flag bits merged into the
                    // flags passed on, as in case 4.
                    val expandedContent = composableLambda(composer, 141183598, true, CardItemLambda(itemState, 0))
                    androidx.compose.animation.a_2.b(
                        scope, itemState.isExpanded, null, null, null, null, expandedContent, composer,
                        (changed and 0xe) or 0x180000, 30,
                    )
                }
            }
            // Image content slot chosen by the painter's load state: optional loading, success and
            // error slots from `captured1`, `captured2` and `captured3`. When a slot is `null`, or
            // the state matches none of them, the library's default image content is composed
            // instead.
            9 -> {
                val scope = p1 as SubcomposeAsyncImageScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read from `scope.painter` on each run, so a load moving from
                    // `Loading` to `Success` recomposes this branch and switches slots.
                    val state = scope.painter.state
                    // The default content is drawn unless a matching slot handled the state
                    var drawDefault = true
                    if (state is AsyncImagePainter.State.Loading) {
                        composer.startReplaceableGroup(-418307549)
                        val loading = captured1 as Function4<Any?, Any?, Any?, Any?, Any?>?
                        if (loading != null) {
                            // The slot gets the scope, the current state, the composer and the
                            // scope's flag bits merged with a fixed extra flag.
                            loading.invoke(scope, state, composer, (changed and 0xe) or 0x40)
                            drawDefault = false
                        }
                        composer.endReplaceableGroup()
                    } else if (state is AsyncImagePainter.State.Success) {
                        composer.startReplaceableGroup(-418307455)
                        val success = captured2 as Function4<Any?, Any?, Any?, Any?, Any?>?
                        if (success != null) {
                            success.invoke(scope, state, composer, (changed and 0xe) or 0x40)
                            drawDefault = false
                        }
                        composer.endReplaceableGroup()
                    } else if (state is AsyncImagePainter.State.Error) {
                        composer.startReplaceableGroup(-418307363)
                        val error = captured3 as Function4<Any?, Any?, Any?, Any?, Any?>?
                        if (error != null) {
                            error.invoke(scope, state, composer, (changed and 0xe) or 0x40)
                            drawDefault = false
                        }
                        composer.endReplaceableGroup()
                    } else if (state is AsyncImagePainter.State.Empty) {
                        composer.startReplaceableGroup(-418307275)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-418307215)
                        composer.endReplaceableGroup()
                    }
                    // For example, a `Success` state with `captured2` set to `null` leaves
                    // `drawDefault` `true`, and the default content below draws the loaded image.
                    if (drawDefault) {
                        SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0.0f, null, composer, changed and 0xe)
                    }
                }
            }
            // Photo option row: a clickable box with a centered outline stroke holding a
            // selectable image, followed by a divider. The click callback comes from `captured1`,
            // the `PhotoOption` from `captured2` and the image callback from `captured3`.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ViewUtils.stroke(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16f, 0.0f, 2,
                        ),
                        StrokeAlign.Center, AppColors.outline(composer),
                    )
                    val onClick = captured1 as Function0<Unit>
                    // When `captured2` is `null`, the painter is built from this typed `null`
                    // source and the image is passed as unselected; otherwise the option's image
                    // source and `selected` flag are used.
                    val noSource: ImageSource? = null
                    val clickableModifier = androidx.compose.foundation.a_2.e(modifier, null, false, onClick, 7)
                    composer.startReplaceableGroup(733328855)
                    // The box uses top-start alignment, and the clickable modifier wraps the
                    // stroked modifier, so the whole outlined area receives taps.
                    val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(clickableModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val option = captured2 as PhotoOption?
                    MediaImages.SelectableImage(
                        null,
                        ImageSources.rememberPainter(if (option != null) option.image.source else noSource, composer),
                        false, if (option != null) option.image.selected else false, 0, 2131951775, null, null, null,
                        captured3 as Function1<Any?, Unit>, composer, 100663680, 209,
                    )
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val dividerColor = AppColors.outline(composer)
                    // The divider uses the same outline color as the stroke and is given 32 as its
                    // horizontal argument.
                    HorizontalDivider(
                        androidx.compose.foundation.layout.a_2.m(Modifier, 32f, 0.0f, 2), 0.0f, dividerColor, composer,
                        6, 2,
                    )
                }
            }
            // Search field inside a stroked column, preceded by a 12-unit gap. The text comes from
            // `captured2` and edits go to `captured3`.
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacing.VerticalSpace(12, composer, 6)
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f), 16f, 0.0f, 2,
                    )
                    val strokeAlign = StrokeAlign.Occupy
                    composer.startReplaceableGroup(1517546036)
                    // The stroke color is the accent when the list in `captured1` has any items,
                    // and the outline color otherwise. For example, an empty list gives the
                    // outline color. The group around this keeps the composable color read in a
                    // stable slot.
                    val strokeColor = if (!(captured1 as List<*>).isEmpty()) AppColors.accent else AppColors.outline(composer)
                    composer.endReplaceableGroup()
                    val columnModifier = ViewUtils.stroke(modifier, strokeAlign, strokeColor)
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    SearchFields.SearchField(captured2 as String, captured3 as Function1<Any?, Unit>, composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            // Optional address checkbox driven by the `AddressInputModel` in `captured1`. It is
            // drawn only when the model's config, its `additionalFields` and the `checkboxLabel`
            // are all non-`null`.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val model = captured1 as AddressInputModel
                    val config = model.args.config
                    val additionalFields = config?.additionalFields
                    val checkboxLabel: String? = if (config != null && additionalFields != null) {
                        additionalFields.checkboxLabel
                    } else {
                        null
                    }
                    // When any of those is `null`, this branch emits nothing at all, not even an
                    // empty row.
                    if (checkboxLabel != null) {
                        val checked = captured2 as MutableState<Boolean>
                        // The checked value comes from `captured2` and a second `Boolean` from
                        // `captured3`'s state. Check changes go through `CheckedChangeLambda`,
                        // which holds the model and the `checked` state so it can update both.
                        AddressCheckbox.CheckboxRow(
                            null, null, checked.value, checkboxLabel, (captured3 as MutableState<Boolean>).value,
                            CheckedChangeLambda(model, 29, checked), composer, 0, 3,
                        )
                    }
                }
            }
            // Option list screen content padded by the `PaddingValues` in `p1`. The padding gets
            // the same change check as a scope, so different padding forces recomposition.
            13 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(Modifier, padding)
                    val state = captured1 as OptionListState
                    val title = state.title
                    composer.startReplaceableGroup(-2049132188)
                    // The selection handler is built only when the slot is empty, from the
                    // selection state in `captured3` and the `IndexState` in `captured2`, and is
                    // reused afterwards.
                    var selectionHandler = composer.rememberedValue()
                    if (selectionHandler === Composer.Empty) {
                        val selection = captured3 as MutableState<Any?>
                        val index = captured2 as IndexState
                        selectionHandler = SelectionLambda(0, selection, index)
                        composer.updateRememberedValue(selectionHandler)
                    }
                    val onSelect = selectionHandler as Function1<Any?, Unit>
                    composer.endReplaceableGroup()
                    val options = state.options
                    // The title, header, subheader, footer and options all come from
                    // `OptionListState` and are read again on each recomposition.
                    OptionList.Content(
                        modifier, null, title, state.header, state.subheader, state.footer, options, onSelect, composer,
                        102760448,
                    )
                }
            }
            // Reward offer shown inside an animated scope, with no change-flag check. `captured1`
            // holds the UI state, `captured2` the `Context` and `captured3` the view model.
            14 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val uiState = captured1 as MutableState<Any?>
                // The stored value is cast to `GetRewardScreenUiState` before the type test, so a
                // `null` or a value of another type throws. Any non-`Idle` state draws nothing
                // here.
                if (uiState.value as GetRewardScreenUiState is GetRewardScreenUiState.Idle) {
                    val idle = uiState.value as GetRewardScreenUiState.Idle
                    val viewModel = captured3 as GetRewardViewModel
                    val context = captured2 as Context
                    // The claim action is wrapped with the `Context` and view model; the offer's
                    // content comes from the `Idle` state's `content`.
                    val onClaim = RewardClaimLambda(context, 12, viewModel)
                    RewardComponents.RewardOffer(null, idle.content, onClaim, composer, 0)
                }
            }
            15 -> inflatePrimaryButton(p1, p2, p3)
            // Filter list content padded by the scaffold padding, with the same padding check as
            // case 13. Note that the capture order differs from case 13: here the selection state
            // is `captured2` and the `IndexState` is `captured3`.
            16 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(Modifier, padding)
                    val items = (captured1 as FilterState).items
                    composer.startReplaceableGroup(-1201509593)
                    var selectionHandler = composer.rememberedValue()
                    if (selectionHandler === Composer.Empty) {
                        val selection = captured2 as MutableState<Any?>
                        val index = captured3 as IndexState
                        selectionHandler = SelectionLambda(selection, index)
                        composer.updateRememberedValue(selectionHandler)
                    }
                    val onSelect = selectionHandler as Function1<Any?, Unit>
                    composer.endReplaceableGroup()
                    FilterList.Content(modifier, items as List<*>, onSelect, composer, 448)
                }
            }
            else -> {
                // Fallback for every other `caseIndex`: a square remote image sized by
                // `Dimens.imageSize`, cropped to fill. The `String` in `captured1` identifies the
                // image, and the two `Function3` values in `captured2` and `captured3` are passed
                // as content slots.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val imageSize = Dimens.imageSize
                    val modifier = androidx.compose.foundation.layout.c_2.n(Modifier, imageSize)
                    // Both dimensions of the placeholder size use the same `imageSize`, matching
                    // the square modifier built just above.
                    val placeholderSize = Pair(imageSize, imageSize)
                    val contentScale = ContentScale.Crop
                    RemoteImages.RemoteImage(
                        modifier, captured1 as String, false, null, placeholderSize,
                        captured2 as Function3<Any?, Any?, Any?, Any?>, captured3 as Function3<Any?, Any?, Any?, Any?>,
                        contentScale, composer, 12582918, 12,
                    )
                }
            }
        }
    }
}
