/*
 * Fills a receipt screen from static fields that the caller sets before starting it. Only the
 * title and three labels switch between recharge and money-transfer wording; the six value fields
 * are shown unchanged in both modes.
 */
package ak.recharge.communication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Receipt for one report row. The caller fills the static fields before starting this activity:
 * STATUSDATA "TRUE" for a recharge, "FALSE" for a money transfer.
 */
public class MoneyTansferPrint extends AppCompatActivity {
    /**
     * Any value other than exactly "TRUE", including null, selects the money-transfer wording.
     */
    public static String STATUSDATA;
    public static String da;
    public static String txid;
    public static String opiddd;
    public static String benyficry;
    public static String amount;
    public static String accountnumber;

    ImageView back;
    TextView title, txidlabel, namelabel, numberlabel;
    TextView datevalue, txidvalue, opidvalue, namevalue, amountvalue, numbervalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_tansfer_print);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title = (TextView) findViewById(R.id.print_title);
        txidlabel = (TextView) findViewById(R.id.print_txid_label);
        namelabel = (TextView) findViewById(R.id.print_name_label);
        numberlabel = (TextView) findViewById(R.id.print_number_label);
        datevalue = (TextView) findViewById(R.id.print_date);
        txidvalue = (TextView) findViewById(R.id.print_txid);
        opidvalue = (TextView) findViewById(R.id.print_opid);
        namevalue = (TextView) findViewById(R.id.print_name);
        amountvalue = (TextView) findViewById(R.id.print_amount);
        numbervalue = (TextView) findViewById(R.id.print_number);

        // Recharge rows carry the recharge id, operator and mobile number; money transfer rows
        // carry the transaction id, beneficiary and account number in the same fields.
        if ("TRUE".equals(STATUSDATA)) {
            title.setText("Recharge Receipt");
            txidlabel.setText("Recharge ID");
            namelabel.setText("Operator");
            numberlabel.setText("Mobile Number");
        } else {
            title.setText("Money Transfer Receipt");
            txidlabel.setText("Transaction ID");
            namelabel.setText("Beneficiary");
            numberlabel.setText("Account Number");
        }
        // The value fields do not depend on the mode; the caller decides what each one holds, for
        // example an operator name or a beneficiary in the shared name field.
        datevalue.setText(da);
        txidvalue.setText(txid);
        opidvalue.setText(opiddd);
        namevalue.setText(benyficry);
        amountvalue.setText(amount);
        numbervalue.setText(accountnumber);
    }

    /**
     * Only delegates to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
