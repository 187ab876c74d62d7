/*
 * Feeds the scrolling bulletin with one text line per string in the supplied list. For each
 * position it obtains the banner_scroll view and writes the string into its notice text view.
 */
package io.dcloud.H5E9B6619.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H5E9B6619.R;

import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;

public class SaleAdapter extends BulletinAdapter<String> {
    private List<String> mDatas;

    public SaleAdapter(Context context, List<String> datas) {
        super(context,datas);
        // A reference to the same list is kept here for getView to read.
        this.mDatas=datas;
    }

    @Override
    public View getView(int position) {
        // The position must lie within the list, and the string is shown unchanged.
        String item = mDatas.get(position);

        View rootView = getRootView(R.layout.banner_scroll);

        TextView tvBulletin = (TextView) rootView.findViewById(R.id.textViewNotice);
        tvBulletin.setText(item);
        return rootView;
    }
}
