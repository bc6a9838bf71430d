/*
 * Shows fund requests in a RecyclerView and lets the user accept or reject each one after a
 * confirmation dialog. Rows are bound from FundRequsetPendingList items, and the static
 * UserPaymentRequest.titlle_name picks between a read-only status layout and a layout with Accept
 * and Reject controls. A confirmed choice reads the saved token, sends it with the request id and
 * the decision through Api.getClint().walletrequsetupdate, and removes the row from the list at
 * once. The server's reply then shows a success dialog that reopens UserPaymentRequest, shows an
 * auth dialog, or shows a toast. A row view is inflated only while the static statustype equals
 * "pending", so it is set before holders are created.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.Api;
import ak.recharge.communication.Dialogclass;
import ak.recharge.communication.R;
import ak.recharge.communication.UserPaymentRequest;
import ak.recharge.communication.model.FundRequsetPendingList;
import ak.recharge.communication.pojo.WalletRequestUpdatePojo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundRequsetAdapter extends RecyclerView.Adapter<FundRequsetAdapter.MyViewHolder> {
    /**
     * Holds the most recently inflated row view; onCreateViewHolder wraps whatever this field
     * holds at that moment.
     */
    View itemView;
    Context applicationContext;
    ArrayList<FundRequsetPendingList> trahislist;
    Activity activity;
    /**
     * Static, so its value is shared by every adapter instance and read on each onCreateViewHolder
     * call.
     */
    public static  String statustype ="";
    /**
     * Caches each row's views so binding finds them only once; agentId and bytitle act as labels
     * whose text is rewritten in status mode.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView paymentmode, refrence, credit_amount, date,byName,bytitle,requsetid,agentId,agentName,statusTitle;

        LinearLayout linearLayout;
        RelativeLayout userReqLayout;
        View lineView,reqView;
        Button acceptbutton;
        TextView cancle;

        public MyViewHolder(View view) {
            super(view);
            credit_amount=view.findViewById(R.id.text_amount);
            linearLayout = view.findViewById(R.id.acceptLayout);
            userReqLayout = view.findViewById(R.id.req_layout);
            lineView =view.findViewById(R.id.acceptView);
            reqView =view.findViewById(R.id.reqView);
            statusTitle =view.findViewById(R.id.statusTitle);
            bytitle =view.findViewById(R.id.by);
            byName =view.findViewById(R.id.byname);
            agentId =view.findViewById(R.id.agentid);
            agentName =view.findViewById(R.id.agentname);
            paymentmode =view.findViewById(R.id.paymentmode);
            refrence =view.findViewById(R.id.refrence);
            date =view.findViewById(R.id.dated);
            requsetid =view.findViewById(R.id.requsetid);
            cancle =view.findViewById(R.id.cancle);
            acceptbutton =view.findViewById(R.id.acceptbutton);

        }
    }
    /**
     * The list is kept by reference, so removeAt also shortens the caller's list;
     * applicationContext is used for dialogs, preferences and starting the activity.
     */
    public FundRequsetAdapter(Context applicationContext, ArrayList<FundRequsetPendingList> trahislist, Activity activity) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
        this.activity=activity;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflation happens only for the "pending" status; the new view is stored in the itemView
       // field before it is wrapped.
       if(statustype.equals("pending"))
       {
           itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundrequestpendinglist, parent, false);
       }

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(FundRequsetAdapter.MyViewHolder holder, final int position) {
        // The item and position are captured as finals, so the click handlers below act on the row
        // as it was when it was bound.
        final FundRequsetPendingList report1 = trahislist.get(position);

        holder.paymentmode.setText(report1.getPaymode());
        holder.refrence.setText(report1.getRefrencenumbe());
        holder.credit_amount.setText("₹"+report1.getAmmount());
        holder.date.setText(report1.getDate());

        // Status mode hides the accept and request areas and reuses the agent and "by" rows to
        // show member type and bank instead.
        if (UserPaymentRequest.titlle_name.equals("PAYMENT STATUS")) {
            holder.linearLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.userReqLayout.setVisibility(View.GONE);
            holder.reqView.setVisibility(View.GONE);

            holder.statusTitle.setVisibility(View.VISIBLE);
            holder.agentId.setText("Member Type");
            holder.bytitle.setText("Bank");
            holder.agentName.setText(report1.getMembertype());
            holder.byName.setText(report1.getBank());

            holder.bytitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank_piggy, 0, 0, 0);
            holder.credit_amount.setBackgroundDrawable(applicationContext.getResources().getDrawable(R.drawable.yellow_button_shape));

        } else {
            // Action mode shows agent id, the requester and the request id, and attaches Accept
            // and Reject handlers.
            holder.agentName.setText(report1.getAgentid());
            holder.byName.setText(report1.getBy());
            holder.statusTitle.setVisibility(View.GONE);
            holder.requsetid.setText(report1.getRequestid());

            holder.acceptbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Accept first asks for confirmation; nothing is sent until the dialog's
                    // confirm button is pressed.
                    final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText("do you really want to Accept successfully");
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    // The confirm button is looked up after show(), when the dialog's content view
                    // exists; replacing its listener means the dialog must be dismissed here by
                    // hand.
                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                    ok.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pDialog.dismiss();
                            // The session token comes from the "tokenvalue" preferences under key
                            // "token" and is read fresh on every confirm.
                            SharedPreferences tokenpregrnce = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            String tokenvalue = tokenpregrnce.getString("token", "");
                            updateWalletRequest(tokenvalue, report1.getRequestid(), "Accept");
                            // The row is removed right after the request is queued, before the
                            // server answers, so the list shrinks even if the call later fails.
                            removeAt(position);

                        }
                    });
                }
            });
            // Reject follows the same confirm, token and remove steps as Accept, but sends the
            // status "Reject".
            holder.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText("do you really want to Reject successfully");
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                    ok.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pDialog.dismiss();
                            SharedPreferences tokenpregrnce = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                            String tokenvalue = tokenpregrnce.getString("token", "");
                            updateWalletRequest(tokenvalue, report1.getRequestid(), "Reject");
                            removeAt(position);

                        }
                    });

                }
            });

            holder.credit_amount.setBackgroundDrawable(applicationContext.getResources().getDrawable(R.drawable.edit_sky_blue));

        }

    }

    /**
     * Sends the Accept/Reject decision for request id. The status string is passed to the server
     * as given.
     */
    private void updateWalletRequest(String tokenid, String id, String status) {
        // The progress dialog stays up until onResponse or onFailure dismisses it.
        final ProgressDialog progressDialog = Dialogclass.dialog(applicationContext);
        progressDialog.show();
        Call<WalletRequestUpdatePojo> pojoOtpRequestCall = Api.getClint().walletrequsetupdate(tokenid, id,status);
        pojoOtpRequestCall.enqueue(new Callback<WalletRequestUpdatePojo>() {
            @Override
            public void onResponse(Call<WalletRequestUpdatePojo> call, Response<WalletRequestUpdatePojo> response) {

                progressDialog.dismiss();

                // Retrofit gives a null body for a non-2xx reply or one that could not be parsed;
                // then the HTTP reason phrase is shown as a toast.
                if (response.body() != null) {

                    // ERROR "0" is success: MESSAGE becomes the success dialog title.
                    if (response.body().getERROR().equals("0")) {
                        String token = response.body().getMESSAGE();

                        final SweetAlertDialog pDialog = new SweetAlertDialog(applicationContext, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();

                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                                // Confirming success starts UserPaymentRequest with title "USER
                                // REQUEST" and finishes the current activity, so the screen is
                                // rebuilt from fresh server data.
                                Intent it = new Intent(applicationContext, UserPaymentRequest.class);
                                it.putExtra("title","USER REQUEST");
                                applicationContext.startActivity(it);
                                activity.finish();

                            }
                        });
                    }
                    // ERROR "9" is handed to Dialogclass.authdialog with the server message and
                    // the activity; any other code shows nothing.
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(applicationContext, response.body().getMESSAGE(), activity);

                    }
                } else {
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WalletRequestUpdatePojo> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown.
                progressDialog.dismiss();
            }


        });
    }
    /**
     * Removes an item from the backing list and tells the RecyclerView which rows moved.
     */
    public void removeAt(int position) {
        trahislist.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are marked changed and rebound; e.g.
        // removing row 1 of 5 moves the former row 2 to position 1, and rebinding gives its
        // handlers position 1.
        notifyItemRangeChanged(position, trahislist.size());
    }


    @Override
    public int getItemCount() {
         // A null list is treated as empty.
         if(trahislist!=null) {
            return trahislist.size();
        }
            return 0;
        }

}
