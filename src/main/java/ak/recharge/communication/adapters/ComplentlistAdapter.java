/*
 * Shows complaint report rows: transaction id, date, mobile number, status, complaint id and its
 * status, the user's remark, the admin message and the amount. The transaction status text is
 * coloured green for success and red for anything else.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.model.Complentlistmenu;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ComplentlistAdapter extends RecyclerView.Adapter<ComplentlistAdapter.MyviewHolder> {
    Context context;
    /**
     * The rows are held by reference. getItemCount has no null check, so the list must not be
     * null.
     */
    private ArrayList<Complentlistmenu> rechargreportmenus;

    public ComplentlistAdapter(Context applicationContext, ArrayList<Complentlistmenu> rechargreportmenus) {
        context = applicationContext;
        this.rechargreportmenus = rechargreportmenus;

    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complentreportmenu, viewGroup, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, final int position) {
        final Complentlistmenu bankDetaleMenu = rechargreportmenus.get(position);
        myviewHolder.comtxn.setText(bankDetaleMenu.getTxid());
        myviewHolder.comdate.setText(bankDetaleMenu.getDate());
        myviewHolder.comnumber.setText(bankDetaleMenu.getMobilenumber());
        myviewHolder.comstatus.setText(bankDetaleMenu.getStatus());
        myviewHolder.comid.setText(bankDetaleMenu.getComplemid());
        myviewHolder.compltstatus.setText(bankDetaleMenu.getComplentstatus());
        myviewHolder.comuserremark.setText(bankDetaleMenu.getUserremark());
        myviewHolder.commessage.setText(bankDetaleMenu.getAdminmassgae());
        // The amount is prefixed with the rupee sign, for example "150" becomes "₹150".
        myviewHolder.combalance.setText("₹" + bankDetaleMenu.getAmmount());

        // The comparison ignores case, so "Success" and "success" also turn green. Every other
        // status, including "PENDING", turns red.
        if (bankDetaleMenu.getStatus().equalsIgnoreCase("SUCCESS")) {
            myviewHolder.comstatus.setTextColor(Color.GREEN);
        } else {
            myviewHolder.comstatus.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        return rechargreportmenus.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView comtxn;
        TextView comdate, comnumber, comstatus, comid, compltstatus, comuserremark, commessage;
        TextView combalance;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            comtxn = itemView.findViewById(R.id.comtxn);
            comdate = itemView.findViewById(R.id.comdate);
            comnumber = itemView.findViewById(R.id.comnumber);
            comstatus = itemView.findViewById(R.id.comstatus);
            combalance = itemView.findViewById(R.id.combalance);
            comid = itemView.findViewById(R.id.comid);
            compltstatus = itemView.findViewById(R.id.compltstatus);
            comuserremark = itemView.findViewById(R.id.comuserremark);
            commessage = itemView.findViewById(R.id.commessage);
        }
    }
}
