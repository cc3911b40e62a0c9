/*
 * Feeds a ListView from a table of string rows, showing column 0 in txtstate and column 1 in
 * txtinfo. Clicking a row that has a third column opens Weburl with that column as url and column
 * 1 as title, then asks MainActivity to show the interstitial.
 */
package com.pelradex.bijlibill;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SubCatAdapter extends BaseAdapter {
    private String[][] array;
    private Context mContext;
    private LayoutInflater mInflater;

    @Override
    public long getItemId(int i) {
        // The position doubles as the row ID, so IDs stay stable only while the table is
        // unchanged.
        return i;
    }

    public SubCatAdapter(Context context, String[][] array) {
        this.mContext = context;
        this.array = array;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.array.length;
    }

    @Override
    public Object getItem(int i) {
        return this.array[i];
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            view = this.mInflater.inflate(R.layout.customview, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every row needs at least two columns; a row like {"X"} makes this throw
        // ArrayIndexOutOfBoundsException.
        viewHolder.txtinfo.setText(this.array[position][1]);
        viewHolder.txtstate.setText(this.array[position][0]);
        // The listener is set again on each bind, so a recycled view opens the row now at
        // position, not the one it showed before.
        viewHolder.linedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Entries without a payment URL have nothing to open.
                if (SubCatAdapter.this.array[position].length < 3) {
                    return;
                }
                Intent intent = new Intent(SubCatAdapter.this.mContext, Weburl.class);
                intent.putExtra("url", SubCatAdapter.this.array[position][2]);
                intent.putExtra("title", SubCatAdapter.this.array[position][1]);
                SubCatAdapter.this.mContext.startActivity(intent);
                // showInter casts mContext to Activity, so the adapter must be built with an
                // Activity, as ActivityList does.
                MainActivity.showInter(SubCatAdapter.this.mContext);
            }
        });
        return view;
    }

    private class ViewHolder {
        TextView txtinfo;
        TextView txtstate;
        LinearLayout linedata;

        public ViewHolder(View view) {
            this.txtinfo = (TextView) view.findViewById(R.id.txtinfo);
            this.txtstate = (TextView) view.findViewById(R.id.txtstate);
            this.linedata = (LinearLayout) view.findViewById(R.id.linguide);
        }
    }
}
