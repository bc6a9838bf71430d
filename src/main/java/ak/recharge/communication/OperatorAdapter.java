/*
 * Binds a list of operators to cards that show each operator's name and an image loaded with Glide
 * from a URL built on Api.host(). Tapping a card copies the operator's id into the static
 * opretorcode fields of several screens and captures the card's image as a bitmap. It then opens
 * Prepaid_Recharges with the title and bitmap, using a shared-element transition on Lollipop and
 * later. The static bitmap field is shared by every instance and overwritten on each tap.
 */
package ak.recharge.communication;

import ak.recharge.communication.model.Opretermenu;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

class OperatorAdapter extends  RecyclerView.Adapter<OperatorAdapter.MyViewHolder>{

    private List<Opretermenu> opretermenus;
    Context activity;
    public static Bitmap bitmap;
    public static String modevalue;
    /**
     * Kept between binds: when the else branch runs, it reuses the URL built for an earlier row.
     */
    String picurl;

    /**
     * The Operators activity is stored as a Context and later cast to Activity for the scene
     * transition.
     */
    public OperatorAdapter(Operators applicationContext, List<Opretermenu> opretermenus) {

        this.activity = applicationContext;
        this.opretermenus = opretermenus;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.operator_item,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        final Opretermenu opdata = opretermenus.get(i);
        String imgurl = String.valueOf(opdata.getImage());
        myViewHolder.itemname.setText(opdata.getName());

        if (imgurl != null){
            String newString = imgurl.replace("~", "");

            picurl = "http://"+Api.host()+newString;

            Glide.with(activity).load(picurl).into(myViewHolder.itemimg);
        }else {
            Glide.with(activity).load(picurl).into(myViewHolder.itemimg);
        }


        myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myViewHolder.itemimg.buildDrawingCache();
                // The drawing cache gives the bitmap currently shown in the image view; it is both
                // stored statically and put into the intent.
                bitmap  = myViewHolder.itemimg.getDrawingCache();
                // Ties the image view to the transition name "trans"; the opened screen needs a
                // view with the same name for the shared-element animation.
                final Pair[] pairs = new Pair[]{new Pair<View,String>(myViewHolder.itemimg,"trans")};

                // Every listed screen reads its static opretorcode field later, so each is set
                // before the recharge screen starts.
                Prepaid_Recharges.opretorcode = opdata.getId();
                BrowserFrag.opretorcode = opdata.getId();
                BrowserOffer_frgmnet.opretorcode = opdata.getId();
                SelectTopup.opretorcode  = opdata.getId();
                SelectthreeGFourG.opretorcode  = opdata.getId();
                SelectRateCutter.opretorcode  = opdata.getId();
                RofferActivity.opretorcode  = opdata.getId();
                SelectSms.opretorcode  = opdata.getId();
                SelectRomaing.opretorcode  = opdata.getId();
                SelectCombo.opretorcode  = opdata.getId();
                SelectFRC.opretorcode  = opdata.getId();
                DthActivity.opretorcode  = opdata.getId();
                BillInfoActivity.opretorcode  = opdata.getId();

                final Intent i = new Intent(activity,Prepaid_Recharges.class);
                i.putExtra("title",myViewHolder.itemname.getText());
                i.putExtra("bitmap",bitmap);
                // Scene transitions need API 21, so older devices open the screen without the
                // animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity, pairs);

                    activity.startActivity(i, options.toBundle());

                }else {
                    activity.startActivity(i);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return opretermenus.size();
    }

    /**
     * Looks up the three views once per holder, so binds only set values on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView itemimg;
        TextView itemname;
        CardView cardView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemimg = (ImageView)itemView.findViewById(R.id.operator_img);
            itemname = (TextView)itemView.findViewById(R.id.operator_name);
            cardView = (CardView)itemView.findViewById(R.id.operator_card);
        }
    }
}
