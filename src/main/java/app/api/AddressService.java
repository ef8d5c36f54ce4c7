package app.api;

import be.f_2;
import be.t_2;

import com.renlavel.gps.tracker.model.AddressResponseModel;

import java.util.concurrent.TimeUnit;

import jb.DefaultConstructorMarker;
import jb.Intrinsics;

import app.callbacks.AddressResponseListener;
import app.errors.ApiError;
import app.login.AnalyticsLogger;
import app.login.GpsLog;

import wb.x_2;

import zd.u_2;

/**
 * Reverse-geocodes a coordinate pair and reports the result through an AddressResponseListener.
 * The service is built once, when the class is initialised, and every lookup reuses it.
 */
public final class AddressService {

    public interface GeocodeApi {

        @f_2("revgeocode?apikey=YOUR_API_KEY&format=json")
        zd.b_2<AddressResponseModel> reverseGeocode(@t_2("at") String latLng);
    }


    public static final class ServiceFactory {
        private static x_2.a_2 httpClient;
        private static u_2 retrofit;
        private static u_2.b_2 retrofitBuilder;

        public static final x_2.a_2 getHttpClient() {
            return httpClient;
        }

        public static final void setHttpClient(x_2.a_2 client) {
            httpClient = client;
        }

        public static final u_2.b_2 getRetrofitBuilder() {
            return retrofitBuilder;
        }

        public static final void setRetrofitBuilder(u_2.b_2 builder) {
            retrofitBuilder = builder;
        }

        public static final u_2 getRetrofit() {
            return retrofit;
        }

        public static final void setRetrofit(u_2 instance) {
            retrofit = instance;
        }

        public static final ic.a_2 getLoggingInterceptor() {
            return loggingInterceptor;
        }

        static {
            // This runs before the declaration of loggingInterceptor below. That declaration must
            // stay without an initializer, or it would reset the value set here.
            ic.a_2 interceptor = new ic.a_2(null, 1, null).e(ic.a_2.a_3.BODY);
            loggingInterceptor = interceptor;
        }

        private static final ic.a_2 loggingInterceptor;

        /**
         * Every call replaces all three static fields with new instances, so the getters always
         * return what the latest build produced.
         */
        private final <S> S buildService(Class<S> cls) {
            setHttpClient(new x_2.a_2().J(60, TimeUnit.SECONDS).d(60, TimeUnit.SECONDS));
            u_2.b_2 builder = new u_2.b_2().b("https://revgeocode.search.hereapi.com/v1/").a(ae.a_2.f());
            Intrinsics.g(builder, "Builder() //            \u2026onverterFactory.create())");
            setRetrofitBuilder(builder);
            // the logging interceptor is added only once
            if (!getHttpClient().I().contains(getLoggingInterceptor())) {
                getHttpClient().a(getLoggingInterceptor());
            }
            u_2.b_2 retrofitBuilder = getRetrofitBuilder();
            retrofitBuilder.f(getHttpClient().b());
            u_2 builtRetrofit = getRetrofitBuilder().d();
            Intrinsics.g(builtRetrofit, "builder.build()");
            setRetrofit(builtRetrofit);
            u_2 retrofit2 = getRetrofit();
            return retrofit2.b(cls);
        }

        private ServiceFactory() {
        }

        public ServiceFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The listener gets exactly one outcome. It receives (model, null) when the body and its items
     * are present, (null, null) for any other completed response, and (null, ApiError) on failure.
     * When call is null nothing is enqueued and the listener is never called.
     */
    public final <T extends AddressResponseModel> void enqueueAddress(zd.b_2<T> call, AddressResponseListener addressResponseListener, Double latitude, Double longitude) {
        if (call == null) {
            return;
        }
        call.J(new zd.d_2<T>() {

            @Override
            public void b(zd.b_2<T> responseCall, zd.t_2<T> response) {
                if (response != null && response.e()) {
                    AddressResponseModel addressResponseModel = (AddressResponseModel) (response.a());
                    if ((addressResponseModel != null ? addressResponseModel.getItems() : null) != null) {
                        AddressResponseListener resp = addressResponseListener;
                        if (resp != null) {
                            resp.onApiResponse((AddressResponseModel) (response.a()), null);
                        }
                        return;
                    }
                }
                // Reached for an unsuccessful status, a null body, or a body whose items are null.
                // None of these carry an error object.
                AddressResponseListener resp = addressResponseListener;
                if (resp == null) {
                    return;
                }
                resp.onApiResponse(null, null);
            }

            @Override
            public void a(zd.b_2<T> responseCall, Throwable throwable) {
                GpsLog.instance.logInfo("ttt---" + throwable);
                AddressResponseListener resp = addressResponseListener;
                if (resp == null) {
                    return;
                }
                resp.onApiResponse(null, new ApiError(throwable, null));
            }


        });
    }

    public final void fetchAddress(Double latitude, Double longitude, AddressResponseListener addressResponseListener) {
        GpsLog.instance.logInfo("get address form addres api----");
        AnalyticsLogger.instance.logAddressMapQuest();
        GeocodeApi geocodeApi = geocodeService;
        // A null coordinate is concatenated as the text "null". For example, 28.61 and 77.2 give
        // "28.61,77.2", but a null latitude gives "null,77.2".
        String latLng = latitude + "," + longitude;
        // If geocodeService is null, a null call is passed on and the listener hears nothing.
        enqueueAddress(geocodeApi != null ? geocodeApi.reverseGeocode(latLng) : null, addressResponseListener, latitude, longitude);
    }

    static {
        // Static blocks and field initializers run in textual order. The two fields below have no
        // initializers, so the values assigned here survive; adding "= null" to geocodeService
        // would wipe the built service.
        ServiceFactory serviceFactory = new ServiceFactory(null);
        Companion = serviceFactory;
        geocodeService = (GeocodeApi) serviceFactory.buildService(GeocodeApi.class);
    }

    public static final ServiceFactory Companion;

    private static GeocodeApi geocodeService;

}
