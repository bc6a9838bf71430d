/*
 * Reads the money-transfer services saved in the local database, splits their names and image
 * references into parallel arrays and shows them as a three-column grid of tiles through
 * BottomRechargeAdapter, the adapter that also builds the recharge tiles.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.PinCheckPojo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows the money-transfer services that the login stored in the DMT table as home tiles. The
 * "IMPS/NEFT" tile leads, through Dashboard, on to the remitter step, ImpsNeft.
 */
public class DmtOperator extends AppCompatActivity {

    RecyclerView dmt_list;
    ImageView back;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_operator);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        databaseHelper = new DatabaseHelper(this);
        List<PinCheckPojo.DMTBean> dmtBeans = databaseHelper.getalldmthistory();
        // Index i in both arrays describes the same service, so names[i] and imgs[i] always pair
        // up.
        String[] names = new String[dmtBeans.size()];
        String[] imgs = new String[dmtBeans.size()];
        for (int i = 0; i < dmtBeans.size(); i++) {
            names[i] = dmtBeans.get(i).getName();
            imgs[i] = dmtBeans.get(i).getIMG();
        }

        dmt_list = (RecyclerView) findViewById(R.id.dmt_list);
        // Three tiles per row; seven services, for example, fill two full rows and one tile of a
        // third.
        dmt_list.setLayoutManager(new GridLayoutManager(this, 3));
        // The int array is zero-filled and sized to match names, so the adapter receives arrays of
        // equal length; "Recharge" is passed as the adapter's fixed string argument.
        dmt_list.setAdapter(new BottomRechargeAdapter(this, new int[names.length], names, "Recharge", imgs));
    }
}
