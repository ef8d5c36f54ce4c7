/*
 * Turns a failed Retrofit response's error body into an APIErrorModel, using the converter that
 * the shared Retrofit instance supplies for that type.
 */
package app.login;

import com.renlavel.gps.tracker.model.APIErrorModel;

import java.lang.annotation.Annotation;

import app.api.RetrofitClient;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public final class ApiErrorParser {
    public static final ApiErrorParser instance = new ApiErrorParser();

    private ApiErrorParser() {
    }

    public final APIErrorModel parseError(Response<?> response) {
        Converter<ResponseBody, APIErrorModel> converter = RetrofitClient.instance.getRetrofit().responseBodyConverter(APIErrorModel.class, new Annotation[0]);
        // A null response or missing error body gives null, while a body that fails to convert
        // gives an empty APIErrorModel instead of throwing.
        if (response != null) {
            try {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    return (APIErrorModel) converter.convert(errorBody);
                }
            } catch (Exception e) {
                return new APIErrorModel();
            }
        }
        return null;
    }
}
