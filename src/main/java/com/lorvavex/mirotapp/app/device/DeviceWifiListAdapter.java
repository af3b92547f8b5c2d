/*
 * Binds a list of DeviceItem records into RecyclerView rows, using either a compact slide layout
 * or a gallery layout, chosen for the whole list by mSlideMode. onCreateViewHolder inflates the
 * layout for the view type, and onBindViewHolder hands the item at that position to the matching
 * holder. The holder sets colors from the theme and connection status, the status text, the power
 * state, and a fan-speed or humidity reading. Delete mode is shared state: bDeleMode switches rows
 * to a delete button, setTotDelete marks every item, and each row click calls the listener and
 * then recomputes bTotDelete.
 */
package com.lorvavex.mirotapp.app.device;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.data.DeviceItem;
import com.lorvavex.mirotapp.app.data.DeviceState;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.databinding.ItemDeviceWifiBinding;
import com.lorvavex.mirotapp.databinding.ItemDeviceWifiSlideBinding;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the caller's list by reference rather than a copy, so changes the caller makes to it show
 * up once the adapter is notified.
 */
public class DeviceWifiListAdapter extends RecyclerView.Adapter {


    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
     * than VIEW_GALLARY inflates the slide layout.
     */
    private final int VIEW_SLIDE = 0;
    private final int VIEW_GALLARY = 1;

    private ArrayList<DeviceItem> mLstInfo;
    private Context mContext;
    private AdapterListener mListener;
    /**
     * Read at bind time by both holders; changing it redraws nothing until the adapter is
     * notified.
     */
    public boolean bDeleMode = false;
    /**
     * True when every item is marked for deletion; written by setTotDelete and recomputed by
     * IsTotDeletCeheck, which gives true for an empty list.
     */
    public boolean bTotDelete = false;
    /**
     * Starts true, so rows use the slide layout unless setSlideMode(false) is called.
     */
    private boolean mSlideMode= true;
    /**
     * The -1 start value is replaced in the constructor by the stored preference.
     */
    private int mThemeMode = -1;


    /**
     * The themeMode argument is not read; the theme comes from the stored "THEME_MODE" preference
     * under "myinfo", defaulting to THEME_WHITE when none is stored, and setThemeMode can replace it later.
     */
    public DeviceWifiListAdapter(Context context, int themeMode, ArrayList<DeviceItem> lstInfo) {

        mLstInfo = lstInfo;
        mContext = context;

        mThemeMode = ShareData.getSharInt(mContext, "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE);
    }

    /**
     * Does not notify the adapter; the new view type applies only when the RecyclerView next
     * rebinds, for example after notifyDataSetChanged.
     */
    public void setSlideMode(boolean slideMode)
    {
        mSlideMode = slideMode;
    }
    /**
     * Read during each bind for both the data binding and the chosen text colors, so already drawn
     * rows keep the old theme until they are rebound.
     */
    public void setThemeMode(int themeMode){
        mThemeMode = themeMode;
    }


    @Override
    public int getItemCount() {
        return mLstInfo.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets the same type, so the list never mixes the two layouts.
        if(mSlideMode == true)
            return VIEW_SLIDE;
        return VIEW_GALLARY;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        if(viewType == VIEW_GALLARY) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_wifi, parent, false);
            viewHolder = new ListItemViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_wifi_slide, parent, false);
            viewHolder = new SlideViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holders use this same element: the gallery holder fetches it again from mLstInfo by
        // position, and the slide holder uses it as passed.
        DeviceItem item = mLstInfo.get(position);

        // The instanceof test matches the holder class created for the view type, so a gallery
        // holder gets bindItem and any other holder gets bindData.
        if(holder instanceof ListItemViewHolder)
            ((ListItemViewHolder) holder).bindItem(item, position);
        else
            ((SlideViewHolder) holder).bindData(item, position);

    }

    /**
     * The listener may stay null; both click handlers check for null before calling it.
     */
    public void setAdapterListener(AdapterListener listener) {

        mListener = listener;
    }


    /**
     * onClick receives the position captured when the row was last bound and the list element
     * found at that position when the click happens.
     */
    interface AdapterListener{
        void onLoadMore();
        void onClick(int position, DeviceItem Item);
    }


    /**
     * Sets the delete flag on every item and then calls notifyDataSetChanged, so each delete
     * button redraws with its new selected state before the hosting DeviceActivity refreshes its
     * select buttons. Any exception is printed to standard output and not rethrown.
     */
    public void setTotDelete(boolean totDelete)
    {

        try{

            bTotDelete = totDelete;

            for(DeviceItem DeveItemData : mLstInfo)
            {
                DeveItemData.setDelete(totDelete);
            }
            notifyDataSetChanged();

            if(mContext != null && mContext instanceof DeviceActivity) {
                ((DeviceActivity) mContext).refreshSelectButtons();
            }

        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    /**
     * Scans the list and stops at the first item not marked for deletion. For example, with three
     * items where the second is unmarked, it stops after two checks and sets false; an empty list
     * sets true. It does not notify the adapter, so only the activity's buttons are refreshed.
     */
    public void IsTotDeletCeheck()
    {

        try{

            boolean blnChk = true;

            for(DeviceItem DevItemData : mLstInfo)
            {
                if(DevItemData.isDelete()== false)
                {
                    blnChk = false;
                    break;
                }

            }

            bTotDelete = blnChk;
            if(mContext != null && mContext instanceof DeviceActivity) {
                ((DeviceActivity) mContext).refreshSelectButtons();
            }

        } catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    /**
     * Gallery-layout holder that shows the full info block with status, type, power and fan speed
     * or humidity.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder{

        View view;
        int position;
        DeviceItem item;
        ItemDeviceWifiBinding binding;

        public ListItemViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            binding = DataBindingUtil.bind(itemView);
            // The theme is set once here and again on each bind, because mThemeMode can change
            // after the holder is created.
            binding.setThemeMode(mThemeMode);
        }

        public void bindItem(DeviceItem item, int position) {

            this.item = item;
            this.position = position;

            binding.setThemeMode(mThemeMode);
            try
            {
                // Looked up by position instead of using the item parameter; onBindViewHolder
                // passes the element at the same position, so both refer to the same element.
                final DeviceItem DeveItemData = mLstInfo.get(position);
                if(DeveItemData != null) {

                    LinearLayout linearBg = view.findViewById(R.id.lineBg);



                    ImageView ImgIcon = view.findViewById(R.id.imgDevice);
                    ImgIcon.setImageResource(DeveItemData.getImageResource(mThemeMode));
                    TextView txtName = view.findViewById(R.id.textName);
                    txtName.setText(DeveItemData.getAlias());
                    TextView textType = view.findViewById(R.id.textType);


                    TextView tv_power_status = view.findViewById(R.id.tv_power_status);
                    TextView tv_power_status_title = view.findViewById(R.id.tv_power_status_title);
                    TextView tv_humidity = view.findViewById(R.id.tv_humidity);
                    TextView tv_humidity_title =  view.findViewById(R.id.tv_humidity_title);

                    TextView textStatus = view.findViewById(R.id.textStatus);

                    DeviceState dev_status_js = null;
                    dev_status_js = DeveItemData.getDev_status_js();

                    // Picks one of four text colors from two cases: the white theme or any other
                    // theme, and connected or not. A null device status counts as disconnected.
                    if(mThemeMode == BaseActivity.THEME_WHITE){
                        if(DeveItemData.getDeviceStatus() == null || DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect){
                            txtName.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                            textStatus.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                            textType.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                            tv_power_status.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                            tv_power_status_title.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                            tv_humidity.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                            tv_humidity_title.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                        }else{
                            txtName.setTextColor(mContext.getResources().getColor(R.color.black));
                            textStatus.setTextColor(mContext.getResources().getColor(R.color.black));
                            textType.setTextColor(mContext.getResources().getColor(R.color.black));
                            tv_power_status.setTextColor(mContext.getResources().getColor(R.color.black));
                            tv_power_status_title.setTextColor(mContext.getResources().getColor(R.color.black));
                            tv_humidity.setTextColor(mContext.getResources().getColor(R.color.black));
                            tv_humidity_title.setTextColor(mContext.getResources().getColor(R.color.black));
                        }
                    }else{
                        if(DeveItemData.getDeviceStatus() == null || DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect){
                            txtName.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                            textStatus.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                            textType.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                            tv_power_status.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                            tv_power_status_title.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                            tv_humidity.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                            tv_humidity_title.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                        }else{
                            txtName.setTextColor(mContext.getResources().getColor(R.color.white));
                            textStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                            textType.setTextColor(mContext.getResources().getColor(R.color.white));
                            tv_power_status.setTextColor(mContext.getResources().getColor(R.color.white));
                            tv_power_status_title.setTextColor(mContext.getResources().getColor(R.color.white));
                            tv_humidity.setTextColor(mContext.getResources().getColor(R.color.white));
                            tv_humidity_title.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }


                    // Holders are reused, so the selected state is cleared explicitly for
                    // connected rows as well as set for null or disconnected ones.
                    if(DeveItemData.getDeviceStatus() == null || DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect){
                        linearBg.setSelected(true);
                        textStatus.setSelected(true);
                        txtName.setSelected(true);
                    }else{
                        linearBg.setSelected(false);
                        textStatus.setSelected(false);
                        txtName.setSelected(false);
                    }

                    tv_power_status_title.setText(R.string.power);
                    if(DeveItemData.isPowerOn()) {
                        tv_power_status.setText(R.string.on);
                    }else{
                        tv_power_status.setText(R.string.off);
                    }


                    // A missing status object takes precedence over the device status and shows
                    // the connSvc text. After that, only the four listed statuses set a text.
                    if(dev_status_js == null)
                        textStatus.setText(mContext.getText(R.string.connSvc));
                    else if(DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect)
                        textStatus.setText(mContext.getText(R.string.disconnect));
                    else if(DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.waiting)
                        textStatus.setText(mContext.getText(R.string.state_ready));
                    else if(DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.working)
                        textStatus.setText(mContext.getText(R.string.working));
                    else if(DeveItemData.getDeviceStatus() == DeviceItem.EDeviceStatus.empty_water){
                        textStatus.setText(mContext.getText(R.string.notWater));
                        // This overrides the theme color set above for empty_water rows; the next
                        // bind of this holder resets the color in the theme block.
                        textStatus.setTextColor(mContext.getResources().getColor(R.color.color_2e82ff));
                    }

                    // For example, model "A1" gives "A1 | " followed by the fan string resource.
                    if(DeveItemData.isFan()){
                        textType.setText(String.format("%s | %s", DeveItemData.getModel(), mContext.getText(R.string.fan).toString()));
                        tv_humidity_title.setText(R.string.fan_speed);

                        try{
                            if(DeveItemData.isNatural()){
                                tv_humidity.setText(R.string.natural);
                            }else{
                                // If dev_status_js is null, this call throws; the catch below then
                                // leaves the previous speed text in place.
                                tv_humidity.setText(dev_status_js.getFAN());
                            }

                        }catch (Exception e){
                        }
                    }else{
                        textType.setText(String.format("%s | %s", DeveItemData.getModel(), mContext.getText(R.string.humidifier).toString()));
                        tv_humidity_title.setText(R.string.humidity);

                        try{
                            // Loads the HUMIDITY option list for the model and uses HC, parsed as
                            // an integer, as an index into it, so HC "2" shows the text of the
                            // third entry. A non-numeric HC, an index outside the list or a null
                            // status object throws, and the empty catch leaves the text unchanged.
                            List lstHumidity = SQLDataSys.getInstance(mContext).getDlgListData(DeveItemData.getModel(),
                                    UICtrlItem.EUIName.HUMIDITY.value(), false);
                            int index = Integer.parseInt(dev_status_js.getHC());
                            tv_humidity.setText(((UIListItem) lstHumidity.get(index)).getText());

                        }catch (Exception e){
                        }
                    }



                    ImageView btnDelete = view.findViewById(R.id.btnDelete);
                    View llInfoLay = view.findViewById(R.id.ll_info);

                    // In delete mode the info block becomes INVISIBLE and still takes up its
                    // space, unlike the slide row, which uses GONE. The delete button's selected
                    // state mirrors the item's delete flag.
                    if(!bDeleMode)
                    {
                        btnDelete.setVisibility(View.GONE);
                        llInfoLay.setVisibility(View.VISIBLE);
                    } else
                    {
                        llInfoLay.setVisibility(View.INVISIBLE);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setSelected(DeveItemData.isDelete());
                    }

                    // The listener is replaced on each bind. The listener runs before the delete
                    // check, so any change it makes to the item's delete flag is counted by
                    // IsTotDeletCeheck.
                    linearBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null){
                                mListener.onClick(position, mLstInfo.get(position));
                            }

                            if(bDeleMode)
                            {
                                IsTotDeletCeheck();
                            }
                        }
                    });
                }
            }catch (Exception e){
                // Views set before an exception keep their new values; the rest keep whatever the
                // reused holder showed before.
                LogW.log(this, e);
            }
        }
    }

    /**
     * Slide-layout holder that shows the alias, model, status, power and fan speed or humidity,
     * plus two divider lines whose color also follows the theme and connection status.
     */
    public class SlideViewHolder extends  RecyclerView.ViewHolder {
        View view;
        DeviceItem mDeviceInfo;
        private ItemDeviceWifiSlideBinding mBinding;

        public SlideViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            mBinding = DataBindingUtil.bind(itemView);
            mBinding.setThemeMode(mThemeMode);
        }

        public void bindData(DeviceItem deviceItem, int position){

            // mDeviceInfo and the deviceItem parameter refer to the same object, so the two names
            // are used interchangeably below.
            mDeviceInfo = deviceItem;
            mBinding.setThemeMode(mThemeMode);
            View lineBg = view.findViewById(R.id.lineBg);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_status = view.findViewById(R.id.tv_status);

            // The same four-case choice as the gallery row, which also colors the two dividers
            // llLine1 and llLine2. Connected rows on the white theme use color_e5e5e5 for the
            // dividers rather than the text color.
            if(mThemeMode == BaseActivity.THEME_WHITE){
                if(deviceItem.getDeviceStatus() == null || deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect){
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                    mBinding.llLine1.setBackgroundColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                    mBinding.llLine2.setBackgroundColor(mContext.getResources().getColor(R.color.color_c4c4c4));
                }else{
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.black));
                    mBinding.llLine1.setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5e5));
                    mBinding.llLine2.setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5e5));
                }
            }else{
                if(deviceItem.getDeviceStatus() == null || deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect){
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                    mBinding.llLine1.setBackgroundColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                    mBinding.llLine2.setBackgroundColor(mContext.getResources().getColor(R.color.color_3e3e3e));
                }else{
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.white));
                    mBinding.llLine1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mBinding.llLine2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
            tv_title.setText(mDeviceInfo.getAlias());
            // This is set in both directions, as in the gallery row, because holders are reused.
            if(deviceItem.getDeviceStatus() == null || deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect){
                lineBg.setSelected(true);
                tv_title.setSelected(true);
                tv_status.setSelected(true);
            }else{
                lineBg.setSelected(false);
                tv_title.setSelected(false);
                tv_status.setSelected(false);
            }
            TextView tv_device = view.findViewById(R.id.tv_device);
            tv_device.setText(mDeviceInfo.getModel());
            ImageView iv_photo = view.findViewById(R.id.iv_photo);

            iv_photo.setImageResource(deviceItem.getImageResource(mThemeMode));

            TextView tv_steam = view.findViewById(R.id.tv_steam);

            TextView tv_power_status = view.findViewById(R.id.tv_power_status);
            TextView tv_power_status_title = view.findViewById(R.id.tv_power_status_title);

            TextView tv_type = view.findViewById(R.id.tv_type);
            TextView tv_steam_title = view.findViewById(R.id.tv_steam_title);

            // mf01 devices get a 91dp image height and all other types get 81dp. The height is set
            // in both branches so that a reused holder does not keep the previous row's height.
            // The cast requires the image's parent to be a LinearLayout.
            if(mDeviceInfo.getDeviceType() == DeviceItem.EDeviceType.mf01) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_photo.getLayoutParams();
                params.height = CommonUtil.dpToPx(mContext, 91);
                iv_photo.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_photo.getLayoutParams();
                params.height = CommonUtil.dpToPx(mContext, 81);
                iv_photo.setLayoutParams(params);
            }


            tv_power_status_title.setText(R.string.power);
            if(mDeviceInfo.isPowerOn()){
                tv_power_status.setText(R.string.on);
            }else{
                tv_power_status.setText(R.string.off);
            }

            DeviceState dev_status_js = mDeviceInfo.getDev_status_js();

            // The status order is the same as in the gallery row: a null status object first, then
            // the four listed device statuses, with empty_water also recolored.
            if(dev_status_js == null)
                tv_status.setText(R.string.connSvc);
            else if(deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.disconnect) {
                tv_status.setText(mContext.getText(R.string.disconnect));
            } else if(deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.waiting) {
                tv_status.setText(mContext.getText(R.string.state_ready));
            }else if(deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.working) {
                tv_status.setText(mContext.getText(R.string.working));
            } else if(deviceItem.getDeviceStatus() == DeviceItem.EDeviceStatus.empty_water) {
                tv_status.setText(mContext.getText(R.string.notWater));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_2e82ff));
            }


            // Unlike the gallery row, the type text here holds only the kind of device, because
            // the model is shown separately in tv_device.
            if(mDeviceInfo.isFan()){

                tv_type.setText(R.string.fan_small);
                tv_steam_title.setText(R.string.fan_speed);

                try{

                    if(mDeviceInfo.isNatural()){
                        tv_steam.setText(R.string.natural);
                    }else{
                        tv_steam.setText(dev_status_js.getFAN());
                    }


                }catch (Exception e){
                }
            }else{

                tv_type.setText(R.string.humidifier);
                tv_steam_title.setText(R.string.humidity);

                try{
                    // The same model-specific HUMIDITY lookup indexed by the parsed HC value, with
                    // the same empty catch on a null state, bad number or out-of-range index.
                    List lstHumidity = SQLDataSys.getInstance(mContext).getDlgListData(mDeviceInfo.getModel(),
                            UICtrlItem.EUIName.HUMIDITY.value(), false);
                    int index = Integer.parseInt(dev_status_js.getHC());
                    tv_steam.setText(((UIListItem) lstHumidity.get(index)).getText());

                }catch (Exception e){
                }

            }
            ImageView btnDelete = view.findViewById(R.id.btnDelete);
            View llInfoLay = view.findViewById(R.id.ll_info);

            // Here the info block is GONE in delete mode, so the delete button can take its space
            // in the slide layout.
            if(bDeleMode)
            {
                llInfoLay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setSelected(deviceItem.isDelete());
            } else
            {
                btnDelete.setVisibility(View.GONE);
                llInfoLay.setVisibility(View.VISIBLE);
            }
            // The click passes the position captured at this bind; in delete mode the all-selected
            // check follows, as on the gallery rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onClick(position, mLstInfo.get(position));
                    }
                    if(bDeleMode)
                    {
                        IsTotDeletCeheck();
                    }
                }
            });

        }
    }
}
