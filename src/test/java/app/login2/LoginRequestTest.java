package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginRequestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;
import app.errors.ErrorCode;
import app.login.AppPreferences;
import testing.StandIn;

/** The login request layer against the server stand-in, and ApiClient's error mapping. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    /** Records the one answer that each request gets. */
    static final class Answers implements ApiResponseListener, ApiResponseCallback<Object> {
        /**
         * Name of the last callback that fired; it stays null until an answer arrives, which is
         * what the waits poll for.
         */
        String kind;
        ApiResponseModel<?> model;
        ApiError error;

        /**
         * Every callback overwrites all three fields, so only the latest answer is kept.
         */
        private void set(String kind, ApiResponseModel<?> model, ApiError error) {
            this.kind = kind;
            this.model = model;
            this.error = error;
        }

        @Override public void onLoginResponse(ApiResponseModel<?> m, ApiError e) { set("login", m, e); }
        @Override public void onGcmResponse(ApiResponseModel<?> m, ApiError e) { set("gcm", m, e); }
        @Override public void onUnRegisterResponse(ApiResponseModel<?> m, ApiError e) { set("unregister", m, e); }
        @Override public void onOtpSendResponse(ApiResponseModel<?> m, ApiError e) { set("otpSend", m, e); }
        @Override public void onOtpResendResponse(ApiResponseModel<?> m, ApiError e) { set("otpResend", m, e); }
        @Override public void onLoginHistoryResponse(ApiResponseModel<?> m, ApiError e) { set("history", m, e); }
        @Override public void onResponse(ApiResponseModel<Object> m, ApiError e) { set("response", m, e); }
    }

    private final Answers answers = new Answers();

    @Before
    public void startServer() {
        StandIn.server();
    }

    private void login(String username, String password) {
        LoginRequestData data = new LoginRequestData();
        data.setUsername(username);
        data.setPassword(password);
        new LoginPresenter(answers).login(data);
        // The answer comes asynchronously, so this polls until any callback has fired, then
        // requires it to be the login one.
        StandIn.await(() -> answers.kind != null);
        assertEquals("login", answers.kind);
    }

    @Test
    public void rightPasswordSignsIn() {
        login("transporter1", "Trans@101");
        assertNull(answers.error);
        // The envelope is wildcard-typed, so the data is cast to LoginData.
        LoginData data = (LoginData) answers.model.getData();
        assertNotNull(data.getToken());
        assertFalse(data.isPhAuth());
    }

    @Test
    public void wrongPasswordIsALoginFailure() {
        login("transporter1", "wrong");
        // A rejected password gives no model, only an error carrying LOGIN_FAILED.
        assertNull(answers.model);
        assertEquals(ErrorCode.LOGIN_FAILED.getCode(), answers.error.getErrorModel().getCode());
    }

    @Test
    public void blankPasswordIsUnauthorized() {
        login("transporter1", "");
        assertEquals(ErrorCode.LOGIN_FAILED.getCode(), answers.error.getErrorModel().getCode());
        // A blank password shares that code but is told apart by the error text.
        assertEquals("unauthorized", answers.error.getErrorModel().getError());
    }

    @Test
    public void expiredTokenIsAnInvalidRefreshToken() {
        // A token the store never issued; the config request goes through a bare ApiClient with
        // the recorder as its ApiResponseCallback.
        AppPreferences.accessor.setAccessToken("no-such-token");
        ApiClient client = new ApiClient();
        client.setListener(answers);
        client.requestConfig();
        StandIn.await(() -> answers.kind != null);
        assertEquals(ErrorCode.INVALID_REFRESH_TOKEN.getCode(), answers.error.getErrorModel().getCode());
    }

    @Test
    public void networkFailureCarriesItsCause() {
        String url = System.getProperty("gps.server.url");
        // Port 1 on the loopback address refuses the connection, which forces a network failure.
        // The finally block restores the setting even if the login assertions fail.
        System.setProperty("gps.server.url", "http://127.0.0.1:1/gps/");
        try {
            login("transporter1", "Trans@101");
        } finally {
            System.setProperty("gps.server.url", url);
        }
        assertNull(answers.model);
        assertNotNull(answers.error.getCause());
        // A transport failure keeps its cause and has no server error model.
        assertNull(answers.error.getErrorModel());
        // the next sign-in builds its service from the setting again
        answers.kind = null;
        // With kind cleared beforehand, this login waits for a fresh answer rather than returning
        // on the failed one.
        login("transporter1", "Trans@101");
        // The second login succeeds, so the unreachable address was not kept.
        assertTrue(answers.error == null);
    }
}
