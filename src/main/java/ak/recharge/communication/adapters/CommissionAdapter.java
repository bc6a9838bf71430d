/*
 * Lists commission rates per operator, showing the percentage, the operator name and type, the
 * margin type and an operator image. onBindViewHolder stores the row's image path in the imgurl
 * field and then calls pic, which reads that field and loads the image with Glide.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.Api;
import ak.recharge.communication.R;
import ak.recharge.communication.model.Commisionmenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder> {

    Context applicationContext;
    ArrayList<Commisionmenu> trahislist;

    /**
     * Shared between binds and overwritten on every bind. pic reads it, so it has to be set
     * immediately before each pic call.
     */
    String imgurl;

    public CommissionAdapter(Context applicationContext, ArrayList<Commisionmenu> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.commisionmenu, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Commisionmenu report1 = trahislist.get(position);

        // The commission value is shown with a percent sign appended, for example "2.5" becomes
        // "2.5%".
        holder.commisonpercent.setText(report1.getCommiion() + "%");
        holder.opname.setText(report1.getOpname());
        holder.optype.setText(report1.getOptype());
        holder.marjintype.setText(report1.getMarjintype());
        // toString() is applied to getImage() before pic, so a null image throws here before pic
        // can check for null.
        imgurl = report1.getImage().toString();
        pic(holder.imageView);
    }

    @Override
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView commisonpercent, opname, optype, marjintype;
        /**
         * The fade animation is loaded and started once, when the holder is created, so it plays
         * when a holder is first made, not each time a holder is rebound.
         */
        Animation fade;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);

            commisonpercent = itemView.findViewById(R.id.amount);
            opname = itemView.findViewById(R.id.opname);
            optype = itemView.findViewById(R.id.optype);
            marjintype = itemView.findViewById(R.id.marjintype);
            imageView = itemView.findViewById(R.id.imm);
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            imageView.startAnimation(fade);
        }
    }

    /**
     * A non-null path becomes a URL on the Api host. A null path falls back to the bundled
     * operator icon, which is used as both the image and its placeholder.
     */
    private void pic(ImageView imageView) {
        if (imgurl != null) {
            // Every '~' is removed and the rest is appended to the server's address. For example,
            // "~/op/a.png" becomes the host followed by "/op/a.png".
            imgurl = imgurl.replace("~", "");
            String picurl = "http://".concat(Api.host()).concat(imgurl);

            Glide.with(applicationContext).load(picurl).into(imageView);
        } else {
            Glide.with(applicationContext).load(R.drawable.operatoricon).placeholder(R.drawable.operatoricon).into(imageView);
        }

    }
}
