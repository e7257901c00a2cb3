/*
 * Declares the Retrofit endpoints for the rest of the backend: accounts and sign-in, user data,
 * settings, orders and payment, baskets, NFC, perks, menus, timeslots, push tokens and image
 * upload. Each method's trailing Continuation makes Retrofit run it as a Kotlin suspend call. Most
 * replies come wrapped in ApiResult; fetchRaw and fetchUrl instead take a whole URL and return
 * their body type bare. Several paths are declared more than once with different parameters or
 * reply types, so the method chosen decides how the same endpoint's JSON is decoded.
 */
package app.network;


import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import app.award.NetworkOrderDto;
import app.award.OrderListResponse;
import app.network.bodies.BasketBody;
import app.network.bodies.PushTokenBody;
import app.network.bodies.ReadNfcBody;
import app.network.bodies.SearchPerkBody;
import app.network.bodies.TimeslotBody;
import app.network.bodies.UpdateUserBody;
import app.network.dto.NetworkMerchantSummaryResponse;
import app.network.menu.NetworkMenuPromotionDto;
import app.order.body.CancelOrderBody;
import app.order.body.OrderBody;

import java.util.List;
import java.util.Map;

import network.awards.NetworkAwardsResponseDto;
import network.dto.ApiError;
import network.dto.ApiPostcodeResponse;
import network.dto.ApiResult;
import network.dto.BasketResponse;
import network.dto.CashbackResponse;
import network.dto.GlobalSettingsResponse;
import network.dto.IgGeoResponse;
import network.dto.MessageResponse;
import network.dto.MsgResponse;
import network.dto.NetworkBusinessCategoryDto;
import network.dto.NetworkBusinessServiceDto;
import network.dto.NetworkBusinessSettingsDto;
import network.dto.NetworkDynamicDataDto;
import network.dto.NetworkMessageDto;
import network.dto.NetworkSessionDataDto;
import network.dto.NetworkUploadImageResponseDto;
import network.dto.NetworkUserDto;
import network.dto.NfcTokenResponse;
import network.dto.PublishableKeyResponse;
import network.dto.RedeemAwardResponse;
import network.dto.SearchPerkResponse;
import network.payment.dto.NetworkAddPaymentDto;
import network.payment.dto.NetworkPaymentBodyDto;
import network.timeslot.TimeslotItemsResponse;
import notificationdata.NetworkNotificationDto;
import unnamed.NetworkMenuDto;

public interface MainApi {
    /**
     * User-scoped reads such as awards, cashback and orders carry no user id; the user they
     * concern is not named in the request itself.
     */
    @GET("user/awards")
    Object getAwards(Continuation<? super ApiResult<NetworkAwardsResponseDto>> continuation);

    @GET("businessCategory")
    Object getBusinessCategories(Continuation<? super ApiResult<List<NetworkBusinessCategoryDto>>> continuation);

    @GET("businessService")
    Object getBusinessServices(Continuation<? super ApiResult<List<NetworkBusinessServiceDto>>> continuation);

    @GET("user/cashback")
    Object getCashback(Continuation<? super ApiResult<CashbackResponse>> continuation);

    @GET("dynamicData/{id}")
    Object getDynamicData(@Path("id") String dynamicDataId, Continuation<? super ApiResult<NetworkDynamicDataDto>> continuation);

    @GET("menuPromotion")
    Object getMenuPromotions(@Query("businessId") String businessId, @Query("merchantId") String merchantId, Continuation<? super ApiResult<List<NetworkMenuPromotionDto>>> continuation);

    @GET("beldedor")
    Object getBeldedorKey(Continuation<? super ApiResult<PublishableKeyResponse>> continuation);

    @GET("nfc/token")
    Object getNfcToken(Continuation<? super ApiResult<NfcTokenResponse>> continuation);

    /** The notification inbox of the signed-in user. The path and query are our guess: the first commit names no notification endpoint. */
    @GET("notification")
    Object getNotifications(@Query("userId") String userId, Continuation<? super ApiResult<List<NetworkNotificationDto>>> continuation);

    @GET("order/{orderId}")
    Object getOrder(@Path("orderId") String orderId, Continuation<? super ApiResult<NetworkOrderDto>> continuation);

    /**
     * archived is a primitive boolean, so it is always sent, as true or false.
     */
    @GET("user/orders")
    Object getOrders(@Query("archived") boolean archived, Continuation<? super ApiResult<OrderListResponse>> continuation);

    /**
     * getSettings, getSettingsByType and getScopedSettings all call the same setting path; they
     * differ only in which query parameters they send and whether the JSON is read as
     * NetworkBusinessSettingsDto or GlobalSettingsResponse.
     */
    @GET("setting")
    Object getSettings(@Query("merge") boolean merge, @Query("settingType") String settingType, @Query("merchant") String merchant, Continuation<? super ApiResult<NetworkBusinessSettingsDto>> continuation);

    @GET("setting")
    Object getSettingsByType(@Query("settingType") String settingType, Continuation<? super ApiResult<GlobalSettingsResponse>> continuation);

    @GET("stripe/publishableKey")
    Object getStripePublishableKey(@Query("merchantId") String merchantId, @Query("businessId") String businessId, Continuation<? super ApiResult<PublishableKeyResponse>> continuation);

    @GET("merchant/{merchantId}/summary")
    Object getMerchantSummary(@Path("merchantId") String merchantId, Continuation<? super ApiResult<NetworkMerchantSummaryResponse>> continuation);

    @GET("user/{id}")
    Object getUser(@Path("id") String id, Continuation<? super ApiResult<NetworkUserDto>> continuation);

    /**
     * Same path as getUser; here the caller supplies the Authorization header value directly for
     * this one request.
     */
    @GET("user/{id}")
    Object getUserById(@Header("Authorization") String authToken, @Path("id") String userId, Continuation<? super ApiResult<NetworkUserDto>> continuation);

    /**
     * forgotPassword and the auth calls below take the request body as a plain string map, so the
     * JSON field names are chosen by the caller rather than by a typed body class.
     */
    @PUT("auth/forgot-password")
    Object forgotPassword(@Query("appType") String appType, @Body Map<String, String> body, Continuation<? super ApiResult<NetworkMessageDto>> continuation);

    @DELETE("user/push-token")
    Object deletePushToken(Continuation<? super ApiResult<MessageResponse>> continuation);

    /** Deletes the signed-in user's own account. */
    @DELETE("user")
    Object deleteAccount(Continuation<? super ApiResult<MessageResponse>> continuation);

    /**
     * Sends no body; the reply is decoded as a session like the other sign-in calls.
     */
    @POST("auth/register-guest")
    Object registerGuest(Continuation<? super ApiResult<NetworkSessionDataDto>> continuation);

    @POST("auth/login")
    Object loginUser(@Body Map<String, String> body, Continuation<? super ApiResult<NetworkSessionDataDto>> continuation);

    @POST("auth/register")
    Object registerUser(@Body Map<String, String> body, Continuation<? super ApiResult<NetworkSessionDataDto>> continuation);

    @POST("auth/google")
    Object loginWithGoogle(@Body Map<String, String> body, Continuation<? super ApiResult<NetworkSessionDataDto>> continuation);

    @POST("auth/login/magic")
    Object loginWithMagicLink(@Query("appType") String appType, @Body Map<String, String> body, Continuation<? super ApiResult<NetworkSessionDataDto>> continuation);

    /**
     * Besides appType, this call sends an x-api-version header whose value the caller passes in;
     * its reply is a message, not a session.
     */
    @POST("auth/login/magic/send")
    Object sendMagicLink(@Query("appType") String appType, @Header("x-api-version") String apiVersion, @Body Map<String, String> body, Continuation<? super ApiResult<NetworkMessageDto>> continuation);

    @POST("basket")
    Object createBasket(@Body BasketBody basketBody, Continuation<? super ApiResult<BasketResponse>> continuation);

    /**
     * readNfcTag and redeemNfc post the same ReadNfcBody to different paths and read different
     * reply types.
     */
    @POST("nfc/read")
    Object readNfcTag(@Body ReadNfcBody readNfcBody, Continuation<? super ApiResult<MsgResponse>> continuation);

    @POST("nfc/redeem")
    Object redeemNfc(@Body ReadNfcBody readNfcBody, Continuation<? super ApiResult<RedeemAwardResponse>> continuation);

    @POST("order")
    Object createOrder(@Body OrderBody createOrderBody, Continuation<? super ApiResult<NetworkOrderDto>> continuation);

    @POST("order/{orderId}/cancel")
    Object cancelOrder(@Path("orderId") String orderId, @Body CancelOrderBody cancelOrderBody, Continuation<? super ApiResult<MessageResponse>> continuation);

    /**
     * payOrder and submitOrderPayment post the same body to the same path; the choice between them
     * only changes whether the reply is decoded as NetworkOrderDto or NetworkAddPaymentDto.
     */
    @POST("order/{orderId}/payment")
    Object payOrder(@Path("orderId") String orderId, @Body NetworkPaymentBodyDto networkPaymentBodyDto, Continuation<? super ApiResult<NetworkOrderDto>> continuation);

    @POST("order/{orderId}/payment")
    Object submitOrderPayment(@Path("orderId") String orderId, @Body NetworkPaymentBodyDto networkPaymentBodyDto, Continuation<? super ApiResult<NetworkAddPaymentDto>> continuation);

    @POST("perk/search")
    Object searchPerks(@Body SearchPerkBody searchPerkBody, Continuation<? super ApiResult<SearchPerkResponse>> continuation);

    /**
     * The code travels in the path; no body is sent.
     */
    @POST("redeem/{code}")
    Object redeemCode(@Path("code") String code, Continuation<? super ApiResult<ApiError>> continuation);

    @POST("timeslot")
    Object createTimeslot(@Body TimeslotBody timeslotBody, Continuation<? super ApiResult<TimeslotItemsResponse>> continuation);

    @POST("user/push-token")
    Object registerPushToken(@Body PushTokenBody pushTokenBody, Continuation<? super ApiResult<MessageResponse>> continuation);

    /**
     * updateProfile and updateUser both PUT to user, one with the typed UpdateUserBody and one
     * with a free string map.
     */
    @PUT("user")
    Object updateProfile(@Body UpdateUserBody updateUserBody, Continuation<? super ApiResult<NetworkUserDto>> continuation);

    @PUT("user")
    Object updateUser(@Body Map<String, String> body, Continuation<? super ApiResult<NetworkUserDto>> continuation);

    @GET
    Object fetchRaw(@Url String url, Continuation<? super IgGeoResponse> continuation);

    /**
     * Works like fetchRaw but decodes the reply as ApiPostcodeResponse.
     */
    @GET
    Object fetchUrl(@Url String url, Continuation<? super ApiPostcodeResponse> continuation);

    /**
     * Unlike the string-id paths above, the menu is addressed by an integer sid.
     */
    @GET("menu/{sid}")
    Object getMenu(@Path("sid") int sid, Continuation<? super ApiResult<List<NetworkMenuDto>>> continuation);

    @GET("setting")
    Object getScopedSettings(@Query("merge") boolean merge, @Query("settingType") String settingType, @Query("merchant") String merchant, @Query("scope") String scope, Continuation<? super ApiResult<NetworkBusinessSettingsDto>> continuation);

    /**
     * Sent as multipart form data: the unnamed image part carries its own name and headers, while
     * sizes is added as a part named sizes built from the given RequestBody.
     */
    @Multipart
    @POST("image/upload")
    Object uploadImage(@Part okhttp3.MultipartBody.Part imagePart, @Part("sizes") okhttp3.RequestBody sizesPart, Continuation<? super ApiResult<NetworkUploadImageResponseDto>> continuation);
}
