// Stand-in for androidx.databinding:viewbinding (not served by the registry here): the interface that
// the first commit's generated binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
