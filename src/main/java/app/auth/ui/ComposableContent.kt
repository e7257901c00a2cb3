/*
 * Stores the arguments of several Compose calls in one Function2 class, and the integer kind
 * decides which body invoke runs. Kinds 1, 3, 4, 5, 9, 10 and any unmatched value act as restart
 * lambdas: they call one composable again with the stored fields and set the low bit of the
 * changed flags. Kinds 0, 2, 6, 7 and 8 are constraint-layout content. Each reads the scope's
 * helpers hash, resets the scope, emits children through remembered constraint blocks, and calls
 * onAction if the hash changed. Kind 6 nests a layout whose content is a new kind 7 instance.
 */
package app.auth.ui

import account.DeleteAccountInfoKt
import account.PaymentSelectionFieldKt
import accountdata.AccountDetails
import actions.ActionButtonGroupKt
import actions.FilteredRowKt
import addresses.AddressesScreenKt
import alignment.TextAlignment
import anchors.AnchorBlock
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.payment.screens.Painters
import app.payment.screens.PaymentOptionsColumnKt
import app.payment.widget.PhoneFieldCallbacks
import app.payment.widget.PhoneFieldState
import app.payment.widget.PhoneFieldStyles
import borders.Borders
import callbacks.InvokeLambda
import cards.CardConstraints
import cards.CardDimensions
import cards.CardSlots
import clickable.ClickableTexts
import constraints.LayoutMeasurer
import constraints.LayoutReference
import constraints.LayoutScope
import corners.RoundedCorners
import darkmode.ThemeChecks
import filters.FilterOption
import iconblocks.IconConstraints
import images.ImageViews
import inputs.FieldAppearance
import kotlin.jvm.internal.Lambda
import labels.LinkLabels
import lambdas.ComposableLambdas
import layoutparts.Insets
import layoutparts.Spacers
import links.AnnotationClickLambda
import material.CardViews
import material.IconViews
import material.TextViews
import measure.MeasurePolicySpec
import measure.MultiLayouts
import measurerlambdas.MeasurerLambda
import remembers.RememberHelpers
import resources.ResourceStrings
import richtext.AnnotatedBuilder
import richtext.TextSpanStyle
import richtext.TextStyleSpec
import runtime.MutableValueState
import runtime.RuntimeFunctions
import runtime.RuntimeSingletons
import selection.SelectionItem
import semantics.SemanticsModifiers
import shapes.BasicShapes
import sheet.SheetConstraints
import sheet.SheetSlots
import theme.AppButtons
import app.ui.compose2.AppColors
import theme.AppTypography
import theme.FontWeights
import theme.LinkColors
import theme.LinkedBlock
import theme.ThemeColor
import uikit.AlphaModifiers
import uikit.Clipping
import uikit.MeasurePolicies
import uikit.OptionsModel
import uikit.StatusIndicators
import app.data.config.UiText
import values.SelectionValue

/**
 * Composable content and restart lambdas of several screens; [kind] selects which one runs.
 */
class ComposableContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
  /**
   * Chooses the branch of invoke. Values 0 to 10 each have their own branch, and any other value
   * runs the else branch, which calls PaymentSelectionField. Each constructor fixes this value,
   * except the two general constructors, which take it as their last argument.
   */
  @JvmField val kind: Int
  /**
   * The type held here depends on kind. It is a Modifier for 1, 5 and 10, and a LayoutScope for
   * the layout kinds 0, 2, 6, 7 and 8. It is a Set for 3, a Function0 for 4, a FilterOption for 9
   * and a SelectionItem in the else branch. A value of the wrong type is accepted at construction
   * and fails only at the cast in invoke.
   */
  @JvmField val modifier: Any?
  @JvmField val items: Any?
  @JvmField val payload: Any?
  @JvmField val flag: Boolean
  /**
   * In the layout kinds this is the callback that runs when the scope's helpers hash changed
   * during the body. Kinds 3, 10 and the else branch cast it to a List, a PhoneFieldState and a
   * Modifier instead.
   */
  @JvmField val onAction: Any?
  @JvmField val changedFlags: Int

  /**
   * Builds the kind 1 restart lambda for AddressesScreen. The title goes into items and the
   * subtitle into payload, which is the order in which the kind 1 branch passes them on.
   */
  constructor(modifier: Modifier, title: String, subtitle: String, flag: Boolean, onAction: Function0<*>, changedFlags: Int) : super(2) {
    kind = 1
    this.modifier = modifier
    items = title
    payload = subtitle
    this.flag = flag
    this.onAction = onAction
    this.changedFlags = changedFlags
  }

  /**
   * Compose calls this with the composer and this lambda's changed bits, and the result is always
   * Unit. The layout kinds read changedArg only for the skip test. Every kind takes the flags it
   * passes on from the stored changedFlags.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    when (kind) {
      // Draws text between two thin lines. The text is a body-colored string, optionally followed
      // by a clickable link segment, and the lines are constrained relative to the text's
      // reference.
      0 -> {
        val composer = composerArg as Composer
        // Masking with 0xb (binary 1011) drops bit 2. The body is skipped only when the result is
        // exactly 2 and the composer is skipping. For example, changedArg 2 or 6 can skip, while 3
        // always runs. The early return comes before any group opens, so no end call is owed.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = modifier as LayoutScope
        // This hash is read before reset, so the check at the end compares against the value from
        // before this pass.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(1447206215)
        // All three refs come from the same scope so that they can be constrained against each
        // other below.
        val refs = scope.createRefs().outerScope as LayoutScope
        val textRef = refs.createRef()
        val topLineRef = refs.createRef()
        val bottomLineRef = refs.createRef()
        // The thickness 1f, the color and the shape are used for the top line here and are passed
        // again separately for the bottom line. Changing the look of one line means editing both
        // places.
        val lineHeight = 1f
        val lineModifier = androidx.compose.foundation.layout.c_2.f(Modifier, lineHeight)
        val lineColor = AppColors.lineColor
        val lineShape = BasicShapes.rectangle
        val topLine = androidx.compose.foundation.a_2.b(lineModifier, lineColor, lineShape)
        // The top line's constraint block is remembered and keyed on textRef. It is rebuilt only
        // when composer.changed reports a new textRef or nothing is stored yet (Composer.Empty).
        // Its second argument, 0, differs from the 1 used for the bottom line.
        composer.startReplaceableGroup(739426374)
        val textRefChanged = composer.changed(textRef)
        var topLineBlock = composer.rememberedValue()
        if (textRefChanged || topLineBlock === Composer.Empty) {
          topLineBlock = ConstraintBlock(textRef, 0)
          composer.updateRememberedValue(topLineBlock)
        }
        composer.endReplaceableGroup()
        Spacers.spacer(LayoutScope.constrainAs(topLine, topLineRef, topLineBlock as Function1<*, *>), composer, 0)
        composer.startReplaceableGroup(739436611)
        // The annotated string is rebuilt on every pass of this body. The click lambda further
        // down is rebuilt only under its own conditions.
        val builder = AnnotatedBuilder()
        composer.startReplaceableGroup(739437187)
        val textColor = AppColors.bodyTextColor(0.0f, composer, 1)
        // pushStyle returns an index, and the finally block pops back to it even if resolving or
        // appending the string throws. This keeps the builder's style stack balanced.
        val textStyleIndex = builder.pushStyle(TextSpanStyle(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
          null, 65534))
        try {
          builder.append(ResourceStrings.string(composer, 2131951654))
        } finally {
          builder.pop(textStyleIndex)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(739444165)
        // The link segment is added only when flag is true. Its group is opened and closed outside
        // the if, so the group structure stays the same either way.
        if (flag) {
          // The annotation marks the clickable part of the text.
          builder.pushStringAnnotation("continue_email", "continue_email")
          val linkColor = LinkColors.link
          val defaultColor = ThemeColor.primary
          val linkTextColor = linkColor.resolve(composer)
          val linkStyleIndex = builder.pushStyle(TextSpanStyle(linkTextColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, null, 65534))
          try {
            // The leading space is appended inside the annotation, so the annotated range covers
            // the space as well as the link text.
            builder.append(" ")
            builder.append(ResourceStrings.string(composer, 2131951650))
          } finally {
            builder.pop(linkStyleIndex)
          }
          // This parameterless pop runs after the style pop and closes the string annotation
          // opened above.
          builder.pop()
        }
        composer.endReplaceableGroup()
        val annotated = builder.toAnnotatedString()
        composer.endReplaceableGroup()
        // The text uses the fixed AuthConstraints.titleBlock, which is not remembered, unlike the
        // two line blocks that depend on textRef.
        val textModifier = LayoutScope.constrainAs(androidx.compose.foundation.layout.a_2.m(Modifier, 16f, 0.0f, 2), textRef, AuthConstraints.titleBlock)
        val textStyle = TextStyleSpec.copyWith(TextStyleSpec.DEFAULT, AppColors.textColor, 0L, null, FontWeights.regular, 0L, 0L, null, null, 16777182)
        composer.startReplaceableGroup(739476935)
        // The click lambda is rebuilt when bits 4 to 6 of changedFlags equal binary 010, or when
        // the composer held in payload reports that the annotated string changed. For example,
        // 0x24 and 0x70 gives 0x20 = 32, so the lambda is rebuilt. With 0x14 the result is 0x10,
        // and only changed() decides. Because infix or does not short-circuit, changed() runs on
        // every pass.
        val clickChanged = ((changedFlags and 0x70) == 32) or (payload as Composer).changed(annotated)
        var onTextClick = composer.rememberedValue()
        if (clickChanged || onTextClick === Composer.Empty) {
          // The lambda receives the finished annotated string and the callback from items. A
          // string built with or without the link segment therefore needs a new lambda.
          onTextClick = AnnotationClickLambda(annotated, 7, items as Function0<*>)
          composer.updateRememberedValue(onTextClick)
        }
        composer.endReplaceableGroup()
        // ClickableText receives the remembered lambda, so taps are matched against the annotated
        // string from the last time that lambda was rebuilt.
        ClickableTexts.clickableText(annotated, textModifier, textStyle, false, 0, 0, null, onTextClick as Function1<*, *>, composer, 0, 120)
        val bottomLine = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(Modifier,
          lineHeight), lineColor, lineShape)
        composer.startReplaceableGroup(739490626)
        // This uses the same textRef key as the top line, but it has its own group and remember
        // slot, and it passes argument 1.
        val textRefChangedAgain = composer.changed(textRef)
        var bottomLineBlock = composer.rememberedValue()
        if (textRefChangedAgain || bottomLineBlock === Composer.Empty) {
          bottomLineBlock = ConstraintBlock(textRef, 1)
          composer.updateRememberedValue(bottomLineBlock)
        }
        composer.endReplaceableGroup()
        Spacers.spacer(LayoutScope.constrainAs(bottomLine, bottomLineRef, bottomLineBlock as Function1<*, *>), composer, 0)
        // The outer group is closed before the hash check, so the callback runs outside every
        // group of this body.
        composer.endReplaceableGroup()
        // Helpers changed while laying out: let the layout know.
        if (scope.helpersHashCode != helpersHashCode) {
          (onAction as Function0<*>).invoke()
        }
      }
      // Restart lambda for AddressesScreen. It calls the screen again with the stored arguments,
      // and changedFlags gets its low bit set first. For example, 0x30 becomes 0x31 before
      // updateChangedFlags.
      1 -> {
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(1 or changedFlags)
        AddressesScreenKt.AddressesScreen(modifier as Modifier, items as String, payload as String, flag, onAction as Function0<*>, composer, updatedFlags)
      }
      // Lays out an icon and a link label in a constraint layout. flag chooses between two icon
      // drawables.
      2 -> {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = modifier as LayoutScope
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(809688761)
        val refs = scope.createRefs().outerScope as LayoutScope
        val iconRef = refs.createRef()
        val labelRef = refs.createRef()
        // The icon uses the fixed IconConstraints.iconBlock. The label's block is remembered,
        // keyed on iconRef, and built with argument 15.
        val iconModifier = LayoutScope.constrainAs(Modifier, iconRef, IconConstraints.iconBlock)
        IconViews.icon(Painters.painter(composer, if (flag) 2131231085 else 2131231086), "ic", iconModifier, AppColors.iconTint(composer), composer, 56, 0)
        composer.startReplaceableGroup(1965799628)
        val iconRefChanged = composer.changed(iconRef)
        var labelBlock = composer.rememberedValue()
        if (iconRefChanged || labelBlock === Composer.Empty) {
          labelBlock = ConstraintBlock(iconRef, 15)
          composer.updateRememberedValue(labelBlock)
        }
        composer.endReplaceableGroup()
        // Builds the label's flags from changedFlags. Bits 4 to 6 stay where they are, and bits 10
        // to 12 move down to 7 to 9. For example, with 0x420, (0x420 shr 3) and 0x380 gives 0x80,
        // and 0x420 and 0x70 gives 0x20, so the result is 0xA0.
        LinkLabels.linkLabel(((changedFlags shr 3) and 0x380) or (changedFlags and 0x70), composer,
          LayoutScope.constrainAs(Modifier, labelRef, labelBlock as Function1<*, *>), payload as String, items as Function0<*>)
        composer.endReplaceableGroup()
        if (scope.helpersHashCode != helpersHashCode) {
          (onAction as Function0<*>).invoke()
        }
      }
      // Restart lambda for PaymentOptionsColumn. Here modifier is the Set, onAction the List,
      // items the OptionsModel and payload the Modifier. No named constructor sets kind 3, so only
      // the general constructors create this kind.
      3 -> {
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(1 or changedFlags)
        PaymentOptionsColumnKt.PaymentOptionsColumn(modifier as Set<*>, flag, onAction as List<*>, items as OptionsModel, payload as Modifier, composer, updatedFlags)
      }
      // Restart lambda for ActionButtonGroup. The four Function0 values are passed in the order
      // onAction, items, modifier, payload. This matches the kind 4 constructor's onAction,
      // onPrimary, onSecondary and onTertiary.
      4 -> {
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(1 or changedFlags)
        ActionButtonGroupKt.ActionButtonGroup(flag, onAction as Function0<*>, items as Function0<*>, modifier as Function0<*>, payload as Function0<*>, composer, updatedFlags)
      }
      // Restart lambda for DeleteAccountInfo. The title is in items and the AccountDetails in
      // payload, as the kind 5 constructor sets them.
      5 -> {
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(1 or changedFlags)
        DeleteAccountInfoKt.DeleteAccountInfo(modifier as Modifier, items as String, flag, payload as AccountDetails, onAction as Function0<*>, composer, updatedFlags)
      }
      // Sheet content made of a divider, a rounded clickable field that hosts a nested constraint
      // layout, and a button. The field's block is keyed on the divider ref, and the button's
      // block on the field ref.
      6 -> {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = modifier as LayoutScope
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(-1860946031)
        val refs = scope.createRefs().outerScope as LayoutScope
        val dividerRef = refs.createRef()
        val fieldRef = refs.createRef()
        val fieldTextRef = refs.createRef()
        val fieldIndicatorRef = refs.createRef()
        val buttonRef = refs.createRef()
        // The divider uses the fixed SheetConstraints.dividerBlock. Only the field and button
        // blocks depend on refs and are remembered.
        Spacers.spacer(LayoutScope.constrainAs(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(Modifier,
          1.0f), 8f), dividerRef, SheetConstraints.dividerBlock), composer, 0)
        val fieldShape = Clipping.clip(androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(Modifier,
          1.0f)), RoundedCorners.rounded(12))
        composer.startReplaceableGroup(-891297736)
        // The field's click wrapper is rebuilt when bits 7 to 9 of changedFlags equal binary 010,
        // or on the first pass. For example, 0x130 and 0x380 gives 0x100 = 256, so it is rebuilt,
        // while 0x1B0 gives 0x180 and the stored wrapper is kept. The wrapper holds payload, the
        // field click callback, with argument 5.
        val clickChanged = (changedFlags and 0x380) == 256
        var onFieldClick = composer.rememberedValue()
        if (clickChanged || onFieldClick === Composer.Empty) {
          onFieldClick = InvokeLambda(payload as Function0<*>, 5)
          composer.updateRememberedValue(onFieldClick)
        }
        composer.endReplaceableGroup()
        val clickableField = androidx.compose.foundation.a_2.e(fieldShape, null, false, onFieldClick as Function0<*>, 7)
        composer.startReplaceableGroup(-891295285)
        // The field's block is remembered and keyed on dividerRef, with argument 16. It places the
        // field relative to the divider.
        val dividerRefChanged = composer.changed(dividerRef)
        var fieldBlock = composer.rememberedValue()
        if (dividerRefChanged || fieldBlock === Composer.Empty) {
          fieldBlock = AnchorBlock(dividerRef, 16)
          composer.updateRememberedValue(fieldBlock)
        }
        composer.endReplaceableGroup()
        val fieldModifier = LayoutScope.constrainAs(clickableField, fieldRef, fieldBlock as Function1<*, *>)
        // Nested constraint layout of the field: measurer, scope and remeasure state are remembered.
        val rememberedMeasurer = RememberHelpers.startGroups(composer, -270267587, -3687241)
        // If no measurer is remembered yet, a new value is obtained from the composer. Either way
        // the result is cast to LayoutMeasurer below.
        val measurerValue = if (rememberedMeasurer === Composer.Empty) io.intercom.android.sdk.activities.a_2.f(composer) else rememberedMeasurer
        composer.endReplaceableGroup()
        val measurer = measurerValue as LayoutMeasurer
        composer.startReplaceableGroup(-3687241)
        val rememberedScope = composer.rememberedValue()
        // The nested layout's scope is obtained in the same way. It is separate from the outer
        // scope read at the start of this branch.
        val innerScopeValue = if (rememberedScope === Composer.Empty) io.intercom.android.sdk.activities.a_2.e(composer) else rememberedScope
        composer.endReplaceableGroup()
        val innerScope = innerScopeValue as LayoutScope
        composer.startReplaceableGroup(-3687241)
        var remeasureRequester = composer.rememberedValue()
        // The remeasure state is created once with the value false and kept across passes. It is
        // handed to rememberMeasurePolicy together with the inner scope and the measurer.
        if (remeasureRequester === Composer.Empty) {
          remeasureRequester = RuntimeFunctions.mutableStateOf(false, RuntimeSingletons.equalityPolicy)
          composer.updateRememberedValue(remeasureRequester)
        }
        composer.endReplaceableGroup()
        // Returns a pair. The first part is the policy that measures the nested layout. The second
        // is the callback that the nested content runs when its own helpers hash changes.
        val measureResult = MeasurePolicies.rememberMeasurePolicy(innerScope, remeasureRequester as MutableValueState, measurer, composer)
        val measurePolicy = measureResult.first as MeasurePolicySpec
        val onHelpersChanged = measureResult.second as Function0<*>
        // Semantics are added on top of the constrained, clickable field modifier, using a lambda
        // that captures the same measurer as the policy.
        val semanticsModifier = SemanticsModifiers.semantics(fieldModifier, false, MeasurerLambda(measurer, 7))
        // The nested content is a kind 7 instance built with the general constructor. innerScope
        // goes to modifier, the helpers callback to onAction, fieldTextRef to items and
        // fieldIndicatorRef to payload, which is where kind 7 reads them. flag and the full
        // changedFlags are passed through unchanged.
        MultiLayouts.multiMeasureLayout(semanticsModifier, ComposableLambdas.composableLambda(composer, -819894182,
          ComposableContent(innerScope, onHelpersChanged, fieldTextRef, fieldIndicatorRef, flag, changedFlags, 7)), measurePolicy, composer, 48)
        composer.endReplaceableGroup()
        val buttonBase = Insets.insetPadding(androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f))
        composer.startReplaceableGroup(-891258768)
        // The button's block is keyed on fieldRef and built with argument 19, so the button is
        // placed relative to the field.
        val fieldRefChanged = composer.changed(fieldRef)
        var buttonBlock = composer.rememberedValue()
        if (fieldRefChanged || buttonBlock === Composer.Empty) {
          buttonBlock = AnchorBlock(fieldRef, 19)
          composer.updateRememberedValue(buttonBlock)
        }
        composer.endReplaceableGroup()
        val buttonModifier = LayoutScope.constrainAs(buttonBase, buttonRef, buttonBlock as Function1<*, *>)
        val buttonContent = SheetSlots.buttonContent
        // For the button's flags, bits 10 to 12 of changedFlags move to 13 to 15, and 0x30000 is
        // always added. For example, with 0x400, shifting left by 3 gives 0x2000, and the result
        // is 0x32000. items is the button's click callback.
        AppButtons.button(buttonModifier, 0.0f, false, null, items as Function0<*>, buttonContent, composer,
          (0xe000 and (changedFlags shl 3)) or 0x30000, 14)
        composer.endReplaceableGroup()
        if (scope.helpersHashCode != helpersHashCode) {
          (onAction as Function0<*>).invoke()
        }
      }
      // Content of kind 6's nested field: a caption text and a status indicator constrained to
      // each other. It creates no refs of its own. The text ref comes from items and the indicator
      // ref from payload.
      7 -> {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = modifier as LayoutScope
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(1378608011)
        composer.startReplaceableGroup(2122682688)
        val indicatorRef = payload as LayoutReference
        // The text block (17) is keyed on the indicator ref, and the indicator block (18) is keyed
        // on the text ref. Each of the two children is therefore placed relative to the other.
        val indicatorRefChanged = composer.changed(indicatorRef)
        var textBlock = composer.rememberedValue()
        if (indicatorRefChanged || textBlock === Composer.Empty) {
          textBlock = AnchorBlock(indicatorRef, 17)
          composer.updateRememberedValue(textBlock)
        }
        composer.endReplaceableGroup()
        val textRef = items as LayoutReference
        val textModifier = LayoutScope.constrainAs(Modifier, textRef, textBlock as Function1<*, *>)
        val text = ResourceStrings.string(composer, 2131952512)
        val textStyle = AppTypography.caption
        TextViews.text(text, textModifier, AppColors.labelColor(composer), 0L, null, null, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0,
          null, textStyle, composer, 0, 0, 65016)
        composer.startReplaceableGroup(2122700280)
        val textRefChanged = composer.changed(textRef)
        var indicatorBlock = composer.rememberedValue()
        if (textRefChanged || indicatorBlock === Composer.Empty) {
          indicatorBlock = AnchorBlock(textRef, 18)
          composer.updateRememberedValue(indicatorBlock)
        }
        composer.endReplaceableGroup()
        // Only bits 4 to 6 of changedFlags reach the indicator. For example, 0x1F4 gives 0x70.
        // flag sets the indicator's state.
        StatusIndicators.indicator(LayoutScope.constrainAs(Modifier, indicatorRef, indicatorBlock as Function1<*, *>), flag, composer, changedFlags and 0x70, 0)
        composer.endReplaceableGroup()
        if (scope.helpersHashCode != helpersHashCode) {
          (onAction as Function0<*>).invoke()
        }
      }
      // Selectable card with a border, a title text and a check image, where flag marks the
      // selected state.
      8 -> {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val scope = modifier as LayoutScope
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceableGroup(-1559986402)
        val refs = scope.createRefs().outerScope as LayoutScope
        val cardRef = refs.createRef()
        val titleRef = refs.createRef()
        val checkRef = refs.createRef()
        // The card is sized with CardDimensions.width and CardDimensions.height and positioned by
        // the fixed CardConstraints.cardBlock.
        val cardModifier = LayoutScope.constrainAs(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(Modifier,
          CardDimensions.width), CardDimensions.height), cardRef, CardConstraints.cardBlock)
        val cardShape = RoundedCorners.rounded(12)
        val cardColors = CardViews.cardColors(AppColors.cardColor(composer), 0L, composer, 0, 14)
        val borderWidth = 1f
        // A selected card uses selectedBorder. Otherwise a theme check picks borderLight or
        // borderDark. That check runs in its own group inside the else branch, so this group's
        // content differs between the selected and unselected states.
        composer.startReplaceableGroup(-1020139395)
        val borderColor: Long
        if (flag) {
          borderColor = AppColors.selectedBorder
        } else {
          composer.startReplaceableGroup(-1016865670)
          borderColor = if (!ThemeChecks.isDark(composer)) AppColors.borderLight else AppColors.borderDark
          composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        val border = Borders.stroke(borderWidth, borderColor)
        val cardContent = CardSlots.content
        // For the card's flags, bits 10 to 12 of changedFlags move to 1 to 3, and bits 13 to 15
        // move to 25 to 27. For example, with 0x2400, shifting right by 9 and masking gives 0x2,
        // and shifting left by 12 and masking gives 0x2000000, so the result is 0x2000002. items
        // is the card's click callback.
        CardViews.card(items as Function0<*>, cardModifier, false, cardShape, cardColors, null, border, null, cardContent, composer,
          ((changedFlags shr 9) and 0xe) or ((changedFlags shl 12) and 0xe000000), 164)
        composer.startReplaceableGroup(-1020133222)
        // The title block depends on both checkRef and cardRef, so a change in either rebuilds it.
        // Infix or evaluates both changed() calls.
        val refsChanged = composer.changed(checkRef) or composer.changed(cardRef)
        var titleBlock = composer.rememberedValue()
        if (refsChanged || titleBlock === Composer.Empty) {
          titleBlock = LinkedBlock(checkRef, cardRef, 26)
          composer.updateRememberedValue(titleBlock)
        }
        composer.endReplaceableGroup()
        val titleModifier = LayoutScope.constrainAs(Modifier, titleRef, titleBlock as Function1<*, *>)
        // payload holds a UiText that is resolved through the composer on each pass.
        val title = (payload as UiText).resolve(composer)
        val titleStyle = AppTypography.body
        TextViews.text(title, titleModifier, AppColors.titleColor(0.0f, composer, 1), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
          0, null, titleStyle, composer, 0, 3120, 55288)
        // The check image is always laid out, and only its alpha switches between 1 and 0. This
        // keeps the title's constraint to checkRef in place whether or not the card is selected.
        val checkAlpha = AlphaModifiers.alpha(Modifier, if (flag) 1.0f else 0.0f)
        composer.startReplaceableGroup(-1020116046)
        val cardRefChanged = composer.changed(cardRef)
        var checkBlock = composer.rememberedValue()
        if (cardRefChanged || checkBlock === Composer.Empty) {
          // The check's block is keyed on cardRef and built with argument 24, so the check is
          // placed relative to the card.
          checkBlock = AnchorBlock(cardRef, 24)
          composer.updateRememberedValue(checkBlock)
        }
        composer.endReplaceableGroup()
        val checkModifier = LayoutScope.constrainAs(checkAlpha, checkRef, checkBlock as Function1<*, *>)
        ImageViews.image(Painters.painter(composer, 2131231140), "check", checkModifier, null, null, 0.0f, null, composer, 56, 120)
        composer.endReplaceableGroup()
        if (scope.helpersHashCode != helpersHashCode) {
          (onAction as Function0<*>).invoke()
        }
      }
      // Restart lambda for FilteredRow. modifier carries the FilterOption, items the option list
      // and payload the select callback, as the kind 9 constructor sets them.
      9 -> {
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
        FilteredRowKt.FilteredRow(flag, modifier as FilterOption, items as List<*>, payload as Function1<*, *>, onAction as Function0<*>, composer, updatedFlags)
      }
      // Restart lambda for PhoneFieldStyles.fieldContent, where onAction holds the
      // PhoneFieldState. No named constructor sets kind 10, so only the general constructors
      // create it.
      10 -> {
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
        PhoneFieldStyles.fieldContent(modifier as Modifier, onAction as PhoneFieldState, items as FieldAppearance, payload as PhoneFieldCallbacks, flag, composer, updatedFlags)
      }
      else -> {
        // Any kind not matched above ends up here and calls PaymentSelectionField. Here modifier
        // is the SelectionItem, onAction a Modifier and payload the SelectionValue.
        val composer = composerArg as Composer
        val updatedFlags = RuntimeFunctions.updateChangedFlags(changedFlags or 1)
        PaymentSelectionFieldKt.PaymentSelectionField(modifier as SelectionItem, flag, onAction as Modifier, items as Function1<*, *>, payload as SelectionValue, composer, updatedFlags)
      }
    }
    return Unit
  }

  /**
   * Kind 5 for DeleteAccountInfo. The title goes into items and the details into payload, matching
   * the casts in the kind 5 branch.
   */
  constructor(modifier: Modifier, title: String, flag: Boolean, details: AccountDetails, onAction: Function0<*>, changedFlags: Int) : super(2) {
    kind = 5
    this.modifier = modifier
    items = title
    this.flag = flag
    payload = details
    this.onAction = onAction
    this.changedFlags = changedFlags
  }

  /**
   * Kind 6 sheet content. items is the button click and payload the field click, which is how the
   * kind 6 branch uses them.
   */
  constructor(scope: LayoutScope, onHelpersChanged: Function0<*>, changedFlags: Int, onButtonClick: Function0<*>, onFieldClick: Function0<*>, flag: Boolean) : super(2) {
    kind = 6
    modifier = scope
    onAction = onHelpersChanged
    this.changedFlags = changedFlags
    items = onButtonClick
    // onFieldClick may be any Function0 implementation.
    payload = onFieldClick
    this.flag = flag
  }

  /**
   * Kind 0 content. The outer composer is kept in payload, and the branch asks it whether the
   * annotated string changed. items holds the text click callback.
   */
  constructor(scope: LayoutScope, onHelpersChanged: Function0<*>, outerComposer: Composer, changedFlags: Int, flag: Boolean, onTextClick: Function0<*>) : super(2) {
    kind = 0
    modifier = scope
    onAction = onHelpersChanged
    payload = outerComposer
    this.changedFlags = changedFlags
    this.flag = flag
    items = onTextClick
  }

  /**
   * Kind 2 content. The label text goes into payload and its click callback into items.
   */
  constructor(scope: LayoutScope, onHelpersChanged: Function0<*>, flag: Boolean, label: String, onLabelClick: Function0<*>, changedFlags: Int) : super(2) {
    kind = 2
    modifier = scope
    onAction = onHelpersChanged
    this.flag = flag
    payload = label
    items = onLabelClick
    this.changedFlags = changedFlags
  }

  /**
   * Kind 8 card content. items is the card click callback and payload the title UiText.
   */
  constructor(scope: LayoutScope, onHelpersChanged: Function0<*>, flag: Boolean, onCardClick: Function0<*>, changedFlags: Int, title: UiText) : super(2) {
    kind = 8
    val cardContent = CardSlots.content
    modifier = scope
    onAction = onHelpersChanged
    this.flag = flag
    items = onCardClick
    this.changedFlags = changedFlags
    payload = title
  }

  /**
   * General constructor that takes kind directly, with onAction in second place. The kind 6 branch
   * uses it to build the nested kind 7 content. Four parameters are Any?, so a value in the wrong
   * position compiles and fails only at the cast in invoke.
   */
  constructor(modifier: Any?, onAction: Any?, items: Any?, payload: Any?, flag: Boolean, changedFlags: Int, kind: Int) : super(2) {
    this.kind = kind
    this.modifier = modifier
    this.onAction = onAction
    this.items = items
    this.payload = payload
    this.flag = flag
    this.changedFlags = changedFlags
  }

  /**
   * Second general constructor, with flag in second place and onAction third. Its argument order
   * differs from the constructor above, so a caller must match the order of whichever constructor
   * it uses.
   */
  constructor(modifier: Any?, flag: Boolean, onAction: Any?, items: Any?, payload: Any?, changedFlags: Int, kind: Int) : super(2) {
    this.kind = kind
    this.modifier = modifier
    this.flag = flag
    this.onAction = onAction
    this.items = items
    this.payload = payload
    this.changedFlags = changedFlags
  }

  /**
   * Kind 9 for FilteredRow. The option goes into modifier, the list into items and the select
   * callback into payload.
   */
  constructor(flag: Boolean, option: FilterOption, options: List<*>, onSelect: Function1<*, *>, onAction: Function0<*>, changedFlags: Int) : super(2) {
    kind = 9
    this.flag = flag
    modifier = option
    items = options
    payload = onSelect
    this.onAction = onAction
    this.changedFlags = changedFlags
  }

  /**
   * Kind 4. onAction, onPrimary, onSecondary and onTertiary go into onAction, items, modifier and
   * payload, the order in which the kind 4 branch passes them to ActionButtonGroup.
   */
  constructor(flag: Boolean, onAction: Function0<*>, onPrimary: Function0<*>, onSecondary: Function0<*>, onTertiary: Function0<*>, changedFlags: Int) : super(2) {
    kind = 4
    this.flag = flag
    this.onAction = onAction
    items = onPrimary
    modifier = onSecondary
    payload = onTertiary
    this.changedFlags = changedFlags
  }
}
