/*
 * Shows money transfer history in a RecyclerView, with a filter on account number and row buttons
 * that pass a row's data to other screens. The adapter keeps a full list and a shown list that
 * start as the same list; publishResults swaps in the shown list that onBindViewHolder and
 * getItemCount read. Each row's status sets its color and whether Print and Repeat appear, and
 * Repeat appears only on SUCCESS rows when the saved user type is Retailer. Print and Repeat hand
 * over the row's fields through static fields of MoneyTansferPrint and MoneyTransferActivity and
 * then start that activity.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.MoneyTansferPrint;
import ak.recharge.communication.MoneyTransferActivity;
import ak.recharge.communication.MoneyTransferReport;
import ak.recharge.communication.R;
import ak.recharge.communication.pojo.MONEYHISREPORT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MoneyTransferHistoryAdapter extends RecyclerView.Adapter<MoneyTransferHistoryAdapter.MyViewHolder>  implements Filterable {
    /**
     * Typed as the MoneyTransferReport activity, so it serves both as the Context for preferences
     * and as the starter of the next activities.
     */
    MoneyTransferReport applicationContext;
    /**
     * Full, unfiltered list; filtering always searches this, never the shown list.
     */
    ArrayList<MONEYHISREPORT> trahislist;
    String dirpath;
    private Bitmap bitmap;
    /**
     * List currently on screen; adapter positions index into this, not into trahislist.
     */
    private List<MONEYHISREPORT> filteredClubList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView credit_date, credit_beneficiary, credit_bankid, credit_amount, credit_status, credit_txnid, credit_mobile,op_transaction,text_Verification;
        LinearLayout layout;
        Button repeat, print;

        public MyViewHolder(View view) {
            super(view);
            credit_date = view.findViewById(R.id.text_date);
            credit_txnid = view.findViewById(R.id.text_transaction);
            credit_mobile = view.findViewById(R.id.text_mobile);
            credit_beneficiary = view.findViewById(R.id.text_beneficiary);
            credit_bankid = view.findViewById(R.id.text_bank);
            credit_amount = view.findViewById(R.id.text_amount);

            credit_status = view.findViewById(R.id.text_status);
            repeat = view.findViewById(R.id.repeat);

            op_transaction = view.findViewById(R.id.op_transaction);
            layout = view.findViewById(R.id.layout);
            print = view.findViewById(R.id.print);


            text_Verification = view.findViewById(R.id.text_Verification);


        }
    }

    /**
     * Both fields point to the same list until the first filter result arrives.
     */
    public MoneyTransferHistoryAdapter(MoneyTransferReport applicationContext, ArrayList<MONEYHISREPORT> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
        this.filteredClubList = trahislist;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_trasferhis_item, parent, false);


        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is looked up in the filtered list, so it matches what the user sees after a
        // search.
        final MONEYHISREPORT reporttrahis = filteredClubList.get(position);

        holder.credit_date.setText(String.valueOf(reporttrahis.getDate()));
        holder.credit_txnid.setText(String.valueOf(reporttrahis.getTxnID()));
        holder.credit_mobile.setText(String.valueOf(reporttrahis.getAccountNo()));
        holder.op_transaction.setText(reporttrahis.getOperatorID());


        holder.text_Verification.setText(reporttrahis.getAccountVerfy());


        // Print copies the row into MoneyTansferPrint's static fields before launching it, since
        // the print screen takes its data from there rather than from the Intent.
        holder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoneyTansferPrint.STATUSDATA = "FALSE";
                MoneyTansferPrint.da = String.valueOf(reporttrahis.getDate());
                MoneyTansferPrint.txid = String.valueOf(reporttrahis.getTxnID());
                MoneyTansferPrint.opiddd = String.valueOf(reporttrahis.getOperatorID());
                MoneyTansferPrint.benyficry = String.valueOf(reporttrahis.getBeneficiary());
                MoneyTansferPrint.amount = String.valueOf(reporttrahis.getAmount());
                MoneyTansferPrint.accountnumber = String.valueOf(reporttrahis.getAccountNo());

                Intent it = new Intent(applicationContext, MoneyTansferPrint.class);
                applicationContext.startActivity(it);
            }
        });


        // A null field empties the text the recycled view held.
        if (reporttrahis.getBeneficiary() != null) {
            // String.valueOf turns the beneficiary into text only when it is present.
            holder.credit_beneficiary.setText(String.valueOf(reporttrahis.getBeneficiary()));
        } else {
            holder.credit_beneficiary.setText("");
        }

        if (reporttrahis.getIFSCCode() != null) {
            holder.credit_bankid.setText(String.valueOf(reporttrahis.getIFSCCode().toString()));
        } else {
            holder.credit_bankid.setText("");
        }
        if (reporttrahis.getAmount() != null) {
            holder.credit_amount.setText(String.valueOf(reporttrahis.getAmount().toString()));
        } else {
            holder.credit_amount.setText("");
        }
        // Status strings are compared exactly and case-sensitively, so "success" falls through to
        // the last branch.
        if (reporttrahis.getStatusdes().equals("SUCCESS")) {
            holder.print.setVisibility(View.VISIBLE);
            holder.credit_status.setText(reporttrahis.getStatusdes());
            // The user type is read from the "usertype" preferences under key "user" on each bind;
            // only "Retailer", ignoring case, gets the Repeat button.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("usertype", Context.MODE_PRIVATE);
            String usertype = sharedPreferences.getString("user", "");
            if (usertype.equalsIgnoreCase("Retailer")) {

                holder.repeat.setVisibility(View.VISIBLE);
                // Repeat prefills MoneyTransferActivity through its static fields with this row's
                // IFSC code, beneficiary and account number.
                holder.repeat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoneyTransferActivity.ifccoderepet = String.valueOf(reporttrahis.getIFSCCode());
                        MoneyTransferActivity.holdername = String.valueOf(reporttrahis.getBeneficiary());
                        MoneyTransferActivity.acno = String.valueOf(reporttrahis.getAccountNo());

                        if (reporttrahis.getAccountVerfy().equalsIgnoreCase("")) {
                            // An empty verification value becomes "NOT VERIFIED", joined by a
                            // non-breaking space so the two words stay on one line.
                            MoneyTransferActivity.verify_str = "NOT\u00a0VERIFIED";
                        } else {

                            MoneyTransferActivity.verify_str = String.valueOf(reporttrahis.getAccountVerfy());


                        }

                        Intent it = new Intent(applicationContext, MoneyTransferActivity.class);
                        applicationContext.startActivity(it);
                        // STATUSDATA is assigned just after startActivity; the launch completes
                        // later on the main thread, after this handler returns.
                        MoneyTransferActivity.STATUSDATA = "FALSE";

                    }
                });
            } else {
                holder.repeat.setVisibility(View.GONE);
            }
            // SUCCESS text gets a fixed color, and the other known statuses get their own colors
            // below.
            holder.credit_status.setTextColor(Color.parseColor("#23c11d"));

        } else if (reporttrahis.getStatusdes().equals("FAILED")) {
            // Every non-success branch hides both buttons, because a recycled row from a SUCCESS
            // item would otherwise keep them visible.
            holder.print.setVisibility(View.GONE);
            holder.repeat.setVisibility(View.GONE);
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.parseColor("#f50f1f"));

        } else if (reporttrahis.getStatusdes().equals("HOLD")) {
            holder.print.setVisibility(View.GONE);
            holder.repeat.setVisibility(View.GONE);
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.YELLOW);
        } else if (reporttrahis.getStatusdes().equals("REFUNDED")) {
            holder.print.setVisibility(View.GONE);
            holder.repeat.setVisibility(View.GONE);
            holder.credit_status.setText(reporttrahis.getStatusdes());
            holder.credit_status.setTextColor(Color.parseColor("#FF4500"));
        } else {
            // Any unknown status is shown as its raw text with both buttons hidden.
            holder.print.setVisibility(View.GONE);
            holder.repeat.setVisibility(View.GONE);
            holder.credit_status.setText(reporttrahis.getStatusdes());

        }

    }


    @Override
    public int getItemCount() {
        // A null shown list counts as empty.
        if (filteredClubList != null) {
            return filteredClubList.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter whose results are written back into filteredClubList.
        return new Filter() {
            // matches the query against the account number
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();

                // An empty query restores the full list. Otherwise the match is a case-insensitive
                // substring of the account number, so "4521" matches "00452130". This runs on a
                // worker thread, so only publishResults replaces the shown list.
                if (charString.isEmpty()) {
                    filterResults.values = trahislist;
                } else {
                    // The match list is built fresh on every query, so earlier results never leak
                    // into a new search.
                    List<MONEYHISREPORT> filteredList = new ArrayList<>();

                    for (MONEYHISREPORT club : trahislist) {
                        // Both sides are lower-cased before contains, so letters in account
                        // numbers match regardless of case.
                        if ((club.getAccountNo().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(club);
                        }
                    }

                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both branches of performFiltering store an ArrayList, so this cast holds;
                // notifyDataSetChanged is used because any set of rows may have changed.
                filteredClubList = (ArrayList<MONEYHISREPORT>) filterResults.values;
                notifyDataSetChanged();
            }

        };
    }
}
