/*
 * Shows a fixed block of terms text under a title and returns to the previous screen when the back
 * image is tapped.
 */
package ak.recharge.communication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TermsandConditionActivity extends AppCompatActivity {

    TextView value,titledata;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_termsand_condition);
        value=(TextView)findViewById(R.id.terms);
        titledata=(TextView)findViewById(R.id.titledata);
        back=(ImageView)findViewById(R.id.back);



        // Tapping the back image does the same as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });

        // The terms are set in code, not in the layout. Each of the three numbered points is
        // separated by a blank line.
        value.setText("1-The amount of gratification once disbursed cannot be reversed back.\n\n2-User and Customer are responsible shall used the gratification amount as a legal purpose\n\n3-The amount under dispute will be settled within a 7 working days.");
    }
}
