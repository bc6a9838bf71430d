/*
 * Lists recharge report entries in folding cells that show the amount, transaction and recharge
 * IDs, operator, mobile number and status, and a tap on a cell toggles it. Entries whose status is
 * SUCCESS are colored green and show print and complaint actions, while all others are red with
 * both actions hidden. Print hands the entry's values to MoneyTansferPrint through its static
 * fields before starting it, and complaint sends them as Intent extras to BookComplintActivity.
 * loadData appends to the list given to the constructor and then refreshes every row.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.BookComplintActivity;
import ak.recharge.communication.MoneyTansferPrint;
import ak.recharge.communication.R;
import ak.recharge.communication.pojo.REPORT;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

public class RechargreportAdapter extends RecyclerView.Adapter<RechargreportAdapter.MyviewHolder> {
    /**
     * Used by the click handlers to start the print and complaint screens.
     */
    Context context;
    /**
     * Held by reference and appended to by loadData, so the caller's list grows as well.
     */
    private ArrayList<REPORT> rechargreportmenus;


    /**
     * Finds every view of the report row once. The pairs mobilenumber/mobilenumber2,
     * opretor/opretor2 and status/satus show the same value in two places in the cell.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        Button print;
        FoldingCell fc;
        ImageView opimage;
        TextView transectionid, date, mediam, status, rechargid;
        TextView opretorid, opretor, mobilenumber, text_amount, amount,
                mobilenumber2, opretor2, satus, complent;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            print = (Button)itemView.findViewById(R.id.print) ;
            fc = (FoldingCell) itemView.findViewById(R.id.folding);
            opimage = (ImageView) itemView.findViewById(R.id.opimage);
            transectionid = (TextView) itemView.findViewById(R.id.transectionid);
            date = (TextView) itemView.findViewById(R.id.date);
            mediam = (TextView) itemView.findViewById(R.id.mediam);
            status = (TextView) itemView.findViewById(R.id.status);
            rechargid = (TextView) itemView.findViewById(R.id.rechargid);
            opretorid = (TextView) itemView.findViewById(R.id.opretorid);
            opretor = (TextView) itemView.findViewById(R.id.opretor);
            mobilenumber = (TextView) itemView.findViewById(R.id.mobilenumber);
            text_amount = (TextView) itemView.findViewById(R.id.text_amount);
            amount = (TextView) itemView.findViewById(R.id.amount);
            mobilenumber2 = (TextView) itemView.findViewById(R.id.mobilenumber2);
            opretor2 = (TextView) itemView.findViewById(R.id.opretor2);
            satus = (TextView) itemView.findViewById(R.id.satus);
            complent = (TextView) itemView.findViewById(R.id.complent);

        }
    }

    public RechargreportAdapter(Context context, ArrayList<REPORT> rechargreportmenus) {
        this.context = context;
        this.rechargreportmenus = rechargreportmenus;

    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rechargreportmenu, viewGroup, false);
        return new MyviewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, int i) {
        final REPORT bankDetaleMenu = rechargreportmenus.get(i);
        myviewHolder.amount.setText("₹" + bankDetaleMenu.getAmount());
        myviewHolder.text_amount.setText("₹" + bankDetaleMenu.getAmount());
        myviewHolder.transectionid.setText(bankDetaleMenu.getTranscationID());
        myviewHolder.date.setText(bankDetaleMenu.getDate());
        myviewHolder.mediam.setText(bankDetaleMenu.getMedium());
        myviewHolder.status.setText(bankDetaleMenu.getStatus());
        // Appending "" turns the recharge ID into its string form before it is displayed.
        myviewHolder.rechargid.setText(bankDetaleMenu.getRechargeID() + "");
        myviewHolder.opretorid.setText(bankDetaleMenu.getOrignalOperatorId());
        myviewHolder.opretor.setText(bankDetaleMenu.getOperator());
        myviewHolder.mobilenumber.setText(bankDetaleMenu.getMobileNO());
        myviewHolder.mobilenumber2.setText(bankDetaleMenu.getMobileNO());
        myviewHolder.opretor2.setText(bankDetaleMenu.getOperator());
        myviewHolder.satus.setText(bankDetaleMenu.getStatus());


        // Print passes its data through static fields rather than extras. They are written just
        // before startActivity so the print screen reads this row's values.
        myviewHolder.print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MoneyTansferPrint.STATUSDATA = "TRUE";
                MoneyTansferPrint.da = bankDetaleMenu.getDate();
                MoneyTansferPrint.txid = bankDetaleMenu.getRechargeID() + "";
                MoneyTansferPrint.opiddd = bankDetaleMenu.getOrignalOperatorId();
                MoneyTansferPrint.benyficry = bankDetaleMenu.getOperator();
                // The amount is stored with the rupee sign already added, while the complaint
                // extra sends the bare amount.
                MoneyTansferPrint.amount = "₹" + bankDetaleMenu.getAmount();
                MoneyTansferPrint.accountnumber = bankDetaleMenu.getMobileNO();
                Intent it = new Intent(context, MoneyTansferPrint.class);
                context.startActivity(it);

            }

        });

        // The comparison ignores case, so "success" or "Success" also take the green branch, and
        // any other value takes the red one. getStatus() must not be null here.
        if (bankDetaleMenu.getStatus().equalsIgnoreCase("SUCCESS")) {
            // Both branches set every visibility and color because holders are recycled: a red row
            // reused for a successful entry must show its buttons again.
            myviewHolder.complent.setVisibility(View.VISIBLE);
            myviewHolder.satus.setTextColor(Color.GREEN);
            myviewHolder.status.setTextColor(Color.GREEN);
            myviewHolder.print.setVisibility(View.VISIBLE);
        } else {
            myviewHolder.complent.setVisibility(View.GONE);
            myviewHolder.satus.setTextColor(Color.RED);
            myviewHolder.status.setTextColor(Color.RED);
            myviewHolder.print.setVisibility(View.GONE);
        }
        // The listener is set on every row, but it can only fire while complent is visible, which
        // happens only for SUCCESS rows.
        myviewHolder.complent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookComplintActivity.class);
                intent.putExtra("date", bankDetaleMenu.getDate());
                intent.putExtra("txnid", bankDetaleMenu.getTranscationID());
                intent.putExtra("mobile", bankDetaleMenu.getMobileNO());
                intent.putExtra("amount", bankDetaleMenu.getAmount());
                // Unlike the other extras, the recharge and operator IDs go through toString(), so
                // both getters must return non-null values.
                intent.putExtra("rechid", bankDetaleMenu.getRechargeID().toString());
                intent.putExtra("operaid", bankDetaleMenu.getOrignalOperatorId().toString());
                intent.putExtra("opera", bankDetaleMenu.getOperator());
                intent.putExtra("medium", bankDetaleMenu.getMedium());
                intent.putExtra("status", bankDetaleMenu.getStatus());
                context.startActivity(intent);

            }
        });
        // Clicking anywhere on the cell calls toggle(true) to switch it between folded and
        // unfolded.
        myviewHolder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myviewHolder.fc.toggle(true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rechargreportmenus.size();
    }

    /**
     * Adds each report in order, keeping duplicates, and a null argument throws.
     * notifyDataSetChanged rebinds every row, not just the new ones.
     */
    public void loadData(ArrayList<REPORT> bulks) {
        for (REPORT birthPodoList : bulks) {
            rechargreportmenus.add(birthPodoList);
        }
        notifyDataSetChanged();
    }
}
