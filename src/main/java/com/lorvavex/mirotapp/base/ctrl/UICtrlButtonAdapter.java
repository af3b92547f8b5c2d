/*
 * Binds one round control button per UICtrlItem and fills it from the current device state in
 * DataInfo. For each row, bindItem branches on the item's EUIName and picks the title, background
 * drawable, selected flag and any number shown, choosing drawables by theme. Humidity and timer
 * codes from DataInfo are used as indices into the two lookup lists given to the constructor.
 * setThemeMode and setDeviceInfo rebind every row. Device info must be set before rows bind,
 * because bindItem reads mDataInfo and any exception is only logged. Row taps are forwarded to the
 * registered AdapterListener.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.BleCtrlActivity;
import com.lorvavex.mirotapp.app.ble.model.DataInfo;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ItemCtrlButtonBinding;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;
import java.util.List;

public class UICtrlButtonAdapter extends RecyclerView.Adapter {
    private final int VIEW_ITEM_LIST = 0;
    private int mThemeMode = 0;

    /**
     * Owned by the caller and changed in place by setList.
     */
    private ArrayList<UICtrlItem> mLstInfo;

    private DataInfo mDataInfo;
    private Context mContext;

    private AdapterListener mListener;

    /**
     * Lookup tables indexed by the device's humidity and timer codes. Code 0 means off and is
     * never looked up.
     */
    protected ArrayList<UIListItem> mHumdityList;
    protected ArrayList<UIListItem> mTimerList;


    public UICtrlButtonAdapter(Context context, int resourceId, ArrayList<UICtrlItem> lstInfo,
                               ArrayList<UIListItem> mHumdityListData, ArrayList<UIListItem> mTimerListData) {
        mLstInfo = lstInfo;
        mContext = context;
        mHumdityList = mHumdityListData;
        mTimerList = mTimerListData;
    }

    /**
     * Replaces the contents in place without notifying the RecyclerView; the caller must trigger a
     * refresh. Passing mLstInfo itself empties it.
     */
    public void setList(List<UICtrlItem> lstInfo){
        mLstInfo.clear();
        mLstInfo.addAll(lstInfo);
    }

    public void setThemeMode(int mode) {
        mThemeMode = mode;
        // The rebind makes every visible holder reapply the new theme in bindItem.
        notifyDataSetChanged();
    }

    public void setDeviceInfo(DataInfo info) {
        mDataInfo = info;
        // Rows bind against this object, so it must be set before the first layout pass.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLstInfo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single row type, so onCreateViewHolder ignores viewType.
        return VIEW_ITEM_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ctrl_button, parent, false);
        return new ListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UICtrlItem itemInfo = mLstInfo.get(position);
        // Only holders created by this adapter are bound.
        if(holder instanceof ListItemViewHolder){
            ((ListItemViewHolder)holder).bindItem(itemInfo, position);
        }
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder{

        ItemCtrlButtonBinding mBinding;
        View view;
        int position;
        UICtrlItem item;

        public ListItemViewHolder(View v){
            super(v);
            view = v;

            mBinding = DataBindingUtil.bind(view);
            // Set again in bindItem because holders are reused after theme changes.
            mBinding.setThemeMode(mThemeMode);
        }

        public void bindItem(UICtrlItem item, int position) {
            this.item = item;
            this.position = position;
            mBinding.setThemeMode(mThemeMode);
            // These are reset on every bind so a recycled holder does not keep the ROTATION row's
            // symbol; only ROTATION turns the symbol back on.
            mBinding.tvBg1.setVisibility(View.INVISIBLE);
            mBinding.tvTemperatureSymbol.setVisibility(View.INVISIBLE);
            // A null mDataInfo, an out-of-range list index, or a UI_NAME that is not an EUIName
            // constant throws here. The row is then left partly bound and gets no new click
            // listener.
            try {
                UICtrlItem.EUIName uiName = item.getUIName();
                // Both stay 0 while the device is off, so humidity and timer show their idle
                // icons.
                int mHumValue = 0;
                int mTimerValue = 0;
                if (mDataInfo.isPWR()) {
                    mHumValue = mDataInfo.getHC();
                    mTimerValue = mDataInfo.getTMR();
                }

                // Set the UI
                mBinding.tvBg.setText("");
                if (uiName == UICtrlItem.EUIName.AUTO) {
                    if(mThemeMode == BaseActivity.THEME_BLACK) {
                        mBinding.tvBg.setBackgroundResource(R.drawable.xml_ic_device_mode_black_selector);
                    } else {
                        mBinding.tvBg.setBackgroundResource(R.drawable.xml_ic_device_mode_selector);
                    }
                    mBinding.tvTitle.setText(R.string.mode1);

                    // A TILT of 0 forces AUTO unselected whatever isMod reports.
                    if (mDataInfo.getTILT() == 0x00) {
                        mBinding.tvBg.setSelected(false);
                    } else {
                        mBinding.tvBg.setSelected(mDataInfo.isMod());
                    }
                } else if (uiName == UICtrlItem.EUIName.POWER) {
                    if(mThemeMode == BaseActivity.THEME_BLACK) {
                        mBinding.tvBg.setBackgroundResource(R.drawable.xml_ic_device_power_black_selector);
                    } else {
                        mBinding.tvBg.setBackgroundResource(R.drawable.xml_ic_device_power_selector);
                    }
                    mBinding.tvTitle.setText(R.string.power);

                    mBinding.tvBg.setSelected(mDataInfo.isPWR());
                } else if (uiName == UICtrlItem.EUIName.SOUND || uiName == UICtrlItem.EUIName.SPEACH) {
                    if(mThemeMode == BaseActivity.THEME_BLACK) {
                        mBinding.tvBg.setBackgroundResource(R.drawable.xml_ic_device_sound_black_selector);
                    } else {
                        mBinding.tvBg.setBackgroundResource(R.drawable.xml_ic_device_sound_selector);
                    }
                    mBinding.tvTitle.setText(R.string.sound);

                    if (uiName == UICtrlItem.EUIName.SOUND)
                        mBinding.tvBg.setSelected(mDataInfo.isMU());
                    else
                        mBinding.tvBg.setSelected(mDataInfo.isAlexa_connect());
                } else if (uiName == UICtrlItem.EUIName.HUMIDITY) {
                    mBinding.tvTitle.setText(R.string.humidity);
                    if (mHumValue == 0) {
                        mBinding.tvBg.setText("");
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_black_steam);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_steam);
                        }
                    } else {
                        // The code is an index: HC 2 shows mHumdityList.get(2).getValue().
                        mBinding.tvBg.setText(String.format("%d",mHumdityList.get(mHumValue).getValue()));
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.bg_cirlce_device_btn);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.xml_bg_circle_button_active);
                        }
                    }
                } else if (uiName == UICtrlItem.EUIName.BLIGHT) {
                    mBinding.tvTitle.setText(R.string.light);
                    // Brightness shows only when both the light and the power are on; otherwise
                    // the plain light icon appears.
                    if (mDataInfo.isLIGHT() && mDataInfo.isPWR()) {
                        int nValue = 0;
                        // Inside BleCtrlActivity the displayed level is shifted by one, so LB 0
                        // shows "1" there and "0" elsewhere.
                        if (mContext instanceof BleCtrlActivity )
                            nValue = mDataInfo.getLB() + 1;
                        else
                            nValue = mDataInfo.getLB();

                        mBinding.tvBg.setText(String.format("%d", nValue));
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.bg_cirlce_device_btn);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.xml_bg_circle_button_active);
                        }
                    } else {
                        mBinding.tvBg.setText("");
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_black_light);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_light);
                        }
                    }
                } else if (uiName == UICtrlItem.EUIName.TIMER) {
                    mBinding.tvTitle.setText(R.string.timer);
                    if (mTimerValue == 0) {
                        mBinding.tvBg.setText("");
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_black_timer);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_timer);
                        }
                    } else {
                        // For example, TMR 3 shows entry 3's value followed by "h".
                        mBinding.tvBg.setText(String.format("%dh", mTimerList.get(mTimerValue).getValue()));
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.bg_cirlce_device_btn);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.xml_bg_circle_button_active);
                        }
                    }
                } else if (uiName == UICtrlItem.EUIName.NATURAL_WIND) {
                    mBinding.tvTitle.setText(R.string.natural_wind);
                    if(mThemeMode == BaseActivity.THEME_BLACK) {
                        mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_wind_black);
                    } else {
                        mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_wind);
                    }
                    // Mode on overrides the themed icon with the active wind icon.
                    if (mDataInfo.isMod()){
                        mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_wind_on);
                    }
                } else if (uiName == UICtrlItem.EUIName.FAN_SPEED) {
                    mBinding.tvTitle.setText(R.string.fan_speed);
                    int fanSpeed = mDataInfo.getFAN();
                    // A number shows only for a nonzero speed outside mode. In mode, the active
                    // fan icon replaces the themed one.
                    if (fanSpeed == 0 || mDataInfo.isMod()){
                        mBinding.tvBg.setText("");
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_fanspeed_white);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_fanspeed);
                        }
                        if (mDataInfo.isMod())
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_fanspeed_on);
                    } else{
                        mBinding.tvBg.setText(String.format("%d", fanSpeed));
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.bg_cirlce_device_btn);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.xml_bg_circle_button_active);
                        }
                    }
                } else if (uiName == UICtrlItem.EUIName.ROTATION) {
                    mBinding.tvTitle.setText(R.string.rotation);
                    if(!mDataInfo.isRotate()){
                        mBinding.tvBg.setText("");
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_rotation_white);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.ic_device_rotation);
                        }
                    } else {
                        // Rotation on shows the SPIN value in both text views together with the
                        // degree symbol.
                        mBinding.tvTemperatureSymbol.setVisibility(View.VISIBLE);
                        mBinding.tvBg.setText(String.valueOf(mDataInfo.getSPIN()));
                        mBinding.tvBg1.setText(String.valueOf(mDataInfo.getSPIN()));
                        if(mThemeMode == BaseActivity.THEME_BLACK) {
                            mBinding.tvBg.setBackgroundResource(R.drawable.bg_cirlce_device_btn);
                        } else {
                            mBinding.tvBg.setBackgroundResource(R.drawable.xml_bg_circle_button_active);
                        }
                    }
                }

                // Each bind replaces the previous listener. mListener is read at click time, so
                // registering a listener after binding still works.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mListener != null) mListener.onClick(position, item);
                    }
                });
            } catch (Exception e) {
                // Failures are logged, not rethrown, so one bad row does not stop the list from
                // drawing.
                LogW.log(this, e);
            }
        }
    }

    // Item click callback
    public interface AdapterListener{
        /**
         * The position is the adapter position captured at bind time.
         */
        void onClick(int position, UICtrlItem item);
    }

    public void setAdapterListener(AdapterListener listener){
        mListener = listener;
    }


}
