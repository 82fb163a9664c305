// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: the value of one key.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    String asString();

    boolean asBoolean();

    /** 0 = static (no value), 1 = default, 2 = remote. */
    int getSource();
}
