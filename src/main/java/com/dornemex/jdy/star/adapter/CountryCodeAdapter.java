/*
 * List adapter for country dial codes. It binds the code and name into each row and shows a
 * first-letter heading only where a new letter group begins, comparing each row with the one above
 * it.
 */
package com.dornemex.jdy.star.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.adapter.base.BaseListAdapter;
import com.dornemex.jdy.star.model.CountryCodeBean;

public class CountryCodeAdapter extends BaseListAdapter<CountryCodeBean> {

    public CountryCodeAdapter(Activity context) {
        super(context, R.layout.item_country_code);
    }

    @Override
    protected void bindView(CountryCodeBean data, View contentView, int position) {
        // The holder is cached in the view's tag so recycled rows skip the findViewById lookups.
        CountryCodeViewHolder holder = (CountryCodeViewHolder) contentView.getTag();
        if (holder == null) {
            holder = new CountryCodeViewHolder(contentView);
            contentView.setTag(holder);
        }

        holder.codeView.setText(data.code);
        holder.nameView.setText(data.name);
        // Hidden first because a recycled row may still show the heading it had at another
        // position.
        holder.firstLetterView.setVisibility(View.GONE);
        holder.firstLetterView.setText(data.firstLetter);

        int preIndex = position - 1;
        if (preIndex < 0) {
            holder.firstLetterView.setVisibility(View.VISIBLE);
        } else {
            CountryCodeBean preData = getItem(preIndex);
            // E.g. with letters A, A, B, row 0 shows its heading, row 1 hides it and row 2 shows
            // B. A previous row with a null letter leaves the heading hidden.
            if (preData != null && preData.firstLetter != null
                    && !preData.firstLetter.equals(data.firstLetter)) {
                holder.firstLetterView.setVisibility(View.VISIBLE);
            }
        }
    }

    private class CountryCodeViewHolder {
        public TextView firstLetterView;
        public TextView nameView;
        public TextView codeView;

        public CountryCodeViewHolder(View contentView) {
            firstLetterView = (TextView) contentView.findViewById(R.id.country_code_first_letter_view);
            nameView = (TextView) contentView.findViewById(R.id.country_code_name_view);
            codeView = (TextView) contentView.findViewById(R.id.country_code_code_view);
        }
    }
}
