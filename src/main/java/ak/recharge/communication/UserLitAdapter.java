/*
 * Binds a list of Userlistmenu rows to the userlistitem layout. onCreateViewHolder inflates a row,
 * and MyviewHolder looks up its seven TextViews once. onBindViewHolder then fills them from the
 * item at the given position. The adapter keeps the list it was given rather than a copy, so later
 * changes to that list show only after the RecyclerView is notified.
 */
package ak.recharge.communication;

import ak.recharge.communication.model.Userlistmenu;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per member of UsersList: name, id, mobile, email, user type, balance and status.
 */
public class UserLitAdapter extends RecyclerView.Adapter<UserLitAdapter.MyviewHolder> {
    private ArrayList<Userlistmenu> userlistmenus;
    Context context;
    Activity activity;

    public UserLitAdapter(Context applicationContext, ArrayList<Userlistmenu> userlistmenus, Activity activity) {
        context = applicationContext;
        this.userlistmenus = userlistmenus;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userlistitem, viewGroup, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int position) {
        Userlistmenu userlistmenu = userlistmenus.get(position);
        myviewHolder.name.setText(userlistmenu.getName());
        // The id gets an "ID " prefix and the balance a "₹" prefix with no space; other fields are
        // shown as stored.
        myviewHolder.id.setText("ID " + userlistmenu.getId());
        myviewHolder.mobile.setText(userlistmenu.getMobile());
        myviewHolder.email.setText(userlistmenu.getEmail());
        myviewHolder.usertype.setText(userlistmenu.getUsertype());
        myviewHolder.balance.setText("₹" + userlistmenu.getCurrentbalnce());
        myviewHolder.status.setText(userlistmenu.getStatus());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at the time of the call.
        return userlistmenus.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row view, so rebinding a recycled row does not repeat findViewById.
         */
        TextView name, id, mobile, email, usertype, balance, status;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.user_name);
            id = itemView.findViewById(R.id.user_id);
            mobile = itemView.findViewById(R.id.user_mobile);
            email = itemView.findViewById(R.id.user_email);
            usertype = itemView.findViewById(R.id.user_type);
            balance = itemView.findViewById(R.id.user_balance);
            status = itemView.findViewById(R.id.user_status);
        }
    }
}
