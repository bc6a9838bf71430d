/*
 * Fills a RecyclerView with menu tiles and turns a tap on each tile into navigation. Each tile
 * takes its label from nameItem and its picture either from a URL loaded with Glide or from a
 * drawable id, depending on the mode string given to the constructor. The click handler on each
 * tile compares the label against a fixed chain of names and starts the matching activity. Some
 * values travel through static fields of other classes (Services.mode, AddBank.flagevalue,
 * UserDayBook.date) rather than intent extras, so they are set just before the activity starts.
 * Two labels open dialogs instead: one picks a date for a day book and one confirms logout, which
 * clears stored login state.
 */
package ak.recharge.communication;

import ak.recharge.communication.frgaments.Services;
import ak.recharge.communication.pojo.OpretorsPojo;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.util.ArrayList;

public class BottomRechargeAdapter extends RecyclerView.Adapter<BottomRechargeAdapter.MyViewHolder> {
    /**
     * Drawable resource ids, read by position only when satus is not "Recharge"; in that mode it
     * must have at least nameItem.length entries.
     */
    int imgItem[];
    private static String status ="";
    Fragment fragment;
    /**
     * nameItem holds the tile labels and fixes the item count; img holds image addresses for
     * Glide, read by position only in "Recharge" mode, so it must be at least as long as nameItem
     * then.
     */
    String[] nameItem,img;
    FragmentActivity activity;
    public static Spinner spinner;
    public  static TextView dthinfo,or,browser;
    public static TextView plan;
    public static EditText billnumber;
    public static EditText mobilenumber;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * satus picks the image source for every tile; tokenvalue is re-read from preferences on each
     * bind.
     */
    String tokenvalue,satus;
    public static  ArrayList<OpretorsPojo.OperatorBean> spinnerlist4;
    /**
     * The arrays are kept as the references passed in, so later changes to them by the caller show
     * up on the next bind. satus must not be null, because onBindViewHolder calls equalsIgnoreCase
     * on it.
     */
    public BottomRechargeAdapter(FragmentActivity activity, int imgItem[], String[] nameItem,String satus,String[] img) {
        this.activity=activity;
        this.imgItem=imgItem;
        this.nameItem=nameItem;
        this.satus=satus;
        this.img=img;

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself;
        // passing the parent still lets the layout params of the item root apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_recharge_item,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        SharedPreferences prefs = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        myViewHolder.itemname.setText(nameItem[i]);
        // The label is captured once, at bind time, into a final local so the anonymous listener
        // can use it; the first group of branches below matches against this copy without regard
        // to case.
        final String name=myViewHolder.itemname.getText().toString();
        // Case-insensitive, so "recharge" or "RECHARGE" also selects Glide loading from img[i];
        // any other value uses the drawable id in imgItem[i].
        if(satus.equalsIgnoreCase("Recharge"))
        {
            Glide.with(activity).load(img[i]).into(myViewHolder.itemimg);

        }

        else{
            myViewHolder.itemimg.setImageResource(imgItem[i]);
        }
        // The listener goes on the whole item layout, and every bind installs a new one, so a
        // recycled holder always acts on the label of its current position.
        myViewHolder.linear_Operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches are tried in order and the first match wins. The bill categories from
                // PREPAID to WATER all reach the same activity, differing only in the title string
                // passed along.
                if(name.equalsIgnoreCase("PREPAID"))
                {
                    operatorActivity("PREPAID");
                }else if(name.equalsIgnoreCase("POSTPAID"))
                {
                    operatorActivity("POSTPAID");
                }else if(name.equalsIgnoreCase("DTH"))
                {
                    operatorActivity("DTH");
                }else if(name.equalsIgnoreCase("ELECTRICITY"))
                {
                    operatorActivity("ELECTRICITY");
                }else if(name.equalsIgnoreCase("Gas"))
                {
                    operatorActivity("Gas");
                }else if(name.equalsIgnoreCase("Landline"))
                {
                    operatorActivity("Landline");
                }else if(name.equalsIgnoreCase("IMPS/NEFT"))
                {
                    // The mode goes through a static field of Services, not through the intent, so
                    // it has to be assigned before startActivity. The current activity is then
                    // finished, which removes it from the back stack.
                    Services.mode="IMPS/NEFT";
                    Intent it = new Intent(activity,Dashboard.class);
                    activity.startActivity(it);
                    activity.finish();

                }else if(name.equalsIgnoreCase("BROADBAND"))
                {
                    operatorActivity("BROADBAND");
                }else if(name.equalsIgnoreCase("WATER"))
                {
                    operatorActivity("WATER");
                }else if(name.equalsIgnoreCase("Add Package"))
                {
                    // This and the other branches that call moreAcitvity animate the tapped tile
                    // image into the new screen; plain startActivity branches open with no shared
                    // transition.
                    Intent intent = new Intent(activity, AddPakage.class);
                    intent.putExtra("title","Add Package");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if(name.equalsIgnoreCase("Add User"))
                {
                    Intent intent = new Intent(activity, Add_User.class);
                    intent.putExtra("title","Add User");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().equals("Users List")) {
                    Intent intent = new Intent(activity, UsersList.class);
                    intent.putExtra("title", "Users List");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Credit Request")) {
                    // Credit Request, both status reports and Debit Request all open the Credit
                    // screen; only the title extra tells them apart.
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title", "CREDIT");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }
                else if (myViewHolder.itemname.getText().equals("Credit Status Report")) {
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title", "Credit Status Report");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().equals("Debit Status Report")) {
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title", "Debit Status Report");
                    moreAcitvity(intent,myViewHolder.itemimg);

                }
                else if (myViewHolder.itemname.getText().toString().equalsIgnoreCase("Add Bank")) {
                      // The flag is set on a static field of AddBank before it starts, so that
                      // screen can read which mode it was opened in.
                      AddBank.flagevalue="Add Bank";
                    Intent intent = new Intent(activity, AddBank.class);
                    intent.putExtra("title", "Add Bank");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Debit Request")) {
                    Intent intent = new Intent(activity, Credit.class);
                    intent.putExtra("title", "DEBIT");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }

                else if (myViewHolder.itemname.getText().equals("User Payment Request")) {
                    Intent intent = new Intent(activity, UserPaymentRequest.class);
                    intent.putExtra("title", "USER REQUEST");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }
                else if (myViewHolder.itemname.getText().equals("Payment Request Report")) {
                    Intent intent = new Intent(activity, UserPaymentRequest.class);
                    intent.putExtra("title", "PAYMENT STATUS");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }
                else if (myViewHolder.itemname.getText().equals("Bank Details List")) {
                    Intent intent = new Intent(activity, BankDetails.class);
                    intent.putExtra("title", "Bank Details");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Payment Request")) {
                    Intent intent = new Intent(activity, PaymentRequest.class);
                    intent.putExtra("title", "Payment Request");
                    moreAcitvity(intent,myViewHolder.itemimg);
                }
                else if (myViewHolder.itemname.getText().equals("Commission Report")) {
                    Intent intent = new Intent(activity, Commission.class);
                    intent.putExtra("title", "Commission");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Recharge Report")) {
                    Intent intent = new Intent(activity, Recharge_Report.class);
                    intent.putExtra("title", "Recharge Report");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Transaction Report")) {
                    Intent intent = new Intent(activity, TransactionReport.class);
                    intent.putExtra("title", "Transaction Report");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Complaint Report")) {
                    Intent intent = new Intent(activity, ComplaintReport.class);
                    intent.putExtra("title", "Complaint Report");
                    activity.startActivity(intent);
                }
                else if (myViewHolder.itemname.getText().equals("Money Transfer Report")) {
                    SharedPreferences prefs = activity.getSharedPreferences("usertype", Context.MODE_PRIVATE);
                    prefs.getString("user", "");

                    Intent intent = new Intent(activity, MoneyTransferReport.class);
                    intent.putExtra("title", "Money Transfer Report");
                        moreAcitvity(intent,myViewHolder.itemimg);

                }

                else if (myViewHolder.itemname.getText().equals("Day Book Report")) {

                        final TextView text;


                    // A custom dialog whose text view both opens the date picker when tapped and
                    // holds the chosen date afterwards.
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.custom);
                    dialog.setTitle("Title...");

                    // set the custom dialog components - text and buttons
                    text = (TextView) dialog.findViewById(R.id.text);

                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker returns a start and an end date, but the listener below
                            // only uses the start.
                            SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                                    new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                        @Override
                                        public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                                   int yearStart, int monthStart,
                                                                   int dayStart, int yearEnd,
                                                                   int monthEnd, int dayEnd) {
                                            monthEnd=monthEnd+1;
                                            // only the start date is shown, as MM/dd/yyyy
                                          String  fromDate= String.valueOf(monthStart+1)+ "/" +String.valueOf( dayStart)+ "/" +String.valueOf( yearStart);

                                            text.setText(fromDate);
                                        }
                                    });
                            // call just like DialogFragment
                            android.app.FragmentManager fm = activity.getFragmentManager();
                            // The picker is shown through the platform FragmentManager from the
                            // activity, not the support one the adapter imports.
                            smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
                        }
                    });
                    // dialogButtonOK only closes the dialog; okbutton checks the date and moves
                    // on.
                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    Button dialogButton1 = (Button) dialog.findViewById(R.id.okbutton);
                        // if button is clicked, close the custom dialog
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    dialogButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text still reading "From Date" (any case) means no date was
                            // picked yet, so the user is told to choose one and the dialog stays
                            // open.
                            if(text.getText().toString().equalsIgnoreCase("From Date"))
                            {
                                Toast.makeText(activity, "Please select Date", Toast.LENGTH_SHORT).show();
                            }else {
                                dialog.dismiss();
                                // The chosen date string is handed over through a static field, so
                                // it is assigned before UserDayBook is started.
                                UserDayBook.date = text.getText().toString();
                                Intent it = new Intent(activity, UserDayBook.class);
                                activity.startActivity(it);
                            }



                        }
                    });


                // Shown only after all three listeners are attached, so no tap can arrive before
                // they exist.
                dialog.show();


                }
                else if (myViewHolder.itemname.getText().toString().equalsIgnoreCase("Logout")) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                    builder1.setMessage("Do you Want to logout ? ");
                    // With cancelable false, back and outside taps do not close the dialog; the
                    // user has to choose Cancel or Confirm.
                    builder1.setCancelable(false);
                    builder1.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });

                    builder1.setPositiveButton(
                            "Confirm",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The login store is marked with "logout_success"; commit
                                    // writes it synchronously before the database work starts.
                                    SharedPreferences prefs1 = activity.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor11 = prefs1.edit();
                                    editor11.putString("value", "logout_success");
                                    editor11.commit();
                                    DatabaseHelper helper = new DatabaseHelper(activity);

                                    SQLiteDatabase db = helper.getWritableDatabase();
                                    // Deleting every row from the three helper tables empties the
                                    // local data but keeps the tables themselves.
                                    db.execSQL("delete from " + helper.TABLE);
                                    db.execSQL("delete from " + helper.TABLE2);
                                    db.execSQL("delete from " + helper.TABLE3);


                                    db.close();
                                    // Clearing the tokenvalue preferences removes the saved token
                                    // read in onBindViewHolder, so a later bind reads the empty
                                    // default.
                                    SharedPreferences prefs = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = prefs.edit();
                                    editor1.clear();
                                    editor1.apply();
                                    editor1.commit();
                                    // LoginActivity is started and the current activity finished,
                                    // so pressing back does not return to the logged-in screen.
                                    activity.startActivity(new Intent(activity, LoginActivity.class));
                                    activity.finish();
                                    dialog.dismiss();
                                }
                            });


                    AlertDialog dialog = builder1.create();
                    dialog.show();
                    // AlertDialog creates its buttons only once shown, so getButton is called
                    // after show(); called earlier it would return null and the color calls would
                    // fail.
                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    // change the color of positive button
                    positiveButton.setTextColor(Color.parseColor("#000000"));

                    // change the color of negative button
                    negativeButton.setTextColor(Color.parseColor("#000000"));
                }
            }


        });
    }

    // starts the activity with a shared element transition on the item image where supported
    private void moreAcitvity(Intent intent, ImageView itemimg) {
        // A single shared-element pair ties the tapped image to the transition name "trans"; the
        // target screen animates it only if one of its views has the same transition name.
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<View, String>(itemimg, "trans");
        // Scene transition animations exist only from Lollipop (API 21) onward; older devices
        // start the activity with no shared element.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Every bill category opens Prepaid_Recharges, which receives the category through the "title"
     * extra, for example "DTH" or "WATER".
     */
    private void operatorActivity(String prepaid) {
        Intent intent = new Intent(activity, Prepaid_Recharges.class);
        intent.putExtra("title",prepaid);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count comes only from nameItem, so a shorter img or imgItem array would throw when a
        // later position is bound.
        return nameItem.length;
    }

    /**
     * Caches the tile image, label and clickable layout so binding does not look views up again;
     * as an inner class it also holds a reference to the adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg;
        TextView itemname;
        LinearLayout linear_Operator;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemimg=itemView.findViewById(R.id.rech_img);
            itemname=itemView.findViewById(R.id.rech_name);
            linear_Operator=itemView.findViewById(R.id.recharge_item_layout);
        }
    }
}
