/*
 * Binds the dashboard layout, whose root is a DrawerLayout containing a NavigationView and two
 * included layouts, each with its own child binding. The binding has no data of its own.
 * Invalidation, the pending check, the lifecycle owner and execution are forwarded to the app bar
 * and drawer menu child bindings, which keeps them in step with this parent. The child bindings
 * are registered as observable slots 0 and 1, so a change reported by either sets a bit here and
 * triggers a rebind.
 */
package com.galverel.protracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.BR;
import com.galverel.protracker.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the four slots. Slot 0 (the drawer root) holds the app_bar_dashboard include
        // at slot 2, and slot 1 (the navigation view) holds drawer_menu_layout at slot 3. No views
        // are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_dashboard"},
            new int[] {2},
            new int[] {R.layout.app_bar_dashboard});
        sIncludes.setIncludes(1, 
            new String[] {"drawer_menu_layout"},
            new int[] {3},
            new int[] {R.layout.drawer_menu_layout});
        sViewsWithIds = null;
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are the two child bindings, and their order matches onFieldChange
        // cases 0 and 1.
        super(bindingComponent, root, 2
            , (com.galverel.protracker.databinding.AppBarDashboardBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.galverel.protracker.databinding.DrawerMenuLayoutBinding) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        // Linking each child to this parent makes the child's rebind requests run through this
        // binding.
        setContainedBinding(this.appBarDashboard);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.drawerMenuLayout);
        this.navView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit; the children are invalidated separately so
                // their own masks mark all their views dirty.
                mDirtyFlags = 0x4L;
        }
        appBarDashboard.invalidateAll();
        drawerMenuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's mask is
        // clear.
        if (appBarDashboard.hasPendingBindings()) {
            return true;
        }
        if (drawerMenuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so observers in the included layouts follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBarDashboard.setLifecycleOwner(lifecycleOwner);
        drawerMenuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarDashboard((com.galverel.protracker.databinding.AppBarDashboardBinding) object, fieldId);
            case 1 :
                return onChangeDrawerMenuLayout((com.galverel.protracker.databinding.DrawerMenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarDashboard(com.galverel.protracker.databinding.AppBarDashboardBinding AppBarDashboard, int fieldId) {
        // Returning true asks the base class to rebind this parent, which then runs both children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerMenuLayout(com.galverel.protracker.databinding.DrawerMenuLayoutBinding DrawerMenuLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is zeroed under the lock, and executeBindingsOn lets each child apply its
            // own pending updates in the order app bar, then drawer menu.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarDashboard);
        executeBindingsOn(drawerMenuLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarDashboard
        flag 1 (0x2L): drawerMenuLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
