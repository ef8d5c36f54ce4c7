/*
 * Builds a Retrofit instance over OkHttp and hands out service implementations from it. Each
 * createService call creates fresh OkHttp and Retrofit builders with 60-second read and connect
 * timeouts, a lenient Gson converter, a header-adding interceptor and a logging interceptor. It
 * then stores the built Retrofit in the static retrofit field before creating the requested
 * service. The base URL comes from the gps.server.url system property, with a built-in fallback
 * when the property is unset.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.login.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    /**
     * Replaced on every createService call, so interceptors added to it never carry over from one
     * call to the next.
     */
    private static OkHttpClient.Builder httpClientBuilder;
    /**
     * One instance shared by every client built here; its level is set to NONE before it is added,
     * so it writes nothing.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    private static Retrofit.Builder retrofitBuilder;
    /**
     * Holds the Retrofit from the most recent createService call; getRetrofit throws until the
     * first call sets it.
     */
    public static Retrofit retrofit;
    public static final RetrofitClient instance = new RetrofitClient();

    private RetrofitClient() {
    }

    public static final <S> S createService(Class<S> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        // Lenient mode makes Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the parse.
        Gson gson = new GsonBuilder().setLenient().create();
        RetrofitClient retrofitClient = instance;
        httpClientBuilder = new OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS).connectTimeout(60L, TimeUnit.SECONDS);
        // The property is read on every call, so changing it affects only services created
        // afterwards. Retrofit requires the base URL to end in a slash, otherwise baseUrl throws
        // IllegalArgumentException.
        Retrofit.Builder client = new Retrofit.Builder().baseUrl(System.getProperty("gps.server.url", "https://www.tracking-server.example/gps/")).addConverterFactory(GsonConverterFactory.create(gson));
        Intrinsics.checkNotNullExpressionValue(client, "Builder() //            \u2026rterFactory.create(gson))");
        retrofitBuilder = client;
        AuthInterceptor authInterceptor = new AuthInterceptor();
        OkHttpClient.Builder builder = httpClientBuilder;
        OkHttpClient.Builder finalClientBuilder = null;
        if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("httpClient");
            builder = null;
        }
        // Adds the auth interceptor only if this builder does not already hold it.
        if (!builder.interceptors().contains(authInterceptor)) {
            OkHttpClient.Builder authClientBuilder = httpClientBuilder;
            if (authClientBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpClient");
                authClientBuilder = null;
            }
            authClientBuilder.addInterceptor(authInterceptor);
        }
        OkHttpClient.Builder currentClientBuilder = httpClientBuilder;
        if (currentClientBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("httpClient");
            currentClientBuilder = null;
        }
        List<Interceptor> interceptors = currentClientBuilder.interceptors();
        HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptor;
        // NONE makes the interceptor pass requests and responses through without writing any log
        // output.
        if (!interceptors.contains(httpLoggingInterceptor)) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder loggingClientBuilder = httpClientBuilder;
            if (loggingClientBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpClient");
                loggingClientBuilder = null;
            }
            // Added after the auth interceptor, so it runs later in the chain and sees the request
            // with the Accept and Authorization headers already applied.
            loggingClientBuilder.addInterceptor(httpLoggingInterceptor);
        }
        Retrofit.Builder currentRetrofitBuilder = retrofitBuilder;
        if (currentRetrofitBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            currentRetrofitBuilder = null;
        }
        OkHttpClient.Builder clientBuilderToBuild = httpClientBuilder;
        if (clientBuilderToBuild == null) {
            Intrinsics.throwUninitializedPropertyAccessException("httpClient");
        } else {
            finalClientBuilder = clientBuilderToBuild;
        }
        // The OkHttpClient is built here with both interceptors; since the builder is new on every
        // call, each call yields a separate client with its own connection pool.
        currentRetrofitBuilder.client(finalClientBuilder.build());
        Retrofit.Builder retrofitBuilderToBuild = retrofitBuilder;
        if (retrofitBuilderToBuild == null) {
            Intrinsics.throwUninitializedPropertyAccessException("builder");
            retrofitBuilderToBuild = null;
        }
        Retrofit builtRetrofit = retrofitBuilderToBuild.build();
        Intrinsics.checkNotNullExpressionValue(builtRetrofit, "builder.build()");
        // Overwrites the shared field: services created earlier keep their own Retrofit, while
        // getRetrofit now returns this one.
        retrofitClient.setRetrofit(builtRetrofit);
        return retrofitClient.getRetrofit().create(serviceClass);
    }

    /**
     * Throws UninitializedPropertyAccessException while retrofit is null, that is, before the
     * first createService or setRetrofit call.
     */
    public final Retrofit getRetrofit() {
        Retrofit current = retrofit;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retrofit");
        return null;
    }

    /**
     * Rejects null before storing, so the field can only be replaced by a real instance.
     */
    public final void setRetrofit(Retrofit value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        retrofit = value;
    }

    /**
     * Rewrites every outgoing request from clients built by createService, adding headers before
     * the request continues down the chain.
     */
    private static final class AuthInterceptor implements Interceptor {
        public AuthInterceptor() {
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // addHeader appends rather than replaces, so a request that already sets Accept ends
            // up carrying two Accept headers.
            Request.Builder newBuilder = request.newBuilder().addHeader("Accept", "application/json");
            String url = request.url().toString();
            // The auth token is left off for URLs matched against "signin"
            if (!StringsKt.contains(url, "signin", false)) {
                // The token is sent as returned, with no scheme prefix added here; OkHttp's
                // addHeader throws if the value is null, which fails the call.
                newBuilder.addHeader("Authorization", AppPreferences.accessor.getAccessToken());
            }
            // Continues the chain with the rebuilt request, leaving the original request object
            // unchanged.
            return chain.proceed(newBuilder.build());
        }
    }
}
