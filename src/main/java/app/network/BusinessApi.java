/*
 * Declares the Retrofit endpoints for business data: events, articles, reviews, profiles and
 * search. The trailing Continuation parameter on each method makes Retrofit run it as a Kotlin
 * suspend call, and each response body arrives wrapped in ApiResult.
 */
package app.network;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import app.network.bodies.BusinessReviewBody;
import app.network.bodies.FindBusinessBody;
import app.network.bodies.SearchBusinessBody;

import java.util.List;

import network.dto.ApiResult;
import network.dto.ArticlesResponse;
import network.dto.BusinessResponse;
import network.dto.EventsResponse;
import network.dto.NetworkReviewDto;
import network.dto.PlacesPagedResponse;
import network.dto.ReviewsResponse;

public interface BusinessApi {
    /**
     * Offset and limit are nullable Integers, and Retrofit leaves a query parameter out of the URL
     * when its value is null, so a null offset or limit drops that parameter from the request.
     */
    @GET("business/{id}/event")
    Object getBusinessEvents(@Path("id") String id, @Query("offset") Integer offset, @Query("limit") Integer limit, Continuation<? super ApiResult<EventsResponse>> continuation);

    @GET("business/{id}/article")
    Object getBusinessArticles(@Path("id") String id, @Query("offset") Integer offset, @Query("limit") Integer limit, Continuation<? super ApiResult<ArticlesResponse>> continuation);

    @POST("business/find")
    Object findBusinesses(@Body FindBusinessBody findBusinessBody, Continuation<? super ApiResult<List<BusinessResponse>>> continuation);

    /**
     * Looks a business up by its integer sid rather than by the string id the other paths take.
     */
    @GET("business/sid/{sid}")
    Object getBusinessBySid(@Path("sid") int sid, Continuation<? super ApiResult<BusinessResponse>> continuation);

    @GET("business/profile/{id}")
    Object getBusinessProfile(@Path("id") String id, Continuation<? super ApiResult<BusinessResponse>> continuation);

    @GET("business/{id}/review")
    Object getBusinessReviews(@Path("id") String id, @Query("offset") Integer offset, @Query("limit") Integer limit, Continuation<? super ApiResult<ReviewsResponse>> continuation);

    /**
     * Shares the path of getBusinessReviews; only the POST verb and the serialized
     * BusinessReviewBody differ, and the reply is decoded as a single NetworkReviewDto.
     */
    @POST("business/{id}/review")
    Object postBusinessReview(@Path("id") String id, @Body BusinessReviewBody businessReviewBody, Continuation<? super ApiResult<NetworkReviewDto>> continuation);

    @POST("business/search")
    Object searchBusinesses(@Body SearchBusinessBody searchBusinessBody, Continuation<? super ApiResult<PlacesPagedResponse<BusinessResponse>>> continuation);
}
