// Stand-in for the remote config settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        /** The least time between fetches, in seconds. */
        public Builder a(long seconds) {
            // Ignores the value, unlike Firebase.
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
