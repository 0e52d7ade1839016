// Stand-in for the app's fork of the Fragmentation library (me.yokeyword:fragmentation, not served by
// the registry here): MySupportActivity is not a class of the published library; the app's
// activity/MainActivityEx.kt extends it. A thin subclass of SupportActivity.
package me.yokeyword.fragmentation;

public class MySupportActivity extends SupportActivity {
}
