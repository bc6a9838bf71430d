/*
 * Lists money-transfer beneficiaries with their details and a verified or unverified status. Each
 * row's buttons report back to the money screen through a single transfer callback. The callback
 * receives the row position, an action string and the row's fields as strings, and the button
 * pressed decides the action string.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.money;
import ak.recharge.communication.pojo.BeneficeryList;
import ak.recharge.communication.pojo.Pojo_Search_No;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class BeneficeryListAdapter extends RecyclerView.Adapter<BeneficeryListAdapter.MyViewHolder> {

    BeneficeryList beneficeryList;
    /**
     * The rows to display. A null list is treated as empty by getItemCount.
     */
    List<Pojo_Search_No.RESPONSEBean.BeneficiaryBean> list;
    /**
     * Receives every button action, so all of the handling happens in the money screen and none of
     * it here.
     */
    money mny_txn;

    public BeneficeryListAdapter(BeneficeryList beneficeryList, List<Pojo_Search_No.RESPONSEBean.BeneficiaryBean> list, money money_tranfer) {
        this.beneficeryList = beneficeryList;
        this.list = list;
        this.mny_txn = money_tranfer;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficary_list_layout, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Pojo_Search_No.RESPONSEBean.BeneficiaryBean report1 = list.get(position);
        // String.valueOf turns a null field into the text "null" instead of throwing.
        holder.id.setText(String.valueOf(report1.getId()));
        holder.name.setText(String.valueOf(report1.getName()));
        holder.mobile.setText(String.valueOf(report1.getMobile()));
        holder.account.setText(String.valueOf(report1.getAccount()));
        holder.bank.setText(String.valueOf(report1.getBank()));
        holder.ifsc.setText(String.valueOf(report1.getIfsc()));

        // A status of exactly "1" counts as verified and shows the transfer and verify buttons.
        // Any other value shows only the resend-OTP button. For example, a status of "0" hides
        // transfer and verify.
        if (report1.getStatus().equals("1")) {
            holder.status.setText("Verified");
            holder.status.setTextColor(Color.parseColor("#23c11d"));
            holder.money_Transfer.setVisibility(LinearLayout.VISIBLE);
            holder.verify.setVisibility(LinearLayout.VISIBLE);
            holder.reSendOtp.setVisibility(LinearLayout.GONE);
        } else {
            holder.status.setText("Not Verify");
            holder.status.setTextColor(Color.parseColor("#e92929"));
            holder.money_Transfer.setVisibility(LinearLayout.GONE);
            holder.verify.setVisibility(LinearLayout.GONE);
            holder.reSendOtp.setVisibility(LinearLayout.VISIBLE);
        }

        // Each of the four buttons calls transfer with its own action string: "Verified" here,
        // then "Not Verify", "delete" and "verify". The receiver tells the actions apart only by
        // that string, so these strings must match what it checks.
        holder.money_Transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the text bindings above, these fields are converted with toString(), so a
                // null field throws at click time.
                mny_txn.transfer(position, "Verified", report1.getId().toString(), report1.getName().toString(), report1.getMobile().toString(),
                        report1.getAccount().toString(), report1.getIfsc().toString(), report1.getBank().toString());
            }
        });

        holder.reSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position, "Not Verify", report1.getId().toString(), report1.getName().toString(), report1.getMobile().toString(),
                        report1.getAccount().toString(), report1.getIfsc().toString(), report1.getBank().toString());
            }
        });

        // The delete button is the only one whose visibility does not depend on the status.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position, "delete", report1.getId().toString(), report1.getName().toString(), report1.getMobile().toString(),
                        report1.getAccount().toString(), report1.getIfsc().toString(), report1.getBank().toString());
            }
        });

        holder.verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position, "verify", report1.getId().toString(), report1.getName().toString(), report1.getMobile().toString(),
                        report1.getAccount().toString(), report1.getIfsc().toString(), report1.getBank().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can be attached before any data has arrived.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id, name, mobile, account, bank, ifsc, status;
        public Button money_Transfer, reSendOtp, delete, verify;

        public MyViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.text_reqid);
            name = itemView.findViewById(R.id.text_agentid);
            mobile = itemView.findViewById(R.id.text_by);
            account = itemView.findViewById(R.id.account);
            bank = itemView.findViewById(R.id.text_paymentmode);
            ifsc = itemView.findViewById(R.id.text_reference);
            status = itemView.findViewById(R.id.text_status);
            delete = itemView.findViewById(R.id.ben_delete);
            money_Transfer = itemView.findViewById(R.id.ben_mny_txn);
            reSendOtp = itemView.findViewById(R.id.ben_resend_otp);
            verify = itemView.findViewById(R.id.verify);
        }
    }
}
