/*
 * Supplies a ViewPager with three intro pages, each inflated from splash_slidelayout and filled
 * with one image and two text lines taken from parallel arrays at the same position.
 */
package famil.world;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class SpashSliderAdapter extends PagerAdapter {
    /**
     * Reassigned on every instantiateItem call rather than kept from the constructor.
     */
    LayoutInflater layoutInflater;
    Context context;
    public  SpashSliderAdapter (Context context){
        this.context =context;
    }
    public int[] slide_images ={
            R.drawable.icon,
            R.drawable.icon,
            R.drawable.icon

    };
    /**
     * Read at the same index as slide_images, so this array needs at least as many entries as
     * slide_images or instantiateItem fails with an index error.
     */
    public String [] slide_txt1 = {
            "Welcome in your application",
            "Many things....",
            "Yes,it is Free"
    };
    public String[] slide_txt2={
            "Choose Your Country And Get Started.",
            "Come and discover......",
            "And Will Always Be Free!"

    };

    @Override
    public int getCount() {
        // The page count comes from the image array alone, which sets the number of valid
        // positions: 3 here, so 0 to 2.
        return slide_images.length;
    }

    @Override
    public boolean isViewFromObject( View view, Object o) {
        // instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @Override
    public Object instantiateItem( ViewGroup container, int position) {

        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so the explicit addView below is the single place the
        // page joins the container.
        View view = layoutInflater.inflate(R.layout.splash_slidelayout, container,false);

        ImageView imageView = view.findViewById(R.id.image);
        TextView txt1 = view.findViewById(R.id.txt1);
        TextView txt2 = view.findViewById(R.id.txt2);

        imageView.setImageResource(slide_images[position]);
        txt1.setText(slide_txt1[position]);
        txt2.setText(slide_txt2[position]);

        container.addView(view);

        return  view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the view that instantiateItem returned, so casting it and
        // removing it undoes that addView.
        container.removeView((View) object);
    }
}
