/*
 * Renders one item of a pager or lazy list, choosing what to draw by variant and reading the
 * element of items at the index passed in. Variants 0 and 2 to 5 are pager pages that ignore the
 * incoming flags and draw an onboarding page, card, remote image, program section or article.
 * Variants 1, 6 and 7 are lazy-list items that first merge changed bits for the item scope and
 * index and skip recomposition when the merged value allows it. Variant 1 also emits its own
 * column node around a stat row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import app.ui3.ResourceLoader
import articles.Article
import cardmodels.CardModel
import cards.CardWidgets
import composeruntime.ComposerUtils
import composeruntime.DefaultComposer
import composeruntime.isSkipping
import composeruntime.skipGroup
import composeruntime.startGroup
import composeruntime.endGroup
import composeruntime.changedInt
import composeruntime.compoundKey
import composeruntime.currentLocals
import composeruntime.startNode
import composeruntime.GroupHelpers
import composeruntime.UpdaterScope
import content.ContentHelpers
import corners.CornerPosition
import faq.FaqEntry
import faqui.FaqWidgets
import functions.FourArgFunction
import graphics.ShapeValues
import headers.HeaderWidgets
import imagecards.ArticleCards
import imagecards.ImagePlaceholders
import images.ImageWidgets
import keys.KeyUpdates
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import layoutcore.LayoutMaterializer
import layoutcore.ScaleModes
import layoutsupport.Arrangements
import layoutsupport.ColumnPolicies
import listutils.ListHelpers
import nodes.NodeHooks
import onboardingui.CursorUtil
import pager.PagerItemScope
import programs.ProgramItem
import resources.TextResources
import shapes.CornerShapes
import statrows.StatRows
import stats.StatItem
import stats.StatKind
import styles.CardStyle
import texts.TextRows
import theme.ThemeColors
import uibase.AlignmentValues
import uibase.BaseModifier
import widgets.FeatureWidgets
import widgets.Spacers

/**
 * Item content for pagers and lazy lists; [variant] selects the kind of item rendered from [items].
 */
class PagerPageContent(val variant: Int, val items: List<*>) : Lambda<Any?>(4), FourArgFunction<Any?, Any?, Any?, Any?, Any?> {

    /**
     * This constructor always produces variant 8, which falls into the last branch, and it does
     * not store the function argument.
     */
    constructor(list: List<*>, function: Function1<Any?, Any?>) : this(8, list)

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                o as PagerItemScope
                val page = (o1 as Number).toInt()
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // The page must be a valid index into items and hold an OnboardingStep; otherwise
                // indexing or the cast throws.
                val step = items[page] as OnboardingStep
                // Image, title and description are resolved from the step's resource ids on each
                // composition.
                CursorUtil.OnboardingPage(
                    null,
                    ResourceLoader.imageResource(composer, step.imageRes),
                    TextResources.textResource(composer, step.titleRes),
                    TextResources.textResource(composer, step.descriptionRes),
                    composer,
                    64
                )
                return Unit
            }
            1 -> {
                // The lazy item scope is used only for the changed check below.
                val itemScope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changedBits = (o3 as Number).toInt()
                // When the scope bits of changedBits are 0, the composer is asked whether
                // itemScope changed, which adds 4 if it did and 2 if not; otherwise the caller's
                // bits are kept.
                val flags = if ((changedBits and 0xe) == 0) {
                    (if ((composer as DefaultComposer).changed(itemScope)) 4 else 2) or changedBits
                } else {
                    changedBits
                }
                // The index bits are filled in the same way with 32 or 16. The group is skipped
                // only when the merged value masked with 0x2db is 146 and the composer is
                // skipping. For example, changedBits 128 with an unchanged scope and index gives
                // 128|2|16 = 146 and can skip, while changedBits 0 gives 18 and always recomposes.
                if (((if ((changedBits and 0x70) == 0) flags or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16) else flags) and 0x2db) == 146 &&
                    (composer as DefaultComposer).isSkipping()
                ) {
                    (composer as DefaultComposer).skipGroup()
                } else {
                    // Each item must be a StatItem; its kind picks the shape here and whether a
                    // header is drawn below.
                    val item = items[index] as StatItem
                    val composerImpl = composer as DefaultComposer
                    composerImpl.startGroup(1586783632)
                    val base = BaseModifier.instance
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val horizontalPadding = 16f
                    // The item is full width with a horizontal padding of 16f, and the same value
                    // is reused for the stat row below.
                    val padded = androidx.compose.foundation.layout.a_2.m(fullWidth, horizontalPadding, 0.0f, 2)
                    val kind = item.kind
                    val total = StatKind.Total
                    // Total items get a shape rounded at the bottom, and all other items a center
                    // shape; both use the surface color.
                    val background = androidx.compose.foundation.a_2.b(
                        CornerShapes.roundedBy(padded, if (kind == total) CornerPosition.Bottom else CornerPosition.Center, ThemeColors.surfaceColor(composerImpl)),
                        ThemeColors.surfaceColor(composerImpl),
                        ShapeValues.defaultShape
                    )
                    composerImpl.startGroup(-483455358)
                    // The column measure rule is built from a top arrangement and the column
                    // alignment, and is written into the node below.
                    val measureRule = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentValues.columnAlignment, composerImpl)
                    composerImpl.startGroup(-1323940314)
                    val compoundKey = composerImpl.compoundKey
                    val locals = composerImpl.currentLocals()
                    val nodeCreator = NodeHooks.createNode
                    val content = LayoutMaterializer.materialize(background)
                    // While inserting, a new node is created; otherwise the node already at this
                    // position is reused.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeCreator)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and the current composition locals are written into the
                    // node on every pass.
                    ComposerUtils.applyUpdate(composerImpl, measureRule, NodeHooks.setMeasurePolicy)
                    ComposerUtils.applyUpdate(composerImpl, locals, NodeHooks.setLocals)
                    val setKey = NodeHooks.setCompositeKey
                    // The composite key is written only on insert or when the remembered key
                    // differs from the current one.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                        KeyUpdates.updateKey(compoundKey, composerImpl, compoundKey, setKey)
                    }
                    ContentHelpers.runContent(0, content, UpdaterScope(composerImpl), composerImpl, 2058660585)
                    composerImpl.startGroup(-25602821)
                    // Only the first item gets top space: two 12f spacers, 24f in total.
                    if (index == 0) {
                        Spacers.VerticalSpace(12f, composerImpl, 6)
                        Spacers.VerticalSpace(12f, composerImpl, 6)
                    }
                    composerImpl.endGroup(false)
                    composerImpl.startGroup(-25595066)
                    // A total item gets a header and an 8f spacer above its row.
                    if (item.kind == total) {
                        HeaderWidgets.TotalHeader(null, composerImpl, 0)
                        Spacers.VerticalSpace(8f, composerImpl, 6)
                    }
                    composerImpl.endGroup(false)
                    // The stat row uses the same 16f horizontal padding, and a 16f spacer follows
                    // every item.
                    StatRows.StatRow(androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, 0.0f, 2), item, 0.0f, 0.0f, composerImpl, 6, 12)
                    Spacers.VerticalSpace(16f, composerImpl, 6)
                    // These closing calls pair with the groups and node opened above and must stay
                    // matched with them.
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(true)
                    GroupHelpers.endGroups(composerImpl, false, false, false)
                }
                return Unit
            }
            2 -> {
                o as PagerItemScope
                val page = (o1 as Number).toInt()
                val composer = o2 as Composer
                (o3 as Number).toInt()
                CardWidgets.Card(null, items[page] as CardModel, CardStyle.defaultStyle, composer, 0, 1)
                return Unit
            }
            3 -> {
                o as PagerItemScope
                val page = (o1 as Number).toInt()
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // elementOrNull is used, so an index past the end yields null, which is replaced
                // by an empty string before the image request.
                val url = ListHelpers.elementOrNull(page, items) as String?
                val source = url ?: ""
                val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                val scale = ScaleModes.defaultScale
                ImageWidgets.RemoteImage(fillModifier, source, false, null, null, ImagePlaceholders.loading, ImagePlaceholders.failure, scale, composer, 14352390, 28)
                return Unit
            }
            4 -> {
                o as PagerItemScope
                val page = (o1 as Number).toInt()
                val composer = o2 as Composer
                (o3 as Number).toInt()
                val program = items[page] as ProgramItem
                FeatureWidgets.ProgramSection(
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.t(BaseModifier.instance), 0.0f, 16f, 0.0f, 0.0f, 13),
                    program,
                    composer,
                    6
                )
                return Unit
            }
            5 -> {
                o as PagerItemScope
                val page = (o1 as Number).toInt()
                val composer = o2 as Composer
                (o3 as Number).toInt()
                // The element at page must be an Article or the cast throws.
                ArticleCards.ArticleCard(null, items[page] as Article, composer, 0)
                return Unit
            }
            6 -> {
                val itemScope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changedBits = (o3 as Number).toInt()
                val flags = if ((changedBits and 0xe) == 0) {
                    (if ((composer as DefaultComposer).changed(itemScope)) 4 else 2) or changedBits
                } else {
                    changedBits
                }
                // Same changed-flag merge and skip test as variant 1, with 146 after masking as
                // the only skippable value.
                if (((if ((changedBits and 0x70) == 0) flags or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16) else flags) and 0x2db) == 146 &&
                    (composer as DefaultComposer).isSkipping()
                ) {
                    (composer as DefaultComposer).skipGroup()
                } else {
                    // Each item must be a String, shown as bullet text.
                    val text = items[index] as String
                    val composerImpl = composer as DefaultComposer
                    composerImpl.startGroup(1905788659)
                    TextRows.BulletText(text, composerImpl, 0)
                    composerImpl.endGroup(false)
                }
                return Unit
            }
            7 -> {
                val itemScope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changedBits = (o3 as Number).toInt()
                val flags = if ((changedBits and 0xe) == 0) {
                    (if ((composer as DefaultComposer).changed(itemScope)) 4 else 2) or changedBits
                } else {
                    changedBits
                }
                if (((if ((changedBits and 0x70) == 0) flags or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16) else flags) and 0x2db) == 146 &&
                    (composer as DefaultComposer).isSkipping()
                ) {
                    (composer as DefaultComposer).skipGroup()
                } else {
                    // Each item must be a FaqEntry; its question and answer are passed separately.
                    val entry = items[index] as FaqEntry
                    val composerImpl = composer as DefaultComposer
                    composerImpl.startGroup(-2009556734)
                    FaqWidgets.FaqItem(entry.question, entry.answer, composerImpl, 0)
                    composerImpl.endGroup(false)
                }
                return Unit
            }
            else -> {
                val itemScope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changedBits = (o3 as Number).toInt()
                val flags = if ((changedBits and 0xe) == 0) {
                    (if ((composer as DefaultComposer).changed(itemScope)) 4 else 2) or changedBits
                } else {
                    changedBits
                }
                // Uses the same merged-flag test as variants 1, 6 and 7 before the item is read.
                if (((if ((changedBits and 0x70) == 0) flags or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16) else flags) and 0x2db) == 146) {
                    val composerImpl = composer as DefaultComposer
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipGroup()
                        return Unit
                    }
                }
                if (items[index] == null) {
                    (composer as DefaultComposer).startGroup(-44802681)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }
}
