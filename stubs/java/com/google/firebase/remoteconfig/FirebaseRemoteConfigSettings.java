/*
 * Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig.java).
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Drops the interval, unlike the SDK.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
