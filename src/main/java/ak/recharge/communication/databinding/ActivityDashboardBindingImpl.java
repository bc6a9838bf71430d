/*
 * Connects the dashboard layout's views to fields of ActivityDashboardBinding and holds a
 * UserProfilePojo variable. A static table gives each view id a slot index. The public constructor
 * has mapBindings fill a 10-slot array from the root view, and the private one casts each slot to
 * its view type and hands them to the superclass. A dirty-flag field, guarded by locking on this,
 * tracks whether a rebind is pending, and executeBindings clears it.
 */
package ak.recharge.communication.databinding;

import ak.recharge.communication.R;
import ak.recharge.communication.pojo.UserProfilePojo;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from this table; slot 0 is not listed and is passed on as the
        // DrawerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fram, 1);
        sViewsWithIds.put(R.id.custom_toolbar, 2);
        sViewsWithIds.put(R.id.main_balance, 3);
        sViewsWithIds.put(R.id.titletext, 4);
        sViewsWithIds.put(R.id.notification, 5);
        sViewsWithIds.put(R.id.fabMic, 6);
        sViewsWithIds.put(R.id.fabCall, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.nav_view, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the nine listed ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (DrawerLayout) bindings[0]
            , (FloatingActionButton) bindings[7]
            , (FloatingActionButton) bindings[6]
            , (CoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[3]
            , (NavigationView) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            );
        // Clears the DrawerLayout's tag, then setRootTag records this binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with one nonzero value, which is enough for hasPendingBindings
                // to return true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; checking under the lock keeps it consistent with
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "profile" variable
        if (1 == variableId) {
            // The cast throws ClassCastException for any object that is not a UserProfilePojo;
            // null passes through.
            setProfile((UserProfilePojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable UserProfilePojo Profile) {
        // Only stores the reference; no flag is set and no rebind is requested here.
        this.mProfile = Profile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
