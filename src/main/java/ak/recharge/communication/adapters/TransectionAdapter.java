/*
 * Feeds a RecyclerView with one row per Transection, showing opening and closing balance, credit,
 * debit, id, date and type. onCreateViewHolder inflates a row and MyviewHolder looks up its seven
 * TextViews once, and onBindViewHolder then fills those cached views from the list entry at the
 * given position, so recycled rows need no fresh lookups.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.model.Transection;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder>{
    /**
     * Holds the caller's list by reference, so later changes to it show once the adapter is
     * notified. It must not be null, since getItemCount calls size() on it directly.
     */
    private ArrayList<Transection> transections;
    Context context;

    public TransectionAdapter(Context context,ArrayList<Transection> transections) {
        this.context=context;
        this.transections=transections;

    }
    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transectionreportmenu, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        Transection transection=transections.get(position);
        // Each amount gets a rupee sign in front, so an opening balance of 500 shows as ₹500.
        holder.t1.setText("₹"+transection.getOpbancle());
        holder.t2.setText("₹"+transection.getClosebalnce());
       holder.t3.setText("₹"+ transection.getCreditammount());
      holder.t4.setText("₹"+ transection.getDebitammount());
        // No separator is inserted, so an id of 123 reads "Txn ID123".
        holder.transectionid.setText("Txn ID"+transection.getTxd_id());
        holder.datevalue.setText(transection.getDate());
        holder.type.setText(transection.getType());

    }

    @Override
    public int getItemCount() {
        return transections.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView t1,t2,t3,t4,type,datevalue,transectionid;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            t1 = (TextView) itemView.findViewById(R.id.opening_amount);
            t2 = (TextView) itemView.findViewById(R.id.closing_amount);
            t3 = (TextView) itemView.findViewById(R.id.credit_amount);
            t4 = (TextView) itemView.findViewById(R.id.debit_amount);
            type = (TextView) itemView.findViewById(R.id.type);
            datevalue = (TextView) itemView.findViewById(R.id.datevalue);
            transectionid = (TextView) itemView.findViewById(R.id.transectionid);

        }
    }
}
