/*
 * Shows fund requests in folding-cell rows inflated from the usercanclelist layout. Binding first
 * fills the common payment fields. It then branches on the static UserPaymentRequest.titlle_name:
 * "PAYMENT STATUS" hides the request section and switches captions to member type and bank, and
 * any other title shows agent, requester and request id. Each row's cell folds or unfolds on tap.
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

public class UserCancleAdapter extends RecyclerView.Adapter<UserCancleAdapter.MyViewHolder>  {
    /**
     * Held by reference and may be null; getItemCount then reports no rows.
     */
    ArrayList<FundRequsetPendingList> trahislist;
    Context applicationContext;
    View itemView;
    public UserCancleAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }
    public static String statustype ="";
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the field keeps only
        // the latest row.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.usercanclelist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UserCancleAdapter.MyViewHolder holder, int position) {
        FundRequsetPendingList report1 = trahislist.get(position);
        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        // The same figure fills both amount views, e.g. 750 becomes ₹750 in each.
        holder.amount.setText("₹"+report1.getAmmount());
        holder.amount2.setText("₹"+report1.getAmmount());
        holder.date.setText(report1.getDate());
        // Branches on a static screen title read at bind time; that field must be non-null, as
        // equals is called on it.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")){
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);
            // Captions are relabelled rather than swapped for new views, so agentidss and
            // agentName both carry the member type.
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentidss.setText(report1.getMembertype());
            holder.agentName.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());
            holder.name.setVisibility(View.GONE);
            // Only the start side gets a drawable; the three zeros mean none on the other sides.
            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_bank_piggy, 0, 0, 0);
        }else {
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            // The request id is set only here, since the status screen hides the request section.
            holder.requsetid.setText(report1.getRequestid());
            holder.agentidss.setText(report1.getAgentid());
            holder.name.setText(report1.getBy());
        }
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the tapped cell between folded and unfolded.
                holder.fc.toggle(false);
            }
        });


    }


    @Override
    public int getItemCount() {
       // A null list counts as zero rows, so the list shows empty instead of failing.
       return  trahislist!=null?trahislist.size():0;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * agentId holds the caption (id agentid) and agentidss the value (id agentidss).
         */
        TextView amount,agentName,byName,bytitle,agentId,name,paymentmode,amount2,refrence,date,requsetid,agentidss;
        RelativeLayout userReqLayout;
        View reqView;
        FoldingCell fc;
        public MyViewHolder(View view) {
            super(view);
            amount =(TextView)view.findViewById(R.id.amount);
            amount2 =(TextView)view.findViewById(R.id.text_amount);
            userReqLayout =(RelativeLayout)view.findViewById(R.id.req_layout);
            reqView =view.findViewById(R.id.reqView);
            bytitle=(TextView)view.findViewById(R.id.by);
            byName=(TextView)view.findViewById(R.id.byname);
            agentId=(TextView)view.findViewById(R.id.agentid);
            agentName=(TextView)view.findViewById(R.id.agentname);
            paymentmode=(TextView)view.findViewById(R.id.paymentmode);
            refrence=(TextView)view.findViewById(R.id.refrence);
            date=(TextView)view.findViewById(R.id.dated);
            requsetid=(TextView)view.findViewById(R.id.requsetid);
            agentidss=(TextView)view.findViewById(R.id.agentidss);
            fc = (FoldingCell) view.findViewById(R.id.folding);
            name = (TextView)view.findViewById(R.id.name);



        }
    }
}
