// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), because that library is not served here.
package androidx.viewbinding;

import android.view.View;

/** A binding object that owns a view tree; getRoot returns the tree's top view. */
public interface ViewBinding {

    View getRoot();
}
