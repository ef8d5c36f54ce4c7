/*
 * Parses the stored client-detail JSON with Gson once, in the constructor; getUserData returns
 * that snapshot, which is null when the stored string is null.
 */
package app.login;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.UserClientData;

public final class UserClientHolder {
    @Nullable
    private UserClientData userData;

    public UserClientHolder() {
        String json = AppPreferences.accessor.getClientDetail();
        this.userData = new Gson().fromJson(json, UserClientData.class);
    }

    @Nullable
    public final UserClientData getUserData() {
        return userData;
    }
}
