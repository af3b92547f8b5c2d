/*
 * Binds the scanned Bluetooth devices into the grid rows of the scan screen, showing each device's
 * name and address. The list passed to the constructor is kept by reference, so the owner changes
 * that list and calls notifyDataSetChanged instead of handing over a new one. A tap on a row's
 * background goes to the AdapterListener given to setAdapterListener, along with the row's
 * position and device. Each holder rereads the saved THEME_MODE when it is created and on every
 * bind, so a theme change applies after a refresh.
 */
package com.lorvavex.mirotapp.app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ItemDeviceBleBinding;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import java.util.ArrayList;

public class DeviceBleListAdapter extends RecyclerView.Adapter {
    private ArrayList<BluetoothDevice> mLstInfo;
    private Context mContext;

    /**
     * Callback set by the owner; taps are dropped while it is null.
     */
    interface AdapterListener {

        void onClick(int position, BluetoothDevice item);

        void onLoadMore();
    }

    private final int VIEW_ITEM_LIST = 0;
    private final int VIEW_PROG = 1;
    public boolean bDeleMode = false;
    public boolean bTotDelete = false;

    private AdapterListener mListener;

    @Override
    public int getItemCount() {
        // Counts straight from the shared list, so once notified it reflects any change the owner
        // has made.
        return mLstInfo.size();
    }

    public DeviceBleListAdapter(Context context, int textViewResourceId, ArrayList<BluetoothDevice> lstInfo) {
        this.mLstInfo = lstInfo;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // VIEW_ITEM_LIST inflates a device row; any other view type gets the progress-bar layout.
        if(viewType==VIEW_ITEM_LIST) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_device_ble, parent, false);
            vh = new DeviceBleListAdapter.ListItemViewHolder(view);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_progressbar, parent, false);
            vh = new ProgressViewHolder(view);
        }

        return vh;
    }

    /**
     * The device is fetched before the holder type is checked, so the position must be inside the
     * list even for a progress row.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BluetoothDevice item = mLstInfo.get(position);
        if (holder instanceof ListItemViewHolder) {
            ((ListItemViewHolder) holder).bindItem(item, position);
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        int position;
        BluetoothDevice item;

        private ItemDeviceBleBinding binding;

        public ListItemViewHolder(View v) {
            super(v);
            this.view = v;

            binding = DataBindingUtil.bind(view);
            int nthememode = ShareData.getSharInt(mContext, "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE);
            binding.setThemeMode(nthememode);
        }

        public void bindItem(BluetoothDevice item, int position) {
            this.item = item;
            this.position = position;

            // Read on every bind as well as in the constructor, so recycled holders pick up a
            // theme saved after they were created.
            int nthememode = ShareData.getSharInt(mContext, "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE);
            binding.setThemeMode(nthememode);

            try {
                // The device is read again from the list by position; the item argument is only
                // stored in the field.
                BluetoothDevice info = mLstInfo.get(position);

                if (info != null) {
                    LinearLayout lineBg = view.findViewById(R.id.lineBg);
                    ((TextView) view.findViewById(R.id.device_name)).setText(info.getName());
                    ((TextView) view.findViewById(R.id.device_address)).setText(info.getAddress());

                    lineBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is checked at tap time, so one set after binding still
                            // receives taps.
                            if (mListener != null) {
                                mListener.onClick(position, info);    // Call onClick callback

                            }

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        View view;
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            this.view = v;
            // progressBar1 is looked up once here; onBindViewHolder only sets it to indeterminate.
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }

    }

}
