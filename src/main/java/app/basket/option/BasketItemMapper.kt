/*
 * Maps two upstream values into UI data, chosen by mode. Mode 0 takes a Food and the selected
 * entries and builds, for each option category, a heading followed by one OptionData per option
 * with its type, border, quantity and price label. It then returns these with the food price plus
 * the cost of the selected options, wrapped in U. Other modes resolve a sort order and build a
 * search summary through CompositeHelper.
 */
package app.basket.option

import app.cart.ui.Heading
import app.cart.ui.OptionData
import app.cart.ui.OptionType
import app.data.config.ResourceText
import app.menu.Food
import app.menu2.CompositeHelper
import app.sort.ActiveSortOption
import borders.Alignment2
import com.jalbenia.tech.R
import domain.units.DefaultDistance
import java.util.Locale
import util.HashUtils

class BasketItemMapper(
  private val mode: Int,
  private val viewModel: Any,
  private val currencyCode: Any?,
) : suspend (Any?, Any?) -> Any {
  /**
   * Arguments arrive untyped and are cast according to mode, so a value of the wrong kind fails at
   * the cast.
   */
  override suspend operator fun invoke(arg1: Any?, arg2: Any?): Any =
    when (mode) {
      0 -> mapFood(arg1 as Food?, arg2 as List<ParsedKeyException>)
      else -> buildSummary(arg1 as List<ParsedKeyException>, arg2 as ActiveSortOption?)
    }

  private fun mapFood(upstream: Food?, selectedItems: List<ParsedKeyException>): U {
    // A null food yields no categories, so the result is an empty option list and a total of zero.
    val categories = (upstream?.optionCategories ?: emptyList())
    val basketCurrency = currencyCode as String

    var extraCost = 0
    val orderItemOptions = mutableListOf<Any>()

    categories.forEach { category ->
      val requiredCount = category.max
      val minCount = category.min

      // For example, min 1 with max 1 gives the pick_one text, while min 0 with max 3 gives the
      // choice text with 3.
      val headingText =
        if (minCount == 1 && requiredCount == 1) ResourceText(R.string.pick_one)
        else ResourceText(R.string.choice, requiredCount.toString())

      orderItemOptions.add(
        Heading(
          category.id,
          category.title,
          headingText,
        )
      )
      val optionSize = category.options.size
      category.options.forEachIndexed { optionIndex, dto ->
        val minOption = dto.min
        // Check is tested first and needs both an optional category and an optional option with
        // max 1. Otherwise a category with min 1 and max 1 gives Radio, and anything else gives
        // Amount.
        val type =
          if (minCount == 0 && minOption == 0 && dto.max == 1) OptionType.Check
          else if (minCount == 1 && requiredCount == 1) OptionType.Radio else OptionType.Amount
        var qty = selectedItems.count { it.optionId == dto.id }
        // the first radio option counts as selected while nothing in its category is
        if (minCount > 0 && type == OptionType.Radio && optionIndex == 0) {
          val categoryCount = selectedItems.count { it.categoryName == category.id }
          if (categoryCount == 0) {
            qty = 1
          }
        }

        // add this option's price * qty to the extra cost if it's selected
        val price = dto.price
        // Example: an option priced 150 with qty 2 adds 300 to extraCost.
        if (qty > 0) {
          extraCost += price * qty
        }

        // Options priced zero or below get no label. With an empty currency, a priced option still
        // gets a bare "+ " prefix.
        val pricePrefix =
          if (price <= 0) {
            ""
          } else {
            val priceLabel =
              if (basketCurrency.isEmpty()) {
                ""
              } else {
                val format = HashUtils.numberFormat(Locale.US, true, 2, 2)
                format.format(
                  HashUtils.formatAmount(
                    basketCurrency,
                    format,
                    price.toDouble(),
                    100.0,
                  )
                )
              }
            "+ ${priceLabel}"
          }

        // A single option takes the whole border. Otherwise three options give Top, Center and
        // Bottom.
        val borderType =
          if (optionSize == 1) {
            Alignment2.Occupy
          } else {
            when (optionIndex) {
              0 -> Alignment2.Top
              optionSize - 1 -> Alignment2.Bottom
              else -> Alignment2.Center
            }
          }
        orderItemOptions.add(
          OptionData(
            id = dto.id,
            parentId = dto.optionsCategoryId,
            name = dto.title,
            price = dto.price,
            priceText = pricePrefix,
            borderType = borderType,
            type = type,
            min = dto.min,
            max = dto.max,
            parentMax = category.max,
            quantity = qty,
          )
        )
      }
    }
    // Example: a food priced 1000 with extras worth 300 gives 1300.
    val totalAndCost = (upstream?.price ?: 0) + extraCost
    return U(upstream, orderItemOptions, totalAndCost)
  }

  private fun buildSummary(search: List<ParsedKeyException>, active: ActiveSortOption?): Any {
    // When no matching item is found, DefaultDistance.distance is used as the sort.
    val order = CompositeHelper.findMatchingItem(active) ?: DefaultDistance.distance

    return CompositeHelper.buildSearchSummary(
      searchParameters = search,
      currentSort = order,
    )
  }
}
