/*
 * Offers the same progress dialog and logout dialog as Dialogclass, with a different logout. Here
 * the logout clears the User_Detail preferences instead of tokenvalue, leaves the database rows
 * untouched and starts LoginActivity from the activity rather than the passed context.
 */
package ak.recharge.communication;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Dilog {
    public static ProgressDialog dialog(Context applicationContext) {
        ProgressDialog progressDialog = new ProgressDialog(applicationContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * The message goes into auth_error and the dialog ignores back and outside touches, so its
     * button is the only way out.
     */
    public static Dialog authdialog(Context applicationContext, String message, final Activity activity) {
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


                // Clears every key in User_Detail, then marks login_store with logout_success
                // before finishing the activity; tokenvalue is not touched here.
                SharedPreferences preferences = activity.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.apply();
                editor.commit();
                SharedPreferences prefs = activity.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("value", "logout_success");
                edit.commit();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();

            }
        });
        dialog.show();
        // Stretches the shown window to full width, with its height wrapping the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
