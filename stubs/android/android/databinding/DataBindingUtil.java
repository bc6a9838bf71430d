/*
 * Stand-in for android.databinding.DataBindingUtil (the data-binding runtime library) together
 * with the DataBinderMapper the data-binding build generates for this app: a small working
 * replacement written from this app's callers, with only the members they use.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ak.recharge.communication.R;
import ak.recharge.communication.databinding.ActivityDashboardBindingImpl;

public class DataBindingUtil {

    /**
     * No component is ever set, so bindings get null, as they do when the app declares no
     * binding adapters.
     */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    /**
     * Sets the activity's content and binds the one view that layout added under
     * android.R.id.content.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = contentView.getChildAt(contentView.getChildCount() - 1);
        return (T) bind(getDefaultComponent(), root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent; the layout's root is the child it just added.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(bindingComponent, view, layoutId);
    }

    /**
     * The mapper: activity_dashboard is the only layout with a binding implementation. Its root
     * carries the tag "layout/activity_dashboard_0", as the data-binding build writes it.
     */
    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        if (layoutId == R.layout.activity_dashboard) {
            Object tag = root.getTag();
            if ("layout/activity_dashboard_0".equals(tag)) {
                return new ActivityDashboardBindingImpl(bindingComponent, root);
            }
            throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        return null;
    }
}
