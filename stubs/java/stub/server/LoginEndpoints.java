/*
 * Stand-in for the tracking server's REST API: the sign-in and session endpoints the app calls on its
 * way from login to home (ApiService signIn, sendOtp, verifyOtp, saveLoginHistory, registerGcm,
 * unregisterGcm, getUserAuthorities, getClientTransporters). Answers come from the Store.
 *
 * Sign-in, as an OAuth2 password grant answers: a blank username or password answers 401
 * {"error":"unauthorized"}, a wrong one 400 {"error":"invalid_grant","error_description":"Bad
 * credentials"} (the app maps both to LOGIN_FAILED). A user without phAuth gets LoginData with a token at
 * once. A user with phAuth gets LoginData {phAuth:true, otpData} and no token; a one-time code is made
 * (as the real server would text it) and only public/otp/verification with that code issues the token.
 * public/otp/send makes a fresh code, and only for a user who has just passed the password check.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(TrackingServer s) {
        Store store = s.store();

        // 1. POST v3/signin  LoginRequestData{username,password} -> LoginData
        s.publicRoute("POST", "v3/signin", req -> {
            JsonObject body = object(req);
            String username = str(body, "username"), password = str(body, "password");
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                throw oauthError(401, "unauthorized", "Full authentication is required");
            }
            Store.User u = store.checkPassword(username, password);
            if (u == null) throw oauthError(400, "invalid_grant", "Bad credentials");
            if (u.phAuth) {
                store.markAwaitingOtp(u.username);
                sendCode(store, u);
                return Reply.ok(pendingOtp(u), "OTP sent to registered mobile number");
            }
            return Reply.ok(session(store, u), "Login successful");
        });

        // 2. POST public/otp/send  OtpRequestData{username,mobileNumber} -> LoginData (new code)
        s.publicRoute("POST", "public/otp/send", req -> {
            Store.User u = otpUser(store, req);
            sendCode(store, u);
            return Reply.ok(pendingOtp(u), "OTP sent to registered mobile number");
        });

        // 3. POST public/otp/verification  OtpRequestData{username,mobileNumber,otp} -> LoginData + token
        s.publicRoute("POST", "public/otp/verification", req -> {
            Store.User u = otpUser(store, req);
            store.consumeOtp(u.username, str(object(req), "otp"));
            return Reply.ok(session(store, u), "OTP verified");
        });

        // 4. POST rest/v3/log/history/save  LoginHistoryData -> LoginHistoryData (as kept)
        s.route("POST", "rest/v3/log/history/save", req -> {
            JsonObject body = object(req);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("username", req.user());
            entry.put("cookies", body.has("cookies") && !body.get("cookies").isJsonNull()
                    ? body.get("cookies").getAsBoolean() : null);
            entry.put("deviceModelNumber", str(body, "deviceModelNumber"));
            entry.put("deviceMobileNumber", str(body, "deviceMobileNumber"));
            store.addLoginHistory(req.user(), entry);
            return Reply.ok(entry, "Login history saved");
        });

        // 5. POST rest/v3/gcm/register  GcmRegisterData{deviceId,deviceType,gcmKey}
        s.route("POST", "rest/v3/gcm/register", req -> {
            JsonObject body = object(req);
            String deviceId = str(body, "deviceId");
            String gcmKey = str(body, "gcmKey");
            if (deviceId == null || deviceId.isEmpty()) throw new ApiException(400, "deviceId is required");
            if (gcmKey == null || gcmKey.isEmpty()) throw new ApiException(400, "gcmKey is required");
            String type = str(body, "deviceType");
            Map<String, Object> reg = new LinkedHashMap<>();
            reg.put("deviceId", deviceId);
            reg.put("deviceType", type == null ? "android" : type);
            reg.put("gcmKey", gcmKey);
            store.registerGcm(req.user(), reg);
            return Reply.ok(reg, "Device registered");
        });

        // 6. GET rest/v3/gcm/unregister?deviceId=
        s.route("GET", "rest/v3/gcm/unregister", req -> {
            boolean removed = store.unregisterGcm(req.user(), req.requireQuery("deviceId"));
            return Reply.ok(removed, removed ? "Device unregistered" : "Device was not registered");
        });

        // 7. GET rest/v3/user/authority/list -> Set<String>
        s.route("GET", "rest/v3/user/authority/list",
                req -> new LinkedHashSet<>(store.user(req.user()).authorities));

        // 8. GET rest/v3/client/transporter -> List<ClientTransporterData{clientUsername,transporterUsernames}>
        s.route("GET", "rest/v3/client/transporter", req -> {
            Store.User u = store.user(req.user());
            List<Map<String, Object>> out = new ArrayList<>();
            if ("ROLE_CLIENT".equals(u.role) || !u.transporters.isEmpty()) {
                Map<String, Object> ct = new LinkedHashMap<>();
                ct.put("clientUsername", u.username);
                ct.put("transporterUsernames", new ArrayList<>(u.transporters));
                out.add(ct);
            }
            return out;
        });
    }

    // ---- helpers

    static ApiException oauthError(int status, String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        body.put("code", status);
        body.put("message", description);
        return new ApiException(status, description, body);
    }

    /** The user named in an OTP request, who must have just passed the password check. */
    private static Store.User otpUser(Store store, Request req) {
        JsonObject body = object(req);
        Store.User u = store.user(str(body, "username"));
        if (u == null || !u.phAuth || !store.isAwaitingOtp(u.username)) {
            throw new ApiException(403, "Sign in with username and password first");
        }
        String mobile = str(body, "mobileNumber");
        if (mobile != null && !mobile.isEmpty() && !mobile.equals(u.phone)) {
            throw new ApiException(400, "Mobile number does not match the account");
        }
        return u;
    }

    private static void sendCode(Store store, Store.User u) {
        String code = store.newOtp(u.username);
        // No SMS can be sent here: the code goes to stdout (and TrackingServer.lastOtp for tests).
        System.out.println("[tracking-server] OTP for " + u.username + " (" + u.phone + "): " + code);
    }

    private static Map<String, Object> otpData(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", u.username);
        m.put("mobileNumber", u.phone);
        return m;
    }

    /** LoginData while the code is awaited: no token, no session data yet. */
    private static Map<String, Object> pendingOtp(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", u.username);
        m.put("phAuth", true);
        m.put("otpData", otpData(u));
        return m;
    }

    /** LoginData of a signed-in user with a freshly issued token. */
    private static Map<String, Object> session(Store store, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "Bearer");
        m.put("token", store.issueToken(u.username));
        m.put("username", u.username);
        m.put("phAuth", false);
        m.put("roleName", u.roleName);
        m.put("rootOwner", u.rootOwner);
        m.put("timezone", u.timezone);
        m.put("addressLanguage", u.addressLanguage);
        m.put("authorities", new LinkedHashSet<>(u.authorities));
        m.put("userClientData", u.client);
        if (u.phAuth) m.put("otpData", otpData(u));
        return m;
    }

    private static JsonObject object(Request req) {
        JsonElement e = req.json();
        if (!e.isJsonObject()) throw new ApiException(400, "JSON object expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
