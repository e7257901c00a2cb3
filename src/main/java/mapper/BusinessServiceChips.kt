package mapper

import app.data.config.RawText
import app.data.config.UiText
import app.model2.BusinessService

/** A dietary service's nutrition chip texts: its emoji (when it has one) and its name. */
fun BusinessService.toChipTexts(): List<UiText> = listOfNotNull(emoji.takeIf { it.isNotEmpty() }?.let { RawText(it) }, RawText(name))
