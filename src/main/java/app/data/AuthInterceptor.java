/*
 * Attaches the stored access token to each outgoing OkHttp request as an "authentication" header
 * and forwards a rebuilt copy of the request down the chain. The token is read through
 * preferencesManager on every call rather than cached in the interceptor.
 */
package app.data;

import app.preferences.AppScheduler;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.LinkedHashMap;

public final class AuthInterceptor implements Interceptor {

    public final AppScheduler preferencesManager;

    public AuthInterceptor(AppScheduler preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Headers.Builder headerBuilder = original.headers().newBuilder();

        String token = preferencesManager.orderInfo().accessToken;
        // With no stored token, the request goes on with only its original headers.
        if (token != null) {
            // add() appends, so an existing header with the same name is kept alongside this one
            // rather than replaced.
            headerBuilder.add("authentication", token);
        }

        new LinkedHashMap();
        HttpUrl url = original.url();
        String method = original.method();
        RequestBody body = original.body();
        // newBuilder() copies the original's tags into the new request.
        Request.Builder requestBuilder = original.newBuilder();
        original.headers().newBuilder();
        Headers.Builder builder = headerBuilder.build().newBuilder();
        if (url != null) {
            Headers headers = builder.build();
            // URL, method and body are carried over unchanged; only the header set is swapped for
            // the one built above.
            return chain.proceed(requestBuilder.url(url).method(method, body).headers(headers).build());
        }
        throw new IllegalStateException("url == null".toString());

    }
}
