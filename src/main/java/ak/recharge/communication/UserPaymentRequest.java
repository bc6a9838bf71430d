package ak.recharge.communication;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Host activity with Pending, Approved and Cancelled tabs. The "title" extra ("USER REQUEST" or
 * "PAYMENT STATUS") is kept in titlle_name, which the tab fragments and their adapters read.
 */
public class UserPaymentRequest extends AppCompatActivity {
    ImageView back;
    TextView title;
    TabLayout tabLayout;
    ViewPager viewPager;
    public static String titlle_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);

        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Set before the tabs are made, because each tab fragment calls equals on it.
        titlle_name = getIntent().getExtras().getString("title");
        title.setText(titlle_name);

        BrowserFrag.ViewPagerAdapter adapter = new BrowserFrag.ViewPagerAdapter(getSupportFragmentManager(), null);
        adapter.addFragment(new UserPendingRequest(), "Pending");
        adapter.addFragment(new UserApprovedRequest(), "Approved");
        adapter.addFragment(new UserCancelRequest(), "Cancelled");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
