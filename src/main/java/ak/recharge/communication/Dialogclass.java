/*
 * Builds the dialogs shared by the activities. The button of authdialog performs the whole logout:
 * it wipes the stored token and the TABLE rows and marks login_store before opening LoginActivity.
 */
package ak.recharge.communication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shared dialogs: a progress dialog the user cannot dismiss, a warning with the server's message,
 * and the logout dialog shown when the server answers with error code "9".
 */
public class Dialogclass {

    /**
     * Returned unshown and not cancellable by back or an outside touch, so the caller must show it
     * and dismiss it in both its response and failure paths.
     */
    public static ProgressDialog dialog(Context applicationContext) {
        ProgressDialog progressDialog = new ProgressDialog(applicationContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /** A warning alert showing the message, closed by its "yes" button. */
    public static void warning(Context context, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(R.drawable.warning);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
        alertDialogBuilder.create().show();
    }

    /**
     * Shows message in the auth_error layout; back and outside touches are ignored, so the button
     * is the only way out.
     */
    public static Dialog authdialog(final Context applicationContext, String message, final Activity activity) {
        final Dialog dialog = new Dialog(applicationContext);
        dialog.setContentView(R.layout.auth_error);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView mess = (TextView) dialog.findViewById(R.id.error);
        Button ok = (Button) dialog.findViewById(R.id.error_button);
        mess.setText(message);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Clearing tokenvalue removes the token that Feedback reads from key token.
                SharedPreferences preferences = applicationContext.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.apply();
                editor.commit();
                // Deletes all rows of TABLE only; TABLE2 and TABLE3 keep theirs.
                DatabaseHelper h = new DatabaseHelper(activity);

                SQLiteDatabase database = h.getWritableDatabase();
                database.execSQL("delete from " + DatabaseHelper.TABLE);

                database.close();

                // Writes logout_success under value in login_store, then opens LoginActivity and
                // finishes the calling activity so back does not return to it.
                SharedPreferences prefs = applicationContext.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("value", "logout_success");
                edit.commit();
                Intent intent = new Intent(applicationContext, LoginActivity.class);
                applicationContext.startActivity(intent);
                activity.finish();


            }
        });
        dialog.show();
        // The size is set after show so the shown window stretches to full screen width while its
        // height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
