package app.api

import com.cyvelin.cashier.model.netwrok.requests.CodeRequest
import com.cyvelin.cashier.model.netwrok.requests.PlayerId
import com.cyvelin.cashier.model.netwrok.requests.RegisterRequest
import com.cyvelin.core.data.responses.Message
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.OrderItemRequest
import requests.OrderRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

/** CashierApi against the backend stand-in, over the network stack the singleton component builds. */
class CashierApiTest {
    private val backend = BackendStandIn(0, Duration.ofDays(14))
    private var token: String? = null
    private val api: CashierApi

    init {
        System.setProperty("cashier.api.url", backend.url())
        // Built the way SingletonComponentImpl's providers 7, 8, 4, 3 and 2 build it; switch to
        // the component's cashierApiProvider once that compiles. The interceptor below adds the
        // header as app.data.AuthInterceptor does, until AuthInterceptor (it needs
        // app.preferences.AppScheduler) is in the build.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val gson = GsonBuilder().setLenient().create()
        val authInterceptor = Interceptor { chain ->
            val headers = chain.request().headers.newBuilder()
            token?.let { headers.add("authentication", it) }
            chain.proceed(chain.request().newBuilder().headers(headers.build()).build())
        }
        val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(authInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .build()
        val baseUrl = System.getProperty("cashier.api.url", "https://backend.example/").toHttpUrl()
        api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).baseUrl(baseUrl).build().create(CashierApi::class.java)
    }

    @After
    fun stop() = backend.close()

    @Test
    fun signInThenProfileStatusSyncAndBackup() = runBlocking<Unit> {
        val phone = "+201000000001"
        val auth = api.register(RegisterRequest("Front desk", phone, "robolectric")).body()!!
        assertFalse(auth.isVerified!!)
        token = auth.accessToken
        assertTrue(api.sendOtp(false).isSuccessful)
        assertTrue(api.checkOtp(CodeRequest(backend.lastCode(phone))).body()!!.isVerified!!)

        assertEquals(phone, api.getProfile().body()!!.phone)
        api.updatePlayerId(PlayerId("player-7"))
        assertEquals("player-7", backend.playerId(phone))
        val status = api.getUserStatus().body()!!
        assertEquals("DEMO" to 14, status.userStatus to status.daysLeft)

        val order = OrderRequest(3, Date(), listOf(OrderItemRequest(2, 250, "Tea")), 500)
        assertTrue(api.syncOrders(listOf(order)).isSuccessful)
        val synced = backend.orders(phone).single().asJsonObject
        assertEquals("Tea", synced["orderItems"].asJsonArray[0].asJsonObject["name"].asString)

        val file = byteArrayOf(0x53, 0x51, 0x4c, 0, 0x0d, 0x0a, 0x2d, 0x2d, 7)
        val part = MultipartBody.Part.createFormData(
            "backup_file", "cashier_database", file.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        assertTrue(api.backupRestaurants(part).isSuccessful)
        assertArrayEquals(file, backend.backup(phone))
    }

    @Test
    fun missingTokenAndWrongCodeAreRefused() = runBlocking<Unit> {
        val noToken = api.getProfile()
        assertEquals(401, noToken.code())
        assertEquals("authentication header missing", Gson().fromJson(noToken.errorBody()!!.charStream(), Message::class.java).message)

        token = api.register(RegisterRequest("Front desk", "+201000000002", "robolectric")).body()!!.accessToken
        api.sendOtp(false)
        assertEquals(422, api.checkOtp(CodeRequest("wrong")).code())
        assertEquals(403, api.getUserStatus().code())
    }
}
