/*
 * Shows a device's control menu as a RecyclerView list, one row per UICtrlItem, where the item's
 * UI name picks the row's icon and title text. The theme mode picks between the normal icon
 * drawables and their "_white" variants. The device's DataInfo fills in the colour swatch on the
 * COLOR row and the lock indicator on the CHILD_LOCK row, so setDeviceInfo must be called before
 * those rows bind. A row click passes its position and item to the AdapterListener, if one is set.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.PackDataUtil;
import com.lorvavex.mirotapp.app.ble.model.DataInfo;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ItemCtrlListBinding;

import java.util.ArrayList;
import java.util.List;

public class UICtrlListAdapter extends RecyclerView.Adapter{
	private Context mContext;
	/**
	 * Holds the same list object the constructor received, so setList clears and refills the
	 * caller's list too.
	 */
	private ArrayList<UICtrlItem> mLstInfo;
	private final int VIEW_ITEM_LIST                = 0;

	/**
	 * Compared only against BaseActivity.THEME_WHITE; any other value selects the drawables with
	 * the "_white" suffix.
	 */
	private int mThemeMode = 0;
	private AdapterListener    mListener;
	
	private DataInfo mDataInfo;
	
	
	@Override
	public int getItemViewType(int position){
		// Every row uses this one type, so onCreateViewHolder always inflates item_ctrl_list.
		return VIEW_ITEM_LIST;
	}

	
	@Override
	public int getItemCount(){
		return mLstInfo.size();
	}
	
	
	public void setList(List<UICtrlItem> items){
		mLstInfo.clear();
		mLstInfo.addAll(items);
	}
	
	
	public void setThemeMode(int themeMode){
		mThemeMode = themeMode;
		// Rebinding every row is what applies the new theme, because bindItem reads mThemeMode
		// each time it runs.
		notifyDataSetChanged();
	}
	
	
	
	public void setDeviceInfo(DataInfo dataInfo){
		mDataInfo = dataInfo;
		notifyDataSetChanged();
	}
	

	public UICtrlListAdapter(Context context, int listItemType, ArrayList<UICtrlItem> items){
		mLstInfo = items;
		mContext = context;
	}
	
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		RecyclerView.ViewHolder vh = null;
		switch(viewType) {
			case VIEW_ITEM_LIST:{
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ctrl_list, parent, false);
				vh = new ListItemViewHolder(v);
				} break;
		}
		return vh;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		UICtrlItem clItem = mLstInfo.get(position);
		if (holder instanceof ListItemViewHolder)
			((ListItemViewHolder) holder).bindItem(clItem, position);
	}
	

	public class ListItemViewHolder extends RecyclerView.ViewHolder{
		View view;
		UICtrlItem item;
		ItemCtrlListBinding mBinding;
		int position;
		
		public ListItemViewHolder(View itemView){
			super(itemView);
			view = itemView;
			
			mBinding = DataBindingUtil.bind(itemView);
			// bindItem sets the theme again, so a recycled holder still picks up a theme changed
			// after it was created.
			mBinding.setThemeMode(mThemeMode);
		}

		public void bindItem(UICtrlItem item, int position){
			this.item = item;
			this.position = position;
			
			mBinding.setThemeMode(mThemeMode);

			UICtrlItem.EUIName eName = item.getUIName();
			
			// Both are hidden first because holders are recycled; without this, a holder that last
			// showed a COLOR or CHILD_LOCK row would keep its swatch or lock visible.
			mBinding.ivMoodColor.setVisibility(View.GONE);
			mBinding.ivLock.setVisibility(View.GONE);

			if(eName == UICtrlItem.EUIName.COLOR){
				int mood = PackDataUtil.getLMState(mDataInfo.getLM());

				mBinding.ivMoodColor.setVisibility(View.VISIBLE);
				// A tint left by an earlier bind would otherwise also colour the empty-circle and
				// round drawables.
				mBinding.ivMoodColor.clearColorFilter();
				if(mood == -1){
					mBinding.ivMoodColor.setImageResource(R.drawable.xml_bg_circle_empty_color);
				}else if(mood == 0){
					mBinding.ivMoodColor.setImageResource(R.drawable.bg_color_round);
				}else{
					// LC counts from 1, so LC 3 uses textColorHex[2]. An LC of 0 falls back to the
					// first entry. An LC larger than the table throws.
					int index = 0;
					if(mDataInfo.getLC() != 0){
						index = mDataInfo.getLC()-1;
					}
					int color = Color.parseColor(LightColorActivity.textColorHex[index]);
					// The swatch is a white image tinted with the parsed colour, so it shows that
					// colour exactly.
					mBinding.ivMoodColor.setImageResource(R.color.white);
					mBinding.ivMoodColor.setColorFilter(color);
				}

				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_brush);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_brush_white);

				mBinding.tvTitle.setText(R.string.moodColor);

			}else if(eName == UICtrlItem.EUIName.SCH){
				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_schedule);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_schedule_white);

				mBinding.tvTitle.setText(R.string.sch_set_tlt);

			}else if(eName == UICtrlItem.EUIName.EVENT_LOG){
				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_log);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_log_white);

				mBinding.tvTitle.setText(R.string.event_tlt);

			}else if(eName == UICtrlItem.EUIName.DEV_INFO){
				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_info);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_info_white);

				mBinding.tvTitle.setText(R.string.device_info);

			}else if(eName == UICtrlItem.EUIName.NICKNAME){
				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_rename);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_rename_white);

				mBinding.tvTitle.setText(R.string.rename_device);
				
			}else if(eName == UICtrlItem.EUIName.CHANGE_FAN_ANGLE){
				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_list_rotation);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_list_rotation_white);

				mBinding.tvTitle.setText(R.string.change_fan_angle);
				
			}else if(eName == UICtrlItem.EUIName.CHILD_LOCK){
				mBinding.tvTitle.setText(R.string.child_lock);
				mBinding.ivLock.setVisibility(View.VISIBLE);
				mBinding.ivLock.setSelected(mDataInfo.isLock());

				if(mThemeMode == BaseActivity.THEME_WHITE) mBinding.ivIcon.setImageResource(R.drawable.ic_device_list_locked);
				else                mBinding.ivIcon.setImageResource(R.drawable.ic_device_list_locked_white);
			}

			// A fresh listener is set on each bind, so clicks report the position and item of the
			// latest bind; mListener is checked at click time, so it may be set after the rows are
			// bound.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					if (mListener != null)
						mListener.onClick(position, ListItemViewHolder.this.item);
				}
			});
		}
	}
	

	
	
	
    /**
     * Can be replaced or cleared with null at any time, because each click reads the current
     * value.
     */
    public void setAdapterListener(AdapterListener listener){
        this.mListener = listener;
    }

    public interface AdapterListener{
        void onClick(int position, UICtrlItem item);
    }
}
