// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor; the app's fork is not served, and the served
// com.burhanrashid52:photoeditor:3.0.2 lacks members the app calls): the kinds of view an editor adds.
// Only what the app and this stand-in use.
package ja.burhanrashid52.photoeditor

enum class ViewType {
    TEXT, IMAGE
}
