// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), because that library is not served here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the kept binding classes. It finds the tagged views of a layout (mapBindings), watches
 * the Observables a binding reads (updateRegistration) and runs executeBindings on the main
 * thread after a change (requestRebind).
 *
 * Layouts here are plain view trees: the root's tag is "layout/&lt;name&gt;_0", bound views are
 * tagged "binding_N", other wanted views are found by id, and an included layout is a subtree
 * whose root is tagged "layout/&lt;included name&gt;_0".
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /**
     * Keyed-tag slot where a root view keeps its binding. Package id 0x7e belongs to no resource
     * table here (the app uses 0x7f, the framework 0x01), so it cannot clash with a real id.
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0001;

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler sMainHandler;

    private final View mRoot;
    private final FieldListener[] mLocalFieldListeners;

    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private StartObserver mStartObserver;

    private boolean mRebindPosted;
    private boolean mRebindWaitsForStart;
    private boolean mExecuting;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mRebindPosted = false;
            }
            if (mContainingBinding != null) {
                // Posted before this binding was contained: the container decides when to run.
                mContainingBinding.requestRebind();
                return;
            }
            if (!isOwnerStarted()) {
                // Runs again when the lifecycle owner reaches STARTED.
                mRebindWaitsForStart = true;
                return;
            }
            executePendingBindings();
        }
    };

    /** bindingComponent is not kept: this project's adapters are all static. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldListeners = new FieldListener[localFieldCount];
    }

    // ---- abstract surface of every generated binding ------------------------------------------

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---- public API ---------------------------------------------------------------------------

    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Rebinding waits while owner is below STARTED and catches up when it gets there. Null removes
     * that wait.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        mStartObserver = null;
        if (lifecycleOwner != null) {
            mStartObserver = new StartObserver(this);
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        if (mRebindWaitsForStart) {
            // Still waiting after the change (e.g. owner removed): try again under the new owner.
            mRebindWaitsForStart = false;
            requestRebind();
        }
    }

    /** Runs the pending bindings now (the outermost containing binding's, with its children). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    // ---- used by the generated classes --------------------------------------------------------

    /** Schedules executePendingBindings on the main looper; repeated calls collapse into one. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        mainHandler().post(mRebindRunnable);
    }

    /** Remembers that view is the root of this binding, so DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /**
     * Makes binding (an included layout's) part of this one: its rebind requests and pending
     * executions go through this binding, whose executeBindings runs it via executeBindingsOn.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /** Runs other's bindings if it has pending ones (called from a parent's executeBindings). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Watches observable as local field localFieldId: a change calls onFieldChange and, when that
     * returns true, requestRebind. A different observable (or null) replaces the one watched
     * before. Returns true when the watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = mLocalFieldListeners[localFieldId];
        if (observable == null) {
            if (current == null) {
                return false;
            }
            current.unregister();
            mLocalFieldListeners[localFieldId] = null;
            return true;
        }
        if (current != null) {
            if (current.mTarget == observable) {
                return false;
            }
            current.unregister();
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        mLocalFieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /** Inflates layoutId and returns its binding (the generated inflate helpers call this). */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** Binds an already inflated tree of layoutId (the generated bind helpers call this). */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: [0] the root, [N] the
     * view tagged "binding_N", the slot viewsWithIds gives for a view's id, and for each include
     * listed in includes the included layout's binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** Which layouts are included under which bound view, and into which slots. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Under the view in slot index, the layouts named in layouts (by resource name) are
         * included; their bindings go to the slots in indexes, inflated from layoutIds.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---- internals ----------------------------------------------------------------------------

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            // A binding changed its own inputs while executing: run again afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    private boolean isOwnerStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null
                || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void onOwnerStarted() {
        if (mRebindWaitsForStart) {
            mRebindWaitsForStart = false;
            executePendingBindings();
        }
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    private static void mapView(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot) {
            index = tag != null && tag.startsWith(LAYOUT_TAG_PREFIX) ? suffixIndex(tag) : 0;
            if (index < 0) {
                index = 0;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
                index = slot;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (getBinding(child) != null) {
                // Root of a binding that already exists: its views are not ours to map.
                continue;
            }
            String childLayout = layoutName(child.getTag());
            if (childLayout != null) {
                bindInclude(component, child, childLayout, bindings, includes, index);
                continue;
            }
            mapView(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * Binds an included layout's root into its slot. The include is looked up first under the
     * parent's slot, then anywhere in includes (for an include nested below unbound views).
     * Its subtree is never mapped into the parent's slots: its tags belong to the child binding.
     */
    private static void bindInclude(DataBindingComponent component, View child, String name,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        if (includes == null) {
            return;
        }
        if (parentIndex >= 0 && parentIndex < includes.layouts.length
                && bindIncludeAt(component, child, name, bindings, includes, parentIndex)) {
            return;
        }
        for (int i = 0; i < includes.layouts.length; i++) {
            if (bindIncludeAt(component, child, name, bindings, includes, i)) {
                return;
            }
        }
    }

    private static boolean bindIncludeAt(DataBindingComponent component, View child, String name,
            Object[] bindings, IncludedLayouts includes, int at) {
        String[] names = includes.layouts[at];
        if (names == null) {
            return false;
        }
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[at][k];
            if (names[k].equals(name) && slot >= 0 && slot < bindings.length
                    && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[at][k]);
                return true;
            }
        }
        return false;
    }

    /** "layout/app_bar_dashboard_0" -> "app_bar_dashboard". */
    private static String layoutName(Object tagObject) {
        if (!(tagObject instanceof String) || !((String) tagObject).startsWith(LAYOUT_TAG_PREFIX)) {
            return null;
        }
        String tag = (String) tagObject;
        int underscore = tag.lastIndexOf('_');
        if (underscore <= LAYOUT_TAG_PREFIX.length()) {
            return tag.substring(LAYOUT_TAG_PREFIX.length());
        }
        return tag.substring(LAYOUT_TAG_PREFIX.length(), underscore);
    }

    /** "layout/name_0" -> 0; -1 when the tag has no numeric suffix. */
    private static int suffixIndex(String tag) {
        int underscore = tag.lastIndexOf('_');
        return underscore < 0 ? -1 : parseIndex(tag.substring(underscore + 1));
    }

    private static int parseIndex(String digits) {
        if (digits.isEmpty()) {
            return -1;
        }
        int value = 0;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Callback on one watched Observable; holds its binding weakly so the binding can go away. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Observable mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        void unregister() {
            mTarget.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
                return;
            }
            binding.handleFieldChange(mLocalFieldId, sender, propertyId);
        }
    }

    /** Runs a rebind that waited for the lifecycle owner to start. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
                return;
            }
            if (event == Lifecycle.Event.ON_START) {
                binding.onOwnerStarted();
            }
        }
    }
}
