/*
 * Shows saved bank accounts as folding cards that offer delete and edit actions. Deleting asks for
 * confirmation, reads the stored token from the "tokenvalue" preferences, sends the delete request
 * through Api and drops the row from the backing list. Editing copies the row into static fields
 * of AddBank, opens that activity and finishes the current one. The constructor keeps a reference
 * to the caller's list rather than a copy, so removeAt changes that same list.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.AddBank;
import ak.recharge.communication.Api;
import ak.recharge.communication.Dialogclass;
import ak.recharge.communication.R;
import ak.recharge.communication.model.BankDetaleMenu;
import ak.recharge.communication.pojo.DeleteBank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankdetaileAdapter extends RecyclerView.Adapter<BankdetaileAdapter.MyviewHolder> {
    /**
     * Backing rows. removeAt mutates this list in place, and getItemCount reads its size directly.
     */
    private ArrayList<BankDetaleMenu> bankDetaleMenus;
    /**
     * Used for the dialogs, the shared preferences and drawable lookups. The activity field is
     * used to start AddBank, to finish the screen and for the auth dialog.
     */
    Context context;
    Activity activity;

    public BankdetaileAdapter(Context applicationContext, ArrayList<BankDetaleMenu> bankDetaleMenus, Activity activity) {
        context = applicationContext;
        this.bankDetaleMenus = bankDetaleMenus;
        this.activity = activity;

    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bankdetailes, viewGroup, false);
        return new MyviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, final int position) {
        // The holder name and the account number are each written into two separate views of the
        // card.
        final BankDetaleMenu bankDetaleMenu = bankDetaleMenus.get(position);
        myviewHolder.holdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.accountnumber.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.accountholdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIfsccode());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankname());

        // Only the dialog's confirm button deletes anything. Touching outside the dialog or
        // pressing back just closes it, because it is cancelable.
        myviewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");

                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                // The confirm button is looked up after show(), once the dialog's layout exists.
                // Setting this listener replaces the library's own confirm handling, which is why
                // the handler has to call dismiss() itself.
                Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                ok.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        // An empty string is sent as the token if none has been stored.
                        final String tokenvalue = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");

                        // deletebank only queues an asynchronous request. removeAt then runs
                        // straight away, so the row disappears before the server answers and stays
                        // gone whatever the response is.
                        deletebank(tokenvalue, bankDetaleMenu.getId());
                        removeAt(position);
                    }
                });
            }
        });

        // This second delete icon runs exactly the same confirm, request and remove sequence as
        // the first one.
        myviewHolder.deltebank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to delete successfully");

                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                ok.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pDialog.dismiss();
                        final String tokenvalue = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", "");

                        deletebank(tokenvalue, bankDetaleMenu.getId());
                        removeAt(position);


                    }
                });
            }
        });

        // Values reach AddBank through its static fields, not Intent extras. They must be set
        // before startActivity. flagevalue "Update Bank" marks the launch as an edit of the row
        // whose id is copied.
        myviewHolder.editdetile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBank.flagevalue = "Update Bank";

                AddBank.banknamevalue = bankDetaleMenu.getBankname();
                AddBank.idvalue = bankDetaleMenu.getId();
                AddBank.accounnumbervalue = bankDetaleMenu.getAccountnumber();
                AddBank.holdernamevalue = bankDetaleMenu.getAcountholdername();
                AddBank.ifcecodevalue = bankDetaleMenu.getIfsccode();

                Intent it = new Intent(activity, AddBank.class);
                activity.startActivity(it);
                // Finishing removes this list screen from the back stack, so returning from
                // AddBank does not show it again.
                activity.finish();
            }
        });

        // Tapping anywhere on the card toggles it between its folded and unfolded state.
        myviewHolder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myviewHolder.fc.toggle(true);

            }
        });
    }

    @Override
    public int getItemCount() {
        return bankDetaleMenus.size();
    }

    /**
     * Caches the row's views once per holder so that binding does not repeat the lookups.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView holdername;
        TextView accountnumber, accountholdername, ifccode, accountnumber2, bankname;
        ImageView delete, editdetile, deltebank;
        FoldingCell fc;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            fc = (FoldingCell) itemView.findViewById(R.id.folding);
            holdername = itemView.findViewById(R.id.holdername);
            accountnumber = itemView.findViewById(R.id.accountnumber);
            accountholdername = itemView.findViewById(R.id.accountholdername);
            ifccode = itemView.findViewById(R.id.ifccode);
            accountnumber2 = itemView.findViewById(R.id.accountnumber2);
            bankname = itemView.findViewById(R.id.bankname);
            editdetile = itemView.findViewById(R.id.editdetile);
            deltebank = itemView.findViewById(R.id.deltebank);
            delete = itemView.findViewById(R.id.delete);

        }
    }

    /**
     * Shows a progress dialog, then queues the Retrofit call and dismisses the dialog in every
     * callback path. ERROR "0" shows the server's MESSAGE in a success dialog. ERROR "9" passes
     * the message to Dialogclass.authdialog. Any other ERROR value shows nothing. A null body, as
     * with a non-2xx response, shows the HTTP reason phrase as a toast. A network failure only
     * dismisses the progress dialog.
     */
    private void deletebank(String tokenid, String id) {
        final ProgressDialog progressDialog = Dialogclass.dialog(context);
        progressDialog.show();
        Call<DeleteBank> pojoOtpRequestCall = Api.getClint().deletebankdata(tokenid, id);
        pojoOtpRequestCall.enqueue(new Callback<DeleteBank>() {
            @Override
            public void onResponse(Call<DeleteBank> call, Response<DeleteBank> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String token = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(token);

                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.sweetbuttonshape));

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                            }
                        });
                    }
                    if (response.body().getERROR().equals("9")) {

                        Dialogclass.authdialog(context, response.body().getMESSAGE(), activity);
                    }
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteBank> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * After removing the row, notifyItemRangeChanged rebinds the rows from position onward so
     * their click handlers pick up their new positions. For example, removing index 1 from 5 rows
     * leaves 4, and the range starts at 1 with a count of 4, the new size.
     */
    public void removeAt(int position) {
        bankDetaleMenus.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bankDetaleMenus.size());
    }
}
