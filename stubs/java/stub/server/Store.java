/*
 * Stand-in for the tracking server's REST API: the data the server keeps. Seeded from a JSON file
 * (stubs/data/seed.json by default); every change after that lives in memory only. Methods are
 * synchronized because the HTTP server answers on several threads.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** One account as the seed file spells it. */
    public static final class User {
        public String username;
        public String password;
        /** Role constant, e.g. ROLE_TRANSPORTER, ROLE_CLIENT. */
        public String role;
        /** Role text the app gets as LoginData.roleName, e.g. TRANSPORTER, CLIENT. */
        public String roleName;
        public String phone;
        /** Whether signing in needs a one-time code sent to phone. */
        public boolean phAuth;
        public String timezone;
        public String addressLanguage;
        public String rootOwner;
        public List<String> authorities = new ArrayList<>();
        /** The client the user belongs to: UserClientData {username, email, phoneNo, imgUrl}. */
        public Map<String, Object> client;
        /** For a client: the transporters under it. */
        public List<String> transporters = new ArrayList<>();
    }

    /** A one-time code waiting to be verified. */
    static final class Otp {
        final String code;
        final long expiresAt;
        int attemptsLeft;

        Otp(String code, long expiresAt, int attempts) {
            this.code = code;
            this.expiresAt = expiresAt;
            this.attemptsLeft = attempts;
        }
    }

    static final long OTP_TTL_MS = 5 * 60 * 1000L;
    static final int OTP_ATTEMPTS = 5;
    static final long AWAIT_TTL_MS = 15 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final JsonObject seed;
    private final Path seedFile;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> username
    private final Map<String, Long> awaitingOtp = new HashMap<>();       // passed password, needs OTP -> until
    private final Map<String, Otp> otps = new HashMap<>();               // username -> pending code
    private final Map<String, String> lastOtp = new HashMap<>();         // username -> last code issued
    private final Map<String, Map<String, Map<String, Object>>> gcm = new HashMap<>(); // user -> deviceId -> reg
    private final Map<String, List<Map<String, Object>>> loginHistory = new HashMap<>();

    public Store(Path seedFile, Gson gson) throws IOException {
        this.seedFile = seedFile;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            this.seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        if (seed.has("users")) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                User u = gson.fromJson(e, User.class);
                if (u.authorities == null) u.authorities = new ArrayList<>();
                if (u.transporters == null) u.transporters = new ArrayList<>();
                users.put(u.username, u);
            }
        }
    }

    /**
     * The kept list of one kind of record, first taken from the seed section of that name (empty if
     * absent). Endpoints change it in place, holding the Store's lock.
     */
    public synchronized JsonArray collection(String name) {
        return collections.computeIfAbsent(name, k -> {
            JsonElement e = seed.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
        });
    }

    /** The records of a collection that belong to the user's vehicles (matched on their ouid). */
    public synchronized List<JsonObject> ofVehicles(String collection, String username) {
        List<String> ouids = new ArrayList<>();
        for (JsonObject v : vehiclesOf(username)) ouids.add(v.get("ouid").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("ouid") && ouids.contains(o.get("ouid").getAsString())) out.add(o);
        }
        return out;
    }

    /** The vehicles a user sees: a transporter its own, a client those of its transporters. */
    public synchronized List<JsonObject> vehiclesOf(String username) {
        User u = user(username);
        List<String> owners = new ArrayList<>();
        owners.add(username);
        if (u != null && u.transporters != null) owners.addAll(u.transporters);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : collection("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (owners.contains(v.get("transporterUsername").getAsString())) out.add(v);
        }
        return out;
    }

    /** One of the user's vehicles, named by its id, its ouid or its number (in any case); null when none is. */
    public synchronized JsonObject vehicleOf(String username, String key) {
        for (JsonObject v : vehiclesOf(username)) {
            if (key != null && (key.equals(v.get("vehicleId").getAsString()) || key.equals(v.get("ouid").getAsString())
                    || key.trim().equalsIgnoreCase(v.get("vehicleNo").getAsString()))) return v;
        }
        return null;
    }

    /** A top-level section of the seed file, for endpoints that keep other data (null if absent). */
    public synchronized JsonElement seedSection(String name) {
        JsonElement e = seed.get(name);
        return e == null ? null : e.deepCopy();
    }

    /** The bytes of a file the seed names, kept beside the seed file (e.g. a stored image). */
    public byte[] seedFile(String name) throws IOException {
        return Files.readAllBytes(seedFile.resolveSibling(name));
    }

    public synchronized User user(String username) {
        return username == null ? null : users.get(username);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user when username and password match, else null. */
    public synchronized User checkPassword(String username, String password) {
        User u = user(username);
        return u != null && u.password != null && u.password.equals(password) ? u : null;
    }

    // ---- tokens

    public synchronized String issueToken(String username) {
        if (!users.containsKey(username)) throw new IllegalArgumentException("no such user: " + username);
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), username);
        return sb.toString();
    }

    public synchronized String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    // ---- OTP

    /** The password check passed; OTP requests are accepted for a while (AWAIT_TTL_MS). */
    synchronized void markAwaitingOtp(String username) {
        awaitingOtp.put(username, System.currentTimeMillis() + AWAIT_TTL_MS);
    }

    synchronized boolean isAwaitingOtp(String username) {
        Long until = awaitingOtp.get(username);
        return until != null && System.currentTimeMillis() <= until;
    }

    /** Makes and keeps a new 6-digit code for the user, replacing any earlier one. */
    synchronized String newOtp(String username) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(username, new Otp(code, System.currentTimeMillis() + OTP_TTL_MS, OTP_ATTEMPTS));
        lastOtp.put(username, code);
        return code;
    }

    /** Checks a code; on success it is used up. Throws 400 on a wrong, expired or missing code. */
    synchronized void consumeOtp(String username, String code) {
        Otp otp = otps.get(username);
        if (otp == null) throw new ApiException(400, "No OTP pending; request a new one");
        if (System.currentTimeMillis() > otp.expiresAt) {
            otps.remove(username);
            throw new ApiException(400, "OTP expired; request a new one");
        }
        if (code == null || !otp.code.equals(code.trim())) {
            if (--otp.attemptsLeft <= 0) otps.remove(username);
            throw new ApiException(400, "Invalid OTP");
        }
        otps.remove(username);
        awaitingOtp.remove(username);
    }

    public synchronized String lastOtp(String username) {
        return lastOtp.get(username);
    }

    // ---- push registrations and login history

    synchronized void registerGcm(String username, Map<String, Object> registration) {
        gcm.computeIfAbsent(username, k -> new LinkedHashMap<>())
                .put((String) registration.get("deviceId"), registration);
    }

    synchronized boolean unregisterGcm(String username, String deviceId) {
        Map<String, Map<String, Object>> m = gcm.get(username);
        return m != null && m.remove(deviceId) != null;
    }

    /** deviceId -> gcmKey for the user. */
    public synchronized Map<String, String> gcmKeys(String username) {
        Map<String, String> out = new LinkedHashMap<>();
        Map<String, Map<String, Object>> m = gcm.get(username);
        if (m != null) m.forEach((id, reg) -> out.put(id, (String) reg.get("gcmKey")));
        return out;
    }

    synchronized void addLoginHistory(String username, Map<String, Object> entry) {
        loginHistory.computeIfAbsent(username, k -> new ArrayList<>()).add(entry);
    }

    public synchronized List<Map<String, Object>> loginHistory(String username) {
        List<Map<String, Object>> l = loginHistory.get(username);
        return l == null ? Collections.emptyList() : new ArrayList<>(l);
    }
}
