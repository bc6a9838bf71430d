/*
 * Supplies three pages to a ViewPager. Each page is an ImageView created in instantiateItem from
 * the images array and removed again in destroyItem. getCount follows the array length, so adding
 * a drawable to the array adds a page.
 */
package ak.recharge.communication.adapters;

import ak.recharge.communication.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Banner slider pages: one image per page, built in code.
 */
public class ViewPagerAdapter_Dis extends PagerAdapter {
    Context context;
    int[] images = {R.drawable.ic_prepaid, R.drawable.ic_dishtv, R.drawable.ic_elect};

    public ViewPagerAdapter_Dis(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so comparing references is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(images[position]);
        // The pager expects instantiateItem to add the view to the container itself; the returned
        // object comes back to destroyItem as its key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
