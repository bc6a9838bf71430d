/*
 * Supplies operator rows for a spinner, each with the operator's name and a logo that Glide loads
 * from the server given by Api.host(), with a bundled icon as the fallback. getView inflates a
 * row, stores its ImageView, TextView and image path in fields, and then calls pic(), which reads
 * those fields. pic() must therefore run right after they are set within the same getView call.
 * getItem and getItemId both return the position itself.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.Api;
import ak.recharge.communication.R;
import ak.recharge.communication.pojo.OpretorsPojo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SpinnerAdap extends BaseAdapter {
    LayoutInflater inflater = null;
    Context applicationContext;
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4;
    /**
     * These fields are scratch space shared between getView and pic(), and they hold only the
     * views of the row built most recently.
     */
    ImageView imageView;
    TextView textView;
    String imgurl;

    public SpinnerAdap(Context applicationContext, ArrayList<OpretorsPojo.OperatorBean> spinnerlist4) {
        this.applicationContext = applicationContext;
        this.spinnerlist4 = spinnerlist4;
        inflater = LayoutInflater.from(applicationContext);
    }


    @Override
    public int getCount() {
        return spinnerlist4.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than reusing the view passed in.
        view = inflater.inflate(R.layout.spin_item, null);
        imageView = view.findViewById(R.id.spinimg);
        textView = view.findViewById(R.id.spintxt);
        if (spinnerlist4 != null) {
            OpretorsPojo.OperatorBean postpaidSpinner = spinnerlist4.get(i);
            // The image path is converted with toString() and is set to null when it is absent,
            // which sends pic() to its fallback branch.
            if (postpaidSpinner.getOperator_img() != null) {
                imgurl = postpaidSpinner.getOperator_img().toString();
            } else {
                imgurl = null;
            }
            // If the name is null, the text the layout gives spintxt stays in place.
            if (postpaidSpinner.getOperatorname() != null) {
                textView.setText(postpaidSpinner.getOperatorname());
            }
            pic();
        }
        return view;
    }
    /**
     * "~" is removed and the rest is appended to the server's address. For example, "~/img/op.png"
     * becomes the base followed by "/img/op.png". With no image path, the placeholder icon itself
     * is loaded.
     */
    private void pic() {

        if (imgurl != null) {
            // replace removes every "~", not only a leading one.
            imgurl = imgurl.replace("~", "");
            // The scheme is fixed to http and no slash is added, so after "~" is removed the path
            // must begin with "/" to form a valid URL.
            String picurl = "http://".concat(Api.host()).concat(imgurl);
            // The operator icon is shown while the image loads.
            Glide.with(applicationContext).load(picurl).
                    placeholder(R.drawable.operatoricon).into(imageView);
        } else {
            Glide.with(applicationContext).load(R.drawable.operatoricon).
                    placeholder(R.drawable.operatoricon).into(imageView);
        }
    }
}
