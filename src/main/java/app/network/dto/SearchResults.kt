package app.network.dto

import network.dto.BusinessResponse
import network.dto.PlacesPagedResponse

/** A backend call's result (Success, ApiErrorResponse or ExceptionResult), as the repositories name it. */
typealias NetworkResult<T> = network.dto.ApiResult<T>

/** One page of a places search. */
typealias SearchResponse = PlacesPagedResponse<BusinessResponse>

val SearchResponse.businesses: List<BusinessResponse> get() = items
