/*
 * A deep link result that carries the resolved link record together with the id it was fetched by.
 */
package app.deeplink

import app.model2.DynamicData

data class GetDynamicData(
    val id: String,
    val data: DynamicData
): DeepLinkResult
