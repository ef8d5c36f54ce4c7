/*
 * Stands for androidx.transition's WindowIdApi14 (package-private there): a window told by its token,
 * below API 18.
 */
package app.transition;

import android.os.IBinder;

import java.util.Objects;

class TokenWindowId implements WindowIdHandle {
    private final IBinder token;

    TokenWindowId(IBinder token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TokenWindowId && Objects.equals(((TokenWindowId) o).token, token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }
}
