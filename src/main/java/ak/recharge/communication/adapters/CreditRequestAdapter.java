/*
 * Shows credit request entries, one row each, with date, status, mobile number, transaction type,
 * amount, balance and name. Each field is bound straight into a cached view, with no click
 * handling.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.model.CreditRequsetlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class CreditRequestAdapter extends RecyclerView.Adapter<CreditRequestAdapter.MyViewHolder> {
    /**
     * A null list gives zero rows rather than an error.
     */
    ArrayList<CreditRequsetlist> trahislist;
    Context applicationContext;

    public CreditRequestAdapter(Context applicationContext, ArrayList<CreditRequsetlist> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist=trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.creditlist, parent, false);

        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CreditRequsetlist report=trahislist.get(position);
        holder.credit_date.setText(report.getDate());
        // The view held in credit_name shows the status, and satus2 shows the name.
        holder.credit_name.setText(report.getStatus());
        holder.credit_number.setText(report.getMobilenumber());
        holder.credit_txn.setText(report.getTxttype());
        // The amount gets a rupee prefix, while the balance is shown exactly as it is stored.
        holder.credit_amount.setText("₹"+report.getAmmount());
        holder.credit_balance.setText(report.getBalnce());
        holder.satus2.setText(report.getName());


    }

    @Override
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        } else {
            return 0;
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * These field names do not all match the layout ids they are bound to. For example,
         * credit_name is bound to R.id.username and credit_txn to R.id.paymentmode.
         */
        public TextView credit_date, credit_name,credit_number,credit_txn,credit_amount,credit_balance,satus2;

        public MyViewHolder(View itemView) {
            super(itemView);
            credit_date = itemView.findViewById(R.id.datedata);
            credit_name = itemView.findViewById(R.id.username);
            credit_number=itemView.findViewById(R.id.mobilenumber);
            credit_txn=itemView.findViewById(R.id.paymentmode);
            credit_amount=itemView.findViewById(R.id.text_amount);
            credit_balance=itemView.findViewById(R.id.balnce);
            satus2=itemView.findViewById(R.id.satus2);
        }
    }
}
