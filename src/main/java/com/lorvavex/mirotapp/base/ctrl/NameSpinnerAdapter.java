/*
 * Feeds NickNameItem entries to a spinner, rendering each item's getContent text in both the
 * closed view and the dropdown rows. Text color follows mThemeMode: white for
 * BaseActivity.THEME_BLACK, gray otherwise. Dropdown rows also color their divider and background
 * the same way. setTheme does not refresh the spinner, so new colors appear as rows are next
 * drawn.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.NickNameItem;
import com.lorvavex.mirotapp.base.BaseActivity;

import java.util.ArrayList;

public class NameSpinnerAdapter extends ArrayAdapter<NickNameItem> {

    private Context mContext;
    private LayoutInflater mInflator = null;
    private int mThemeMode = 0;

    /**
     * The same list object is handed to the superclass, so ArrayAdapter's count and this class's
     * getItem read the same entries.
     */
    private ArrayList<NickNameItem> mList;

    public NameSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull ArrayList lstItem) {
        super(context, resource, textViewResourceId, lstItem);
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mList = lstItem;
        mContext = context;
    }

    /**
     * Replaces the contents in place without notifying the spinner, so callers must call
     * notifyDataSetChanged. Passing mList itself clears it before copying, leaving it empty.
     */
    public void setList(ArrayList list){
        mList.clear();
        mList.addAll(list);
    }

    public void setTheme(int mode) {
        mThemeMode = mode;
    }

    @Override
    public NickNameItem getItem(int position) {
        return mList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if(convertView == null) {
            // Inflated with a null parent, so the row's root layout params are not applied.
            convertView = mInflator.inflate(R.layout.item_name_select, null);
        }

        NickNameItem item = mList.get(position);
        // A null item leaves a recycled row showing its previous text.
        if(item != null) {
            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            tvTitle.setText(item.getContent());
            if (mThemeMode == BaseActivity.THEME_BLACK) {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_515151));
            }
        }

        return convertView;
    }

    // Row shown in the opened spinner list
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if(convertView == null){
            // Inflated against the parent for layout params but not attached; the dropdown list
            // attaches it.
            convertView = mInflator.inflate(R.layout.item_nation_dropdown, parent, false);
        }

        // Unlike getView, a null item here throws on getContent.
        NickNameItem item = mList.get(position);

        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        View vDivider = convertView.findViewById(R.id.v_divider);

        tvTitle.setText(item.getContent());
        if (mThemeMode == BaseActivity.THEME_BLACK) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            vDivider.setBackgroundColor(mContext.getResources().getColor(R.color.color_686868));
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_7e7e7e));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_515151));
            vDivider.setBackgroundColor(mContext.getResources().getColor(R.color.color_dddddd));
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_80e5e5e5));
        }
        return convertView;

    }
}
