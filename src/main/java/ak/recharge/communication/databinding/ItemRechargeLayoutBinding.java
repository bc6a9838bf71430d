/*
 * Gives typed access to the icon and txtRecharge views of the item_recharge_layout layout. The
 * inflate overloads build that layout through DataBindingUtil, with or without a parent and with
 * either the default or a supplied DataBindingComponent. The bind overloads wrap a view that is
 * already inflated. Subclasses hand in the two views through the protected constructor.
 */
package ak.recharge.communication.databinding;

import ak.recharge.communication.R;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemRechargeLayoutBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView txtRecharge;

    protected ItemRechargeLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView txtRecharge
    ) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.txtRecharge = txtRecharge;
    }
    @NonNull
    public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRechargeLayoutBinding>inflate(inflater, R.layout.item_recharge_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false means the caller must add the returned root to a view tree
        // itself.
        return DataBindingUtil.<ItemRechargeLayoutBinding>inflate(inflater, R.layout.item_recharge_layout, null, false, bindingComponent);
    }
    public static ItemRechargeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRechargeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of item_recharge_layout.
        return (ItemRechargeLayoutBinding)bind(bindingComponent, view, R.layout.item_recharge_layout);
    }
}
