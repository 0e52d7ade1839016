// Stand-in for Firebase Remote Config (firebase-config): ConfigUpdate, the payload of a real-time
// update. The app reads nothing from it, and with no server none is ever delivered.
package com.google.firebase.remoteconfig;

public final class ConfigUpdate {
    private ConfigUpdate() {
    }
}
