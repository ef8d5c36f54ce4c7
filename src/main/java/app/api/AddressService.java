/*
 * Builds one reverse-geocoding client when the class loads and uses it to look up an address for a
 * coordinate pair. The static initializer creates a ServiceFactory. The factory assembles an HTTP
 * client with 60-second timeouts and a Gson-backed Retrofit instance, then produces the GeocodeApi
 * proxy held in geocodeService. fetchAddress formats the coordinates into the query.
 * enqueueAddress runs the request asynchronously and tells the listener the outcome: the body when
 * it carries items, a null pair when it does not, or an ApiError wrapping the throwable when the
 * call fails.
 */
package app.api;


import com.renlavel.gps.tracker.model.AddressResponseModel;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.AddressResponseListener;
import app.errors.ApiError;
import app.login.AnalyticsLogger;
import app.login.GpsLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class AddressService {

    /**
     * The at query parameter is appended to the query already fixed in the path, so one request
     * carries both.
     */
    public interface GeocodeApi {

        @GET("revgeocode?apikey=YOUR_API_KEY&format=json")
        Call<AddressResponseModel> reverseGeocode(@Query("at") String latLng);
    }


    public static final class ServiceFactory {
        /**
         * These three static fields hold the builders and the Retrofit instance from the latest
         * buildService run, and each run overwrites them.
         */
        private static OkHttpClient.Builder httpClient;
        private static Retrofit retrofit;
        private static Retrofit.Builder retrofitBuilder;

        public static final OkHttpClient.Builder getHttpClient() {
            return httpClient;
        }

        public static final void setHttpClient(OkHttpClient.Builder client) {
            httpClient = client;
        }

        public static final Retrofit.Builder getRetrofitBuilder() {
            return retrofitBuilder;
        }

        public static final void setRetrofitBuilder(Retrofit.Builder builder) {
            retrofitBuilder = builder;
        }

        public static final Retrofit getRetrofit() {
            return retrofit;
        }

        public static final void setRetrofit(Retrofit instance) {
            retrofit = instance;
        }

        public static final HttpLoggingInterceptor getLoggingInterceptor() {
            return loggingInterceptor;
        }

        static {
            // Level NONE makes the interceptor pass every request and response through without
            // logging anything.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
            loggingInterceptor = interceptor;
        }

        private static final HttpLoggingInterceptor loggingInterceptor;

        private final <S> S buildService(Class<S> cls) {
            // A new client builder replaces any earlier one on every build, with read and connect
            // timeouts of 60 seconds each.
            setHttpClient(new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS));
            // The gps.server.url system property overrides the default base URL. A value set there
            // must end in a slash, or Retrofit rejects it when the builder is configured.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("gps.server.url", "https://revgeocode.search.hereapi.com/v1/")).addConverterFactory(GsonConverterFactory.create());
            // Throws a NullPointerException if the builder chain yielded null; the message text is
            // only diagnostic.
            Intrinsics.checkNotNullExpressionValue(builder, "Builder() //            \u2026onverterFactory.create())");
            setRetrofitBuilder(builder);
            // the logging interceptor is added only once
            if (!getHttpClient().interceptors().contains(getLoggingInterceptor())) {
                getHttpClient().addInterceptor(getLoggingInterceptor());
            }
            Retrofit.Builder retrofitBuilder = getRetrofitBuilder();
            // The client must be attached before build, or the Retrofit instance would not use
            // these timeouts or the interceptor.
            retrofitBuilder.client(getHttpClient().build());
            Retrofit builtRetrofit = getRetrofitBuilder().build();
            Intrinsics.checkNotNullExpressionValue(builtRetrofit, "builder.build()");
            setRetrofit(builtRetrofit);
            Retrofit retrofit2 = getRetrofit();
            // create returns a proxy implementing cls; no request is sent until a Call it returns
            // is enqueued.
            return retrofit2.create(cls);
        }

        private ServiceFactory() {
        }

        /**
         * The argument is ignored; this constructor only lets the enclosing class's static
         * initializer reach the private one.
         */
        public ServiceFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final <T extends AddressResponseModel> void enqueueAddress(Call<T> call, AddressResponseListener addressResponseListener, Double latitude, Double longitude) {
        // A null call means no service proxy exists, and the method returns without ever calling
        // the listener, so the caller gets no callback at all.
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<T>() {

            @Override
            public void onResponse(Call<T> responseCall, Response<T> response) {
                if (response != null && response.isSuccessful()) {
                    AddressResponseModel addressResponseModel = (AddressResponseModel) (response.body());
                    // Success needs a 2xx status, a body and a non-null items value. An empty
                    // items list still counts as success, while any missing piece falls through to
                    // the null report below.
                    if ((addressResponseModel != null ? addressResponseModel.getItems() : null) != null) {
                        AddressResponseListener resp = addressResponseListener;
                        if (resp != null) {
                            resp.onApiResponse((AddressResponseModel) (response.body()), null);
                        }
                        return;
                    }
                }
                AddressResponseListener resp = addressResponseListener;
                if (resp == null) {
                    return;
                }
                // Both values null tell the listener the request finished without a usable
                // address, which differs from the failure path, where an error is set.
                resp.onApiResponse(null, null);
            }

            @Override
            public void onFailure(Call<T> responseCall, Throwable throwable) {
                GpsLog.instance.logInfo("ttt---" + throwable);
                AddressResponseListener resp = addressResponseListener;
                if (resp == null) {
                    return;
                }
                // Network errors, timeouts and bodies that cannot be converted arrive here. The
                // throwable is wrapped with no error model.
                resp.onApiResponse(null, new ApiError(throwable, null));
            }


        });
    }

    public final void fetchAddress(Double latitude, Double longitude, AddressResponseListener addressResponseListener) {
        GpsLog.instance.logInfo("get address form addres api----");
        AnalyticsLogger.instance.logAddressMapQuest();
        GeocodeApi geocodeApi = geocodeService;
        // Concatenation uses Double.toString, so 12.5 and 77.25 become "12.5,77.25"; a null
        // coordinate becomes the text null.
        String latLng = latitude + "," + longitude;
        enqueueAddress(geocodeApi != null ? geocodeApi.reverseGeocode(latLng) : null, addressResponseListener, latitude, longitude);
    }

    static {
        ServiceFactory serviceFactory = new ServiceFactory(null);
        Companion = serviceFactory;
        // Runs once when the class loads, so every fetchAddress call shares this proxy and the
        // HTTP client it was built with.
        geocodeService = (GeocodeApi) serviceFactory.buildService(GeocodeApi.class);
    }

    public static final ServiceFactory Companion;

    private static GeocodeApi geocodeService;

}
