/*
 * Displays the current remitter's mobile and name and opens either the beneficiary list or the
 * add-beneficiary screen. It holds no data of its own beyond two statics that ImpsNeft sets and
 * ImpsNeft.phone, which it reads once in onCreate.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.BeneficeryList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the remitter found or registered in ImpsNeft and leads to the beneficiary list and to
 * Add_Beneficiary. Both statics are written by ImpsNeft before this screen opens.
 */
public class MoneyTransferProfile extends AppCompatActivity {

    /**
     * The remitter id sent with the beneficiary add, resend and delete requests.
     */
    public static String remitterID;
    /**
     * Either the name from the search reply or the first and last names joined during
     * registration.
     */
    public static String remitterName;

    TextView mobile, name;
    Button beneficiary_list, add_beneficiary;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_profile);

        mobile = (TextView) findViewById(R.id.profile_mobile);
        name = (TextView) findViewById(R.id.profile_name);
        beneficiary_list = (Button) findViewById(R.id.profile_list);
        add_beneficiary = (Button) findViewById(R.id.profile_add);
        back = (ImageView) findViewById(R.id.back);

        // Read once at creation, so a later change to ImpsNeft.phone is not shown until the screen
        // is rebuilt.
        mobile.setText(ImpsNeft.phone);
        name.setText(remitterName);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        beneficiary_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list as its own activity; this screen stays underneath on the back
                // stack.
                Intent intent = new Intent(MoneyTransferProfile.this, BeneficeryList.class);
                startActivity(intent);
            }
        });

        add_beneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add form; this screen stays underneath on the back stack.
                Intent intent = new Intent(MoneyTransferProfile.this, Add_Beneficiary.class);
                startActivity(intent);
            }
        });
    }
}
