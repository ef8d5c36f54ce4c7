/*
 * Keeps the app's session data and user settings in one Android SharedPreferences file, reached
 * through a single PreferenceAccessor that is published as accessor, Companion and INSTANCE.
 * Constructing AppPreferences with a Context opens the file and stores it, with one Editor, in
 * static fields. Until that happens, every accessor call fails on those null fields. Each getter
 * reads one key with its own default, each setter queues a change on the shared Editor and commits
 * it, and clearSession drops the login-bound keys in one commit. setUserPassword stores only a
 * random salt and a salted SHA-256 hex digest.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavel.gps.tracker.model.ClientTransporterData;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppPreferences {

	/**
	 * Holds no fields and reaches the store only through the static getPreferences and getEditor,
	 * so the three public references behave identically; the private constructor leaves the outer
	 * class's instance as the only one.
	 */
	public static final class PreferenceAccessor {
		private PreferenceAccessor() {

		}

		public final String getAccessToken() {
			// setAccessToken stores the token with a "Bearer " prefix, so this returns
			// header-ready text, e.g. "Bearer abc" after setAccessToken("abc"); an absent key
			// gives an empty string.
			return String.valueOf(AppPreferences.getPreferences().getString("access_token", ""));
		}

		public final Set<String> getAnnouncementIds() {
			// Returns null when nothing has been stored, so callers must check before iterating.
			return AppPreferences.getPreferences().getStringSet("announcementsIds", null);
		}

		public final Set<String> getAuthorities() {
			return AppPreferences.getPreferences().getStringSet("authorities", null);
		}

		public final String getClientDetail() {
			// The key comes from the static clientDetailKey ("clientDetail"), the same one
			// setClientDetail writes.
			return String.valueOf(AppPreferences.getPreferences().getString(AppPreferences.getClientDetailKey(), ""));
		}

		public final List<ClientTransporterData> getClientTransporters() {
			Gson gson = new Gson();
			// anonymous subclass captures the generic list type for Gson
			Type type = new TypeToken<List<? extends ClientTransporterData>>() {}.getType();
			// Parses the JSON text written by setClientTransporter; when nothing is stored, the
			// null string makes Gson return null, and malformed text makes Gson throw.
			return gson.fromJson(AppPreferences.getPreferences().getString("clientTransporter", null), type);
		}

		public final String getDefaultActivity() {
			// Falls back to "dashboard" until setDefaultActivity is called.
			return AppPreferences.getPreferences().getString("defaultActivityValue", "dashboard");
		}

		public final boolean getDownloadExcelInXlsx() {
			return AppPreferences.getPreferences().getBoolean("downloadExcel_in_xlsx", false);
		}

		public final int getIndex() {
			// Defaults to 1 when setIndex was never called.
			return AppPreferences.getPreferences().getInt("index", 1);
		}

		public final String getImageUrl() {
			return AppPreferences.getPreferences().getString("image_url", null);
		}

		public final Map<String, String> getKeyAndOuid() {
			Gson gson = new Gson();
			// anonymous subclass captures the generic map type for Gson
			Type mapType = new TypeToken<Map<String, ? extends String>>() {}.getType();
			// A missing key falls back to "{}", giving an empty map rather than null; the stored
			// text comes verbatim from setKeyAndOuid, so it must be a JSON object with string
			// values.
			return gson.fromJson(AppPreferences.getPreferences().getString("keyAndOuid", "{}"), mapType);
		}

		public final String getLanguageKey() {
			return AppPreferences.getPreferences().getString("language_key", "en");
		}

		public final String getRole() {
			return String.valueOf(AppPreferences.getPreferences().getString(AppPreferences.getRoleKey(), ""));
		}

		public final Set<String> getSelectedClientSet() {
			return AppPreferences.getPreferences().getStringSet("selectedclientSet", null);
		}

		public final String getSelectedGeofenceData() {
			return AppPreferences.getPreferences().getString("selectedGeofenceData", "");
		}

		public final Set<String> getSelectedOuids() {
			Set<String> defaultSet = new HashSet<>();
			// Unlike the other set getters, a missing key yields a fresh empty set, so callers can
			// iterate without a null check.
			return AppPreferences.getPreferences().getStringSet("selected_ouids", defaultSet);
		}

		public final Set<String> getSelectedOuidsForFilterReport() {
			return AppPreferences.getPreferences().getStringSet("SelectedOuidsForFilterReport", null);
		}

		public final Set<String> getSelectedTransporterKeys() {
			return AppPreferences.getPreferences().getStringSet("selectedTransporterKey", null);
		}

		public final String getUserName() {
			return AppPreferences.getPreferences().getString("user_name", "none");
		}

		public final String getUserPassword() {
			// Returns the salted hex digest written by setUserPassword, not the password itself,
			// or null if none was set.
			return AppPreferences.getPreferences().getString("user_password", null);
		}

		public final String getUserTimezone() {
			// This key contains a space, as do the ones in setUserTimezone and clearSession; all
			// three must match exactly.
			return AppPreferences.getPreferences().getString("user timezone", "UTC");
		}

		public final boolean isAllClientSelected() {
			// Defaults to true, so before any choice is saved, every client counts as selected.
			return AppPreferences.getPreferences().getBoolean("isAllClientSelected", true);
		}

		public final boolean isAllTransporterSelected() {
			return AppPreferences.getPreferences().getBoolean("isAllTransporterSelected", true);
		}

		public final boolean isClustering() {
			return AppPreferences.getPreferences().getBoolean("isClustering", true);
		}

		public final boolean isLiveMapAddLine() {
			return AppPreferences.getPreferences().getBoolean("isLiveMapAddLine", true);
		}

		public final boolean isLiveMapAnimation() {
			return AppPreferences.getPreferences().getBoolean("isliveMapAnimation", true);
		}

		public final boolean isLockEnabled(String id) {
			// Keeps one flag per id: id "7" reads the key "isLockEnable7". clearSession does not
			// list these keys, so they outlive logout.
			return AppPreferences.getPreferences().getBoolean("isLockEnable" + id, false);
		}

		public final boolean isLoggedIn() {
			return AppPreferences.getPreferences().getBoolean("islogin", false);
		}

		public final boolean isNotificationEnabled() {
			return AppPreferences.getPreferences().getBoolean("isNotificationEnable", true);
		}

		public final boolean isReportFilterPersist() {
			return AppPreferences.getPreferences().getBoolean("ReportFilterPersist", false);
		}

		public final boolean isSatelliteView() {
			return AppPreferences.getPreferences().getBoolean("satellite view", false);
		}

		public final boolean isSortEnabled() {
			return AppPreferences.getPreferences().getBoolean("isSortEnable", true);
		}

		public final boolean isSoundNotificationEnabled() {
			return AppPreferences.getPreferences().getBoolean("isSoundNotiEnable", true);
		}

		public final boolean isTrafficView() {
			return AppPreferences.getPreferences().getBoolean("traffic view", false);
		}

		public final boolean isTwelveHourTimeFormat() {
			return AppPreferences.getPreferences().getBoolean("isTweleveHourTimeFormat", false);
		}

		public final boolean isVehicleNo() {
			return AppPreferences.getPreferences().getBoolean("isVehicleNo", true);
		}

		public final boolean isVibrateNotificationEnabled() {
			return AppPreferences.getPreferences().getBoolean("isVibrateNotiEnable", true);
		}

		public final boolean isVoiceNotificationEnabled() {
			return AppPreferences.getPreferences().getBoolean("isVoiceNotiEnable", false);
		}

		public final boolean isZoomInEnabled() {
			return AppPreferences.getPreferences().getBoolean("isZoomInEnable", false);
		}

		public final void setIndex(int index) {
			// The put and the commit go through the same static Editor, so splitting them across
			// two getEditor calls still commits the put.
			AppPreferences.getEditor().putInt("index", index);
			AppPreferences.getEditor().commit();
		}

		public final void setImageUrl(String imageUrl) {
			AppPreferences.getEditor().putString("image_url", imageUrl).commit();
		}

		public final void setKeyAndOuid(String keyAndOuid) {
			AppPreferences.getEditor().putString("keyAndOuid", keyAndOuid).commit();
		}

		public final void setUserName(String userName) {
			AppPreferences.getEditor().putString("user_name", userName);
			AppPreferences.getEditor().commit();
		}

		public final void setVehicleNo(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isVehicleNo", enabled).commit();
		}

		public final void clearSession() {
			// Each remove is only queued on the shared Editor, and the single commit at the end
			// applies them together. Keys not listed here, such as language_key,
			// defaultActivityValue, isClustering, the satellite and traffic view flags,
			// isSortEnable, isVehicleNo, index, image_url, FB_Token, the role and client detail
			// keys and the password salt, survive this call, so their getters still return the old
			// values afterward.
			AppPreferences.getEditor().remove("islogin");
			AppPreferences.getEditor().remove("selected_ouids");
			AppPreferences.getEditor().remove("selectedGeofenceData");
			AppPreferences.getEditor().remove("user_name");
			AppPreferences.getEditor().remove("isNotificationEnable");
			AppPreferences.getEditor().remove("access_token");
			AppPreferences.getEditor().remove("isSoundNotiEnable");
			AppPreferences.getEditor().remove("isVibrateNotiEnable");
			AppPreferences.getEditor().remove("isVoiceNotiEnable");
			AppPreferences.getEditor().remove("clientTransporter");
			AppPreferences.getEditor().remove("selectedclientSet");
			AppPreferences.getEditor().remove("isAllClientSelected");
			AppPreferences.getEditor().remove("isAllTransporterSelected");
			AppPreferences.getEditor().remove("SelectedOuidsForFilterReport");
			AppPreferences.getEditor().remove("keyAndOuid");
			AppPreferences.getEditor().remove("isLiveMapAddLine");
			AppPreferences.getEditor().remove("ReportFilterPersist");
			AppPreferences.getEditor().remove("announcementsIds");
			AppPreferences.getEditor().remove("totalVehicle");
			AppPreferences.getEditor().remove("isliveMapAnimation");
			AppPreferences.getEditor().remove("downloadExcel_in_xlsx");
			AppPreferences.getEditor().remove("user_password");
			AppPreferences.getEditor().remove("vehiclelist");
			AppPreferences.getEditor().remove("user_profile_data");
			AppPreferences.getEditor().remove("authorities");
			AppPreferences.getEditor().remove("isZoomInEnable");
			AppPreferences.getEditor().remove("isTweleveHourTimeFormat");
			AppPreferences.getEditor().remove("user timezone");
			AppPreferences.getEditor().commit();
		}

		public final void clearSelectedGeofenceData() {
			AppPreferences.getEditor().remove("selectedGeofenceData");
			AppPreferences.getEditor().commit();
		}

		public final void clearSelectedOuids() {
			AppPreferences.getEditor().remove("selected_ouids");
			AppPreferences.getEditor().commit();
		}

		public final void clearSelectedOuidsForFilterReport() {
			AppPreferences.getEditor().remove("SelectedOuidsForFilterReport").commit();
		}

		public final void setAccessToken(String token) {
			// This local is the same object that getEditor returns, so the commit on the next line
			// writes this put.
			SharedPreferences.Editor editor = AppPreferences.getEditor();
			editor.putString("access_token", "Bearer " + token);
			AppPreferences.getEditor().commit();
		}

		public final void setAllClientSelected(boolean selected) {
			AppPreferences.getEditor().putBoolean("isAllClientSelected", selected).commit();
		}

		public final void setAllTransporterSelected(boolean selected) {
			AppPreferences.getEditor().putBoolean("isAllTransporterSelected", selected).commit();
		}

		public final void setAnnouncementIds(Set<String> announcementIds) {
			AppPreferences.getEditor().putStringSet("announcementsIds", announcementIds).commit();
		}

		public final void setAuthorities(Set<String> authorities) {
			AppPreferences.getEditor().putStringSet("authorities", authorities).commit();
		}

		public final void setClientDetail(String clientDetailString) {
			// Writes under the key returned by getClientDetailKey, which is what getClientDetail
			// reads.
			AppPreferences.getEditor().putString(AppPreferences.getClientDetailKey(), clientDetailString);
			AppPreferences.getEditor().commit();
		}

		public final void setClientTransporter(String clientTransporter) {
			AppPreferences.getEditor().putString("clientTransporter", clientTransporter).commit();
		}

		public final void setClustering(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isClustering", enabled).commit();
		}

		public final void setDefaultActivity(String defaultActivity) {
			AppPreferences.getEditor().putString("defaultActivityValue", defaultActivity).commit();
		}

		public final void setDownloadExcelInXlsx(boolean enabled) {
			AppPreferences.getEditor().putBoolean("downloadExcel_in_xlsx", enabled).commit();
		}

		public final void setFbToken(String fbToken) {
			// No getter in this class reads FB_Token back, and clearSession leaves it in place.
			AppPreferences.getEditor().putString("FB_Token", fbToken);
			AppPreferences.getEditor().commit();
		}

		public final void setLanguageKey(String languageKey) {
			AppPreferences.getEditor().putString("language_key", languageKey).commit();
		}

		public final void setLiveMapAddLine(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isLiveMapAddLine", enabled).commit();
		}

		public final void setLiveMapAnimation(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isliveMapAnimation", enabled).commit();
		}

		public final void setLockEnabled(String id, boolean enabled) {
			AppPreferences.getEditor().putBoolean("isLockEnable" + id, enabled);
			AppPreferences.getEditor().commit();
		}

		public final void setLoggedIn(boolean loggedIn) {
			AppPreferences.getEditor().putBoolean("islogin", loggedIn);
			AppPreferences.getEditor().commit();
		}

		public final void setNotificationEnabled(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isNotificationEnable", enabled);
			AppPreferences.getEditor().commit();
		}

		public final void setRole(String roleString) {
			// The same shared Editor is used here, so the later commit writes this put; the key
			// comes from getRoleKey to match getRole.
			SharedPreferences.Editor editor = AppPreferences.getEditor();
			editor.putString(AppPreferences.getRoleKey(), roleString);
			AppPreferences.getEditor().commit();
		}

		public final void setReportFilterPersist(boolean enabled) {
			AppPreferences.getEditor().putBoolean("ReportFilterPersist", enabled).commit();
		}

		public final void setSatelliteView(boolean enabled) {
			AppPreferences.getEditor().putBoolean("satellite view", enabled).commit();
		}

		public final void setSelectedClientSet(Set<String> selectedClients) {
			SharedPreferences.Editor editor = AppPreferences.getEditor();
			// The removal is committed on its own first, and then the new set is put and
			// committed, so this call makes two separate writes.
			editor.remove("selectedclientSet").commit();
			AppPreferences.getEditor().putStringSet("selectedclientSet", selectedClients).commit();
		}

		public final void setSelectedGeofenceData(String selectedGeofenceData) {
			AppPreferences.getEditor().putString("selectedGeofenceData", selectedGeofenceData);
			AppPreferences.getEditor().commit();
		}

		public final void setSelectedOuids(Set<String> selectedOuids) {
			AppPreferences.getEditor().putStringSet("selected_ouids", selectedOuids);
			AppPreferences.getEditor().commit();
		}

		public final void setSelectedOuidsForFilterReport(Set<String> selectedOuids) {
			AppPreferences.getEditor().putStringSet("SelectedOuidsForFilterReport", selectedOuids);
			AppPreferences.getEditor().commit();
		}

		public final void setSelectedTransporterKeys(Set<String> transporterKeys) {
			SharedPreferences.Editor editor = AppPreferences.getEditor();
			// As in setSelectedClientSet, the old key is removed and committed first; the put on
			// the next line is committed only by the final commit.
			editor.remove("selectedTransporterKey").commit();
			AppPreferences.getEditor().putStringSet("selectedTransporterKey", transporterKeys);
			AppPreferences.getEditor().commit();
		}

		public final void setSoundNotificationEnabled(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isSoundNotiEnable", enabled).commit();
		}

		public final void setSortEnabled(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isSortEnable", enabled);
			AppPreferences.getEditor().commit();
		}

		public final void setTotalVehicle(int totalVehicle) {
			AppPreferences.getEditor().putInt("totalVehicle", totalVehicle).commit();
		}

		public final void setTrafficView(boolean enabled) {
			AppPreferences.getEditor().putBoolean("traffic view", enabled).commit();
		}

		public final void setTwelveHourTimeFormat(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isTweleveHourTimeFormat", enabled).commit();
		}

		public final void setUserPassword(String password) {
			// Only a salted hash is kept; the lock screen compares it with passwordHash of what is typed.
			byte[] salt = new byte[16];
			// The 16 random bytes become a 32-character hex salt.
			new SecureRandom().nextBytes(salt);
			// The salt must be committed before hashing, because passwordHash reads it back from
			// preferences; swapping these two lines would hash with the previous salt.
			AppPreferences.getEditor().putString("user_password_salt", hex(salt)).commit();
			AppPreferences.getEditor().putString("user_password", passwordHash(password)).commit();
		}

		/** SHA-256 of the stored salt and the password, in hex; null stays null. */
		public final String passwordHash(String password) {
			if (password == null) {
				return null;
			}
			try {
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				// The digest input is the salt's hex text as UTF-8 followed by the password bytes;
				// with no salt stored, no salt bytes are added.
				digest.update(AppPreferences.getPreferences().getString("user_password_salt", "").getBytes(StandardCharsets.UTF_8));
				// The 32-byte digest becomes 64 hex characters, the form stored under
				// user_password.
				return hex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
			} catch (NoSuchAlgorithmException e) {
				// Turned into an unchecked exception so that callers of setUserPassword and
				// passwordHash need no catch.
				throw new IllegalStateException(e);
			}
		}

		private static String hex(byte[] bytes) {
			StringBuilder text = new StringBuilder();
			for (byte b : bytes) {
				// Formatting a byte with %02x gives two lowercase digits of its unsigned value, so
				// 10 becomes "0a" and -1 becomes "ff".
				text.append(String.format("%02x", b));
			}
			return text.toString();
		}

		public final void setUserProfileData(String profileData) {
			AppPreferences.getEditor().putString("user_profile_data", profileData).commit();
		}

		public final void setUserTimezone(String timezone) {
			AppPreferences.getEditor().putString("user timezone", timezone).commit();
		}

		public final void setVibrateNotificationEnabled(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isVibrateNotiEnable", enabled).commit();
		}

		public final void setVoiceNotificationEnabled(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isVoiceNotiEnable", enabled).commit();
		}

		public final void setZoomInEnabled(boolean enabled) {
			AppPreferences.getEditor().putBoolean("isZoomInEnable", enabled);
			AppPreferences.getEditor().commit();
		}
	}

	/**
	 * This field is not final; getClientDetail and setClientDetail both read it through
	 * getClientDetailKey, so the two always use the same key.
	 */
	private static String clientDetailKey = "clientDetail";
	/**
	 * A single Editor is created in the constructor and reused by every setter, so puts queued by
	 * one call stay pending until some commit runs.
	 */
	private static SharedPreferences.Editor editor;
	/**
	 * The three public fields name this one instance, so any of them reaches the same state.
	 */
	public static final PreferenceAccessor accessor = new PreferenceAccessor();
	public static final PreferenceAccessor Companion = accessor;
	public static final PreferenceAccessor INSTANCE = accessor;
	private static String roleKey = "role";
	private static SharedPreferences preferences;

	public AppPreferences(Context context) {
		super();
		// Opens a private file named wedding_pref. A second construction replaces both static
		// fields with a new store and a fresh Editor, and any changes still uncommitted on the old
		// Editor are dropped.
		SharedPreferences sharedPreferences = context.getSharedPreferences("wedding_pref", Context.MODE_PRIVATE);
		AppPreferences.preferences = sharedPreferences;
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();
		AppPreferences.editor = prefEditor;
		prefEditor.commit();
	}

	public static final String getClientDetailKey() {
		return AppPreferences.clientDetailKey;
	}

	public static final SharedPreferences.Editor getEditor() {
		// Returns null until an AppPreferences has been constructed, which makes every setter
		// throw.
		return AppPreferences.editor;
	}

	public static final SharedPreferences getPreferences() {
		// Returns null until the constructor has run, which makes every getter throw.
		return AppPreferences.preferences;
	}

	public static final String getRoleKey() {
		// The role key is "role", used by both getRole and setRole.
		return AppPreferences.roleKey;
	}
}
