/*
 * Lists text options (UIListItem) as selectable RecyclerView rows. Each row's title colour follows
 * the theme stored in shared preferences, its selected state follows the item's flag, and a click
 * passes the position and item to the AdapterListener. The base adapter's view type is 0, so rows
 * are always list rows; the progress-bar holder exists only for other view types.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import java.util.ArrayList;
import java.util.List;

public class UIListItemAdapter extends RecyclerView.Adapter{
	private Context mContext;
	private ArrayList<UIListItem> mLstInfo;
	/**
	 * getItemViewType is not overridden here, and the base class returns 0, so this is the only
	 * type in use.
	 */
	private final int VIEW_ITEM_LIST                = 0;

	private AdapterListener    mListener;
	
	
	@Override
	public int getItemCount(){
		return mLstInfo.size();
	}
	
	
	/**
	 * Clears the list passed to the constructor and refills it with items, because the adapter
	 * holds that same list.
	 */
	public void setList(List<UIListItem> items){
		mLstInfo.clear();
		mLstInfo.addAll(items);
	}
	

	
	public UIListItemAdapter(Context context, int listItemType, ArrayList<UIListItem> items){
		mLstInfo = items;
		mContext = context;
	}

	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		RecyclerView.ViewHolder vh = null;
		switch(viewType) {
			case VIEW_ITEM_LIST:{
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_val, parent, false);
				vh = new ListItemViewHolder(v);
				} break;
				
			// Reached only for a view type other than 0; onBindViewHolder then makes the progress
			// bar indeterminate.
			default:{
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progressbar, parent, false);
				vh = new ProgressViewHolder(v);	
				} break;
		}
		return vh;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		UIListItem clItem = mLstInfo.get(position);
		if(holder instanceof ListItemViewHolder)
			((ListItemViewHolder)holder).bindItem(clItem, position);
		else
			((ProgressViewHolder)holder).progressBar.setIndeterminate(true);
	}
	


	public class ListItemViewHolder extends RecyclerView.ViewHolder{
		View view;
		UIListItem item;
		int position;
		
		public ListItemViewHolder(View v){
			super(v);
			view = v;
		}

		public void bindItem(UIListItem item, int position){
			this.item = item;
			this.position = position;
			try{
				TextView tv_title = view.findViewById(R.id.tv_title);
				// The theme is read again from the "myinfo" preferences on every bind, with
				// THEME_WHITE as the default. Black gives plain white text; anything else uses the
				// selector colour list, so the text colour follows the selected state set below.
				if(ShareData.getSharInt(mContext, "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE) == BaseActivity.THEME_BLACK){
					tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
				}else{
					tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.xml_color_device_val_selector));
				}
				tv_title.setText(this.item.getText());

				// Selecting the row view is what switches the selector colours for this option.
				view.setSelected(item.isIs_select());

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						if (mListener != null)
							mListener.onClick(position, ListItemViewHolder.this.item);
					}
				});
			}catch(Exception e){
				// Any failure while binding is logged, and the row keeps whatever it showed
				// before.
				LogW.log(this, e);
			}
		}
	}

	
	
    public class ProgressViewHolder extends RecyclerView.ViewHolder{
    	View view;
        public ProgressBar progressBar;
        public ProgressViewHolder(View v){
            super(v);
            view = v;
            progressBar = view.findViewById(R.id.progressBar1);
        }
        
        
    }

	
    public void setAdapterListener(AdapterListener listener){
        this.mListener = listener;
    }

    /**
     * The interface is package-private, so only classes in this package can implement it.
     */
    interface AdapterListener{
        void onClick(int position,UIListItem item);
    }
}
