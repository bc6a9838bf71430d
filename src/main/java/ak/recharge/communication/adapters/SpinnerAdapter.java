/*
 * Supplies spinner rows for bank entries, each inflated from the spinner_rows layout with the
 * bank's ID in the view with id "id" and the bank name in textView. getItem returns null and
 * getItemId returns 0 for every position, so callers map a selection back by position to the list
 * they supplied, which the adapter keeps by reference.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.model.BankDetaleMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<BankDetaleMenu> bankDetaleMenus;

    public SpinnerAdapter(Context applicationContext, ArrayList<BankDetaleMenu> bankDetaleMenus) {
        this.context = applicationContext;
        this.bankDetaleMenus = bankDetaleMenus;
        this.inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return bankDetaleMenus.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view is never reused.
        view = inflter.inflate(R.layout.spinner_rows, null);
        BankDetaleMenu bankDetaleMenu = bankDetaleMenus.get(i);
        TextView names = view.findViewById(R.id.textView);
        TextView id = view.findViewById(R.id.id);
        // This uses the same layout as Spinner2Adapter but maps it differently: textView holds the
        // bank name here, not the ID.
        id.setText(bankDetaleMenu.getId());
        names.setText(bankDetaleMenu.getBankname());

        return view;
    }
}
