package app.login;

import com.renlavel.gps.tracker.model.APIErrorModel;

import java.lang.annotation.Annotation;

import app.api.RetrofitClient;

import wb.c0_2;

import zd.f_2;
import zd.t_2;

public final class ApiErrorParser {
    public static final ApiErrorParser instance = new ApiErrorParser();

    private ApiErrorParser() {
    }

    /**
     * Returns null for a null response or a null body, and an empty APIErrorModel when conversion
     * throws.
     */
    public final APIErrorModel parseError(t_2<?> response) {
        // Built before the null check, so it is fetched even when the response is null.
        f_2 converter = RetrofitClient.instance.getRetrofit().h(APIErrorModel.class, new Annotation[0]);
        if (response != null) {
            try {
                c0_2 errorBody = response.d();
                if (errorBody != null) {
                    return (APIErrorModel) converter.a(errorBody);
                }
            } catch (Exception e) {
                return new APIErrorModel();
            }
        }
        return null;
    }
}
