/*
 * Hosts one fragment in credit_frame, chosen by the "title" extra: Credit_Request for "CREDIT" or
 * "DEBIT", and Credit_Status for "Credit Status Report" or "Debit Status Report". Before creating
 * the fragment, it puts the title in the header, picks the credit or debit icon and sets the
 * static Credit_Status.statuss to "CREDIT" or "DEBIT".
 */
package ak.recharge.communication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Credit extends AppCompatActivity {
    TextView creditTitle;
    ImageView creditImage,back;
    /**
     * Static, so it holds the title of whichever Credit was created most recently.
     */
    public static String titlle_name;
    Fragment fragment;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    public static String web = "webservice/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        creditTitle = (TextView) findViewById(R.id.credit_title);
        creditImage = (ImageView) findViewById(R.id.creditImg);

        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Precondition: the intent must carry extras with a "title" string. Without extras,
        // getExtras() returns null and this line throws.
        titlle_name = getIntent().getExtras().getString("title");

        creditTitle.setText(titlle_name);

        // Matching is exact and case-sensitive. Any other title shows the text but leaves the
        // frame empty and the icon as laid out.
        if (titlle_name.equals("CREDIT")) {
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_credit_card));
            Credit_Status.statuss = titlle_name;
            fragment = new Credit_Request();
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // A fragment restored after a rotation is kept, so the transaction is committed only
            // on a fresh start. It is not added to the back stack, so Back closes the activity
            // itself.
            fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
            if (savedInstanceState == null) fragmentTransaction.commit();
        } else if (titlle_name.equals("DEBIT")) {
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_debit));
            Credit_Status.statuss = titlle_name;
            fragment = new Credit_Request();
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
            if (savedInstanceState == null) fragmentTransaction.commit();
        } else if (titlle_name.equals("Credit Status Report")) {
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_credit_card));
            // The status-report titles are reduced to the plain "CREDIT" and "DEBIT" values, while
            // the request titles are stored as they are.
            Credit_Status.statuss = "CREDIT";
            fragment = new Credit_Status();
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
            if (savedInstanceState == null) fragmentTransaction.commit();
        } else if (titlle_name.equals("Debit Status Report")) {
            creditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_debit));
            Credit_Status.statuss = "DEBIT";
            fragment = new Credit_Status();
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
            if (savedInstanceState == null) fragmentTransaction.commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
