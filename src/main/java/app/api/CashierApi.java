package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.cyvelin.cashier.model.netwrok.requests.CodeRequest;
import com.cyvelin.cashier.model.netwrok.requests.PlayerId;
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest;
import com.cyvelin.cashier.model.netwrok.responses.Auth;
import com.cyvelin.cashier.model.netwrok.responses.Profile;
import com.cyvelin.cashier.model.netwrok.responses.UserStatus;
import com.cyvelin.core.data.responses.Message;

import requests.OrderRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * Cashier backend API.
 */
public interface CashierApi {

    /**
     * Register New User
     *
     * @param request RegisterRequest
     */
    @POST("auth/register")
    Object register(@Body RegisterRequest request, Continuation<? super Response<Auth>> continuation);

    /**
     * Send Player Id
     *
     * @param request PlayerId
     */
    @POST("users/player_id")
    Object updatePlayerId(@Body PlayerId request, Continuation<? super Response<Message>> continuation);

    /**
     * Request OTP Code
     *
     * @param isResend whether the code is requested again
     */
    @GET("auth/send_otp")
    Object sendOtp(@Query("is_resend") boolean isResend, Continuation<? super Response<Message>> continuation);

    /**
     * Validate Client OTP Code
     *
     * @param request CodeRequest
     */
    @POST("auth/check_otp")
    Object checkOtp(@Body CodeRequest request, Continuation<? super Response<Auth>> continuation);

    /**
     * Log Out
     */
    @GET("auth/logout")
    Object logout(Continuation<? super Response<Message>> continuation);

    /**
     * Get User Information
     */
    @GET("users/profile")
    Object getProfile(Continuation<? super Response<Profile>> continuation);

    /**
     * Send Orders To Server For Sync
     *
     * @param orders orders to sync
     */
    @POST("sync/sync_orders")
    Object syncOrders(@Body List<OrderRequest> orders, Continuation<? super Response<Message>> continuation);

    /**
     * Client Request For Premium Account
     */
    @GET("sync/request_premium")
    Object requestPremium(Continuation<? super Response<Message>> continuation);

    /**
     * Check For Premium Account
     */
    @GET("sync/check_premium")
    Object checkPremium(Continuation<? super Response<Message>> continuation);

    /**
     * Backup Restaurants
     *
     * @param restaurants multipart part carrying the backup
     */
    @Multipart
    @POST("backup/restaurants")
    Object backupRestaurants(@Part MultipartBody.Part restaurants, Continuation<? super Response<Message>> continuation);

    /**
     * Check User Status
     */
    @GET("users/user_status")
    Object getUserStatus(Continuation<? super Response<UserStatus>> continuation);

}
