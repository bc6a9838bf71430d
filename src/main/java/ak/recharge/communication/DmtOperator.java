package ak.recharge.communication;

import ak.recharge.communication.pojo.PinCheckPojo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the money-transfer services that the login stored in the DMT table. Any of them leads on
 * to the remitter step, ImpsNeft.
 */
public class DmtOperator extends AppCompatActivity {

    ListView dmt_list;
    ImageView back;
    DatabaseHelper databaseHelper;
    ArrayList<String> names = new ArrayList<>();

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
        for (int i = 0; i < dmtBeans.size(); i++) {
            names.add(dmtBeans.get(i).getName());
        }

        dmt_list = (ListView) findViewById(R.id.dmt_list);
        dmt_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        dmt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DmtOperator.this, ImpsNeft.class);
                startActivity(intent);
            }
        });
    }
}
