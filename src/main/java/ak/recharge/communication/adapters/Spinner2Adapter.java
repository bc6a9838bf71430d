/*
 * Supplies spinner rows for a list of Userlistmenu entries, each built from the spinner_rows
 * layout and showing the entry's ID and current balance. getItem returns null and getItemId
 * returns 0 for every position, so callers must resolve a selection by its position in the list
 * they passed in.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;
import ak.recharge.communication.model.Userlistmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Spinner2Adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<Userlistmenu> bankDetaleMenus;

    public Spinner2Adapter(Context applicationContext, ArrayList<Userlistmenu> bankDetaleMenus) {
        this.context = applicationContext;
        this.bankDetaleMenus = bankDetaleMenus;
        // The inflater is created once here and reused for every row in getView.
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
        // Inflates a new row on every call and ignores the recycled view. Because no parent is
        // given, the layout's root layout parameters are not applied.
        view = inflter.inflate(R.layout.spinner_rows, null);
        Userlistmenu bankDetaleMenu = bankDetaleMenus.get(i);
        TextView memberId = view.findViewById(R.id.textView);
        TextView balance = view.findViewById(R.id.id);
        // The view with id "id" gets the balance and textView gets getId().
        balance.setText(bankDetaleMenu.getCurrentbalnce());
        memberId.setText(bankDetaleMenu.getId());

        return view;
    }
}
