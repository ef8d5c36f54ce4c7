/*
 * Returns the Kotlin runtime version, or null when loading KotlinVersion fails with
 * NoClassDefFoundError.
 */
package app.libraryinfo;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class SafeVersion {

    @Nullable
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
