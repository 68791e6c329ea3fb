// Stand-in for androidx.databinding:databinding-runtime (DataBinderMapper), because that library is not served here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout to its binding class. Each module supplies one; DataBindingUtil consults them
 * through androidx.databinding.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {

    /** A new binding for the tree rooted at view, or null when layoutId is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout inflated into several sibling roots. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout resource id for a root tag such as "layout/name_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; they are consulted as well. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
