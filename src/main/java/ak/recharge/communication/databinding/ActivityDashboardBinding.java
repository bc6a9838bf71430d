/*
 * Typed binding for the dashboard layout. The constructor receives each view and keeps it in a
 * final field, so callers reach views through these fields instead of findViewById. The profile
 * variable is held in mProfile, and a concrete subclass must supply setProfile to set it.
 */
package ak.recharge.communication.databinding;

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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for the dashboard layout: one field per view with an id, and the "profile" variable.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar customToolbar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton fabCall;
    @NonNull
    public final FloatingActionButton fabMic;
    @NonNull
    public final CoordinatorLayout fram;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView mainBalance;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final TextView notification;
    @NonNull
    public final ImageView titletext;

    /**
     * Protected so that a subclass can store and read the profile value.
     */
    protected UserProfilePojo mProfile;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in the
     * same order as the parameters, since each one is assigned to the field of the same name.
     */
    protected ActivityDashboardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar customToolbar
        , DrawerLayout drawerLayout
        , FloatingActionButton fabCall
        , FloatingActionButton fabMic
        , CoordinatorLayout fram
        , FrameLayout frame
        , TextView mainBalance
        , NavigationView navView
        , TextView notification
        , ImageView titletext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToolbar = customToolbar;
        this.drawerLayout = drawerLayout;
        this.fabCall = fabCall;
        this.fabMic = fabMic;
        this.fram = fram;
        this.frame = frame;
        this.mainBalance = mainBalance;
        this.navView = navView;
        this.notification = notification;
        this.titletext = titletext;
    }

    /**
     * The Nullable annotation marks null as an accepted value.
     */
    public abstract void setProfile(@Nullable UserProfilePojo profile);
}
