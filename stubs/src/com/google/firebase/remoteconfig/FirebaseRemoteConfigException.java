// Stand-in for Firebase Remote Config (firebase-config): the exception handed to
// ConfigUpdateListener.onError.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
