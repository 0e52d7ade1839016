// Stand-in for Firebase (firebase-common-ktx): the `Firebase` entry object that the Kotlin
// extensions (Firebase.analytics) hang off. Written from the app's call sites only.
package com.google.firebase.ktx

/** Receiver for the Firebase Kotlin extensions; carries no state of its own. */
object Firebase
