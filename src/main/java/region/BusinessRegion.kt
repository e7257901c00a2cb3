package region

import app.model2.Business

/** Whether the business is in Saudi Arabia (its country code "SA"). */
fun Business.isSaudiArabia(): Boolean = countryCode.equals("SA", ignoreCase = true)
