// Stand-in for androidx.viewbinding:viewbinding (ViewBindings), because that library is not served here.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper used by view-binding classes. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds a view with the given id among the descendants of rootView, not rootView itself.
     * Returns null when rootView has no children or no descendant carries the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
