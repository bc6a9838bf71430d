/*
 * Shows the operators for the recharge mode passed in as the "title" extra, in a three-column
 * grid. onCreate stores that title in a static field and reads the saved token, empty if none. It
 * then calls rechargdetaile, which requests the operator list for that token and mode. On success
 * the response is rebuilt into opretermenus and a new OperatorAdapter is attached; ERROR "9" opens
 * the auth dialog and other codes show the server message in a toast.
 */
package ak.recharge.communication;

import ak.recharge.communication.model.Opretermenu;
import ak.recharge.communication.pojo.OpretorsPojo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Operators extends AppCompatActivity {

    RecyclerView recyclerView;

    ArrayList<Opretermenu> opretermenus = new ArrayList<>();
    String [] nameItem = {"Airtel","Airtel","Airtel","Airtel","Airtel","Airtel"};
    int [] imgItem = {R.drawable.airtel,R.drawable.airtel,R.drawable.airtel,R.drawable.airtel,R.drawable.airtel
            ,R.drawable.airtel};

    /**
     * Static, so other classes can read the current mode; it is overwritten each time this screen
     * opens.
     */
    public static String titlle_name;

    ImageView back;

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one afterward
        // throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_operators);

        title = (TextView)findViewById(R.id.title);

        // Assumes the launching intent carries extras; getExtras() returns null when it has none.
        titlle_name = getIntent().getExtras().getString("title");
        title.setText(titlle_name);


        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.recycle);
        recyclerView.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, here with three columns per row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(),3);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // Falls back to an empty string when no token is stored, and that is sent as it is.
        String tokenvalue = sharedPreferences.getString("token", "");
        rechargdetaile(tokenvalue,titlle_name);

    }
    private void rechargdetaile(String tokenid,String mode) {

        final ProgressDialog progressDialog = Dialogclass.dialog(Operators.this);
        progressDialog.show();

        Call<OpretorsPojo> pojoOtpRequestCall = Api.getClint().opretorsdetaile(tokenid,mode);
        pojoOtpRequestCall.enqueue(new Callback<OpretorsPojo>() {
            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                progressDialog.dismiss();

                // A missing body, as with an unsuccessful HTTP response, only closes the dialog.
                if (response.body()!=null){
                    if (response.body().getERROR().equals("0")){

                        // Cleared first so that a repeated load does not duplicate operators.
                        opretermenus.clear();
                        for (int i =0; i<response.body().getOperator().size(); i++){

                            String opcodenew = response.body().getOperator().get(i).getOpcodenew();
                            String operatorname = response.body().getOperator().get(i).getOperatorname();
                            String operator_img = response.body().getOperator().get(i).getOperator_img();

                            // Converts each operator from the response into the adapter's model,
                            // using its code, name and image path.
                            opretermenus.add(new Opretermenu(opcodenew,operatorname,operator_img));
                        }

                        OperatorAdapter operatorAdapter = new OperatorAdapter(Operators.this,opretermenus);
                        recyclerView.setAdapter(operatorAdapter);
                        operatorAdapter.notifyDataSetChanged();

                    }
                    else if (response.body().getERROR().equals("9")){
                        Dialogclass.authdialog(Operators.this,response.body().getMESSAGE(),Operators.this);
                    }else {
                        Toast.makeText(Operators.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown.
                progressDialog.dismiss();
            }
        });
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
