/*
 * Lists fund requests from FundRequsetPendingList entries in folding cells whose content depends
 * on the current screen. For each position it fills payment mode, reference, amount and date, then
 * reads the static UserPaymentRequest.titlle_name. On "PAYMENT STATUS" it hides the request rows
 * and relabels captions to show member type and bank. Any other title shows agent id, requester
 * and request id, and tapping a row's cell folds or unfolds it.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.UserPaymentRequest;
import ak.recharge.communication.model.FundRequsetPendingList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

public class UserApproverAdapter extends RecyclerView.Adapter<UserApproverAdapter.MyViewHolder> {

    /**
     * Held by reference; may be null, which getItemCount treats as an empty list.
     */
    ArrayList<FundRequsetPendingList> trahislist;
    Context applicationContext;
    View itemView;

    public UserApproverAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    public static String statustype = "";

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call overwrites this field, so it only points at the last row inflated.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userapprovedlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UserApproverAdapter.MyViewHolder holder, int position) {
        FundRequsetPendingList report1 = trahislist.get(position);
        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        holder.amount.setText("₹"+report1.getAmmount());
        // Both amount views get the same figure, so an amount of 1000 shows as ₹1000 in each.
        holder.amount2.setText("₹"+report1.getAmmount());
        holder.date.setText(report1.getDate());
        // The mode is read from a static field at bind time, so rows bound before and after that
        // field changes can differ. It must be non-null here because equals is called on it.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            // Existing caption views are reused for other data: the agent caption reads Member
            // Type and the by caption reads Bank, and member type goes into both agentid and
            // agentName.
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentid.setText(report1.getMembertype());
            holder.agentName.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());
            holder.name.setVisibility(View.GONE);
            // Puts the bank icon on the start side of the caption; the zeros leave the other three
            // sides without a drawable.
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
        } else {
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            holder.agentid.setText(report1.getAgentid());
            holder.name.setText(report1.getBy());
            // Only this branch writes the request id, because the status screen hides the request
            // section.
            holder.requsetid.setText(report1.getRequestid());
        }
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the cell between its folded and unfolded states.
                holder.fc.toggle(false);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of failing.
        return trahislist != null ? trahislist.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * agentId is the caption view (id agentid) and agentid is the value view (id agentids);
         * the names differ only by case.
         */
        TextView amount, agentName, byName, bytitle, agentId, name, paymentmode, amount2, refrence, date, requsetid, agentid;
        RelativeLayout userReqLayout;
        View reqView;
        FoldingCell fc;

        public MyViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.amount);
            amount2 = (TextView) view.findViewById(R.id.text_amount);
            userReqLayout = (RelativeLayout) view.findViewById(R.id.req_layout);
            reqView = view.findViewById(R.id.reqView);
            bytitle = (TextView) view.findViewById(R.id.by);
            byName = (TextView) view.findViewById(R.id.byname);
            agentId = (TextView) view.findViewById(R.id.agentid);
            agentName = (TextView) view.findViewById(R.id.agentname);
            paymentmode = (TextView) view.findViewById(R.id.paymentmode);
            refrence = (TextView) view.findViewById(R.id.refrence);
            date = (TextView) view.findViewById(R.id.dated);
            agentid = (TextView) view.findViewById(R.id.agentids);
            name = (TextView) view.findViewById(R.id.name);
            requsetid = (TextView) view.findViewById(R.id.requsetid);
            fc = (FoldingCell) view.findViewById(R.id.folding);

        }
    }
}
