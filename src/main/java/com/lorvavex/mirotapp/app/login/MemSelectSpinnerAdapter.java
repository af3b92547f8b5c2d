/*
 * Spinner adapter over MemSelectItem lists. It shows each item's name in the closed spinner view
 * and in dropdown rows. Text, divider and row background colours depend on two switches: profile
 * type and theme mode. Without setProfileType, the theme is ignored and fixed grey colours are
 * used.
 */
package com.lorvavex.mirotapp.app.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.login.dlg.MemSelectItem;
import com.lorvavex.mirotapp.base.BaseActivity;

import java.util.ArrayList;

public class MemSelectSpinnerAdapter extends ArrayAdapter<MemSelectItem> {
    /**
     * The same list object the caller passed in, so items the caller adds or removes show up after
     * notifyDataSetChanged.
     */
    private ArrayList<MemSelectItem> mList;
    private LayoutInflater mInflator;
    private boolean mIsProfileType = false;
    private Context mContext = null;
    /**
     * Read only when profile type is on; otherwise the theme has no effect.
     */
    private int mThemeMode = BaseActivity.THEME_WHITE;

    public MemSelectSpinnerAdapter(Context context, int resource, int textViewResourceId, ArrayList items) {
        super(context, resource, textViewResourceId, items);
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = items;
        mContext = context;
    }

    /**
     * Neither setter refreshes the adapter, so rows already drawn keep their old colours until
     * they are redrawn.
     */
    public void setProfileType() {
        mIsProfileType = true;
    }

    public void setTheme(int mode) {
        mThemeMode = mode;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Always inflates item_nation_select, whatever layout was given to the constructor.
            // Recycled views are reused as they are.
            convertView = mInflator.inflate(R.layout.item_nation_select, null);
        }

        MemSelectItem item = mList.get(pos);
        // For a null item, the view is returned without setting text or colour, so a recycled view
        // keeps its previous contents.
        if (item != null) {
            TextView tv = (TextView) convertView.findViewById(R.id.tv_title);
            tv.setText(item.name);

            if ( mIsProfileType ) {
                if ( mThemeMode == BaseActivity.THEME_BLACK )
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                else
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_5a5a5a));
            }
            else
                tv.setTextColor(mContext.getResources().getColor(R.color.color_929292));
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int pos, @Nullable View convertView, @NonNull ViewGroup parent) {
        if ( null == convertView)
            convertView = mInflator.inflate(R.layout.item_nation_dropdown, parent, false);

        MemSelectItem item = mList.get(pos);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_title);
        tv.setText(item.name);
        View vDivider = convertView.findViewById(R.id.v_divider);

        if ( mIsProfileType) {
            if ( mThemeMode == BaseActivity.THEME_BLACK ) {
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                vDivider.setBackgroundColor(mContext.getResources().getColor(R.color.color_686868));
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_7e7e7e));
            }
            else {
                tv.setTextColor(mContext.getResources().getColor(R.color.color_515151));
                vDivider.setBackgroundColor(mContext.getResources().getColor(R.color.color_dddddd));
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_80e5e5e5));
            }
        }
        else {
            // Non-profile rows set text and divider colours but leave the row background as the
            // layout defines it.
            tv.setTextColor(mContext.getResources().getColor(R.color.color_929292));
            vDivider.setBackgroundColor(mContext.getResources().getColor(R.color.color_dddddd));
        }
        return convertView;
    }
}
