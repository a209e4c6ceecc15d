package app.data;

import app.preferences.AppScheduler;

import collections.EmptyMap;

import http.Headers;
import http.Interceptor;
import http.Request;
import http.RequestBody;
import http.Response;
import http.Url;

import httpchain.InterceptorChain;

import httputil.HttpUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Passes every request on with the stored token in an "authentication" header. The url, method and
 * body are carried over, and the tags are copied.
 */
public final class AuthInterceptor implements Interceptor {

    public final AppScheduler preferencesManager;

    public AuthInterceptor(AppScheduler preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    @Override
    public final Response intercept(InterceptorChain chain) {
        Request original = chain.request;
        Headers.Builder headerBuilder = original.headers.newBuilder();

        String token = preferencesManager.orderInfo().accessToken;
        // With no stored token, the request keeps only its original headers.
        if (token != null) {
            headerBuilder.add("authentication", token);
        }

        new LinkedHashMap();
        Url url = original.url;
        String method = original.method;
        RequestBody body = original.body;
        Map map = original.tags;
        if (map.isEmpty()) {
            map = new LinkedHashMap();
        } else {
            map = new LinkedHashMap(map);
        }
        original.headers.newBuilder();
        Headers.Builder builder = headerBuilder.build().newBuilder();
        if (url != null) {
            Headers headers = builder.build();
            byte[] bytes = HttpUtil.BYTES;
            // An empty tag map becomes the shared EmptyMap; otherwise the new request gets its own
            // unmodifiable copy.
            Map tags = map.isEmpty() ? EmptyMap.INSTANCE : Collections.unmodifiableMap(new LinkedHashMap(map));
            return chain.proceed(new Request(url, method, headers, body, tags));
        }
        // Reached only when the original request has no url.
        throw new IllegalStateException("url == null".toString());

    }
}
