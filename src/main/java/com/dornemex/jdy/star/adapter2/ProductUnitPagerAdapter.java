/*
 * ViewPager adapter that shows one page per product unit, each page displaying the unit's name.
 * The page view it returns is itself the key that matches pages to objects.
 */
package com.dornemex.jdy.star.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductUnitPagerAdapter extends PagerAdapter {

	private List<ProductUnitEntity> units;

	private Context context;
    public ProductUnitPagerAdapter(Context context, List<ProductUnitEntity> units) {
    	// Copies the given list, which must not be null, since addAll on null throws
    	// NullPointerException.
    	this.units = new ArrayList<>();
    	this.context = context;
    	this.units.addAll(units);
    }

	@Override
	public int getCount() {
		return units.size();
	}

	@Override
    public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(context, R.layout.product_unit_item, null);
		TextView textView = (TextView) view.findViewById(R.id.product_unit_name);
		textView.setText(units.get(position).getUnitid_name());
        // The page is added to the container here and removed again in destroyItem.
        container.addView(view);
        return view;
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
