/*
 * Screen that loads the member list for the stored token and shows it in a single-column
 * RecyclerView. A reply with ERROR "0" rebuilds userlistmenus and attaches a fresh UserLitAdapter.
 * If that reply has no list, the empty-data drawable appears only when the message is exactly "No
 * Record Availble". ERROR "9" goes to Dialogclass.authdialog, any other code shows its message in
 * a toast, and a network failure only closes the progress dialog.
 */
package ak.recharge.communication;

import ak.recharge.communication.model.Userlistmenu;
import ak.recharge.communication.pojo.UserListPojo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersList extends AppCompatActivity  {
    ImageView back;
    RecyclerView recyclerView;
    /**
     * Emptied on each "0" reply before it is refilled, so reloading does not duplicate members.
     */
    ArrayList<Userlistmenu> userlistmenus=new ArrayList<>();
    LinearLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        frameLayout=(LinearLayout)findViewById(R.id.frameLayout);
        recyclerView=(RecyclerView)findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays items out as a plain vertical list.
        RecyclerView.LayoutManager linearLayoutManager=new GridLayoutManager(getApplicationContext(),1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);

        // With no stored token the empty string is still sent to the server.
        String tokenvalue = sharedPreferences.getString("token", "");

        userlistdata(tokenvalue);
    }

    private void userlistdata(String tokenid) {
        final ProgressDialog progressDialog=Dialogclass.dialog(this);
        progressDialog.show();
        Call<UserListPojo> pojoOtpRequestCall= Api.getClint().userlistdata(tokenid);
        pojoOtpRequestCall.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                // The dialog is closed before the body is checked, so it goes away even on HTTP
                // error codes.
                progressDialog.dismiss();
               // A non-2xx reply has no body and shows nothing.
               if (response.body()!=null){

                   // "0" means success, though the member list may still be absent.
                   if (response.body().getERROR().equals("0")){



                       userlistmenus.clear();

                if (response.body().getMEMBERLIST()!=null) {

                    for (int i = 0; i < response.body().getMEMBERLIST().size(); i++) {

                        String  id = String.valueOf( response.body().getMEMBERLIST().get(i).getAgent_id());
                        String name =response.body().getMEMBERLIST().get(i).getAgent_name();
                        String emaile =response.body().getMEMBERLIST().get(i).getAgent_email();
                        String phon =response.body().getMEMBERLIST().get(i).getAgent_regmobile();
                        String usertype =response.body().getMEMBERLIST().get(i).getType();
                        String status =response.body().getMEMBERLIST().get(i).getAgent_status();
                        // Id and balance are turned into strings with String.valueOf before they
                        // go into the row.
                        String currentbalnce = String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());

                        userlistmenus.add(new Userlistmenu(id,name,emaile,phon,usertype,currentbalnce,status));



                    }



                    // The adapter receives this activity both as its context and as its third
                    // argument.
                    UserLitAdapter operatorAdapter = new UserLitAdapter(UsersList.this, userlistmenus,UsersList.this);
                    recyclerView.setAdapter(operatorAdapter);
                    operatorAdapter.notifyDataSetChanged();

                }

                else if (response.body().getMESSAGE().equals("No Record Availble")){
                    recyclerView.setVisibility(View.GONE);
                    frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(UsersList.this, R.drawable.empty_data_set));

                }


                   }



                else if (response.body().getERROR().equals("9")) {

                    // Session errors go to the shared auth dialog with the server's message.
                    Dialogclass.authdialog(UsersList.this, response.body().getMESSAGE(), UsersList.this);

                      }
                else {

                    // Any other ERROR value shows the server's message briefly.
                    Toast.makeText(UsersList.this,response.body().getMESSAGE(),Toast.LENGTH_SHORT).show();

                }


               }
            }


            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                // A failure closes the progress dialog and shows nothing else.
                progressDialog.dismiss();

            }
        });
    }
    /**
     * Only calls the default behaviour; the toolbar back icon also uses this path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
