package ak.recharge.communication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Screen for entering a mobile number. Tapping the layout only checks the length.
 */
public class OtpSend extends AppCompatActivity {

    ImageView back;
    RelativeLayout relativeLayout;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_send);

        back = (ImageView)findViewById(R.id.back);
        relativeLayout = (RelativeLayout)findViewById(R.id.anim_layout);
        editText = (EditText)findViewById(R.id.mobile_number);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only inputs shorter than 10 characters get a toast. Longer inputs and non-digit
                // characters pass, and nothing else happens here.
                if (editText.getText().length() < 10 ){
                    Toast.makeText(getApplicationContext(),"Please Enter 10 digit Numbers",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
