// Stand-in for the remote config service: a fetch reads the values from the properties file
// that the system property remoteconfig.file names.
package com.google.firebase.remoteconfig;

import c.b.a.b.f.h;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private final Properties values = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The file is read on every fetch, so the fetch interval has nothing to hold back. */
    public void a(FirebaseRemoteConfigSettings settings) {
    }

    /** Fetches and activates the values; an unreadable file fails the task. */
    public synchronized h<Boolean> c() {
        Properties fetched = new Properties();
        // Reads the file synchronously, so the task is done on return, unlike a network fetch.
        try (InputStream in = new FileInputStream(System.getProperty("remoteconfig.file", ""))) {
            fetched.load(in);
        } catch (IOException e) {
            return new h<>(false);
        }
        // A failed read returns earlier, keeping the old values.
        values.clear();
        values.putAll(fetched);
        return new h<>(true);
    }

    /** The value, or "" when absent. */
    public synchronized String a(String key) {
        return values.getProperty(key, "");
    }
}
