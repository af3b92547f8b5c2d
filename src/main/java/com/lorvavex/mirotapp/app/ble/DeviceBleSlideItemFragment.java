/*
 * Shows one scanned device as a carousel page, with its name, address and theme, and passes a tap
 * on the page to a click listener. newInstance stores the device both in fields and in the
 * arguments. onCreateView binds it, and the pager adapter can rebind the page later through
 * bindData.
 */
package com.lorvavex.mirotapp.app.ble;

import android.bluetooth.BluetoothDevice;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.FragmentDeviceBleSlideItemBinding;
import com.lorvavex.mirotapp.util.app.util.ShareData;

public class DeviceBleSlideItemFragment extends Fragment {

    private FragmentDeviceBleSlideItemBinding mBinding;

    private BluetoothDevice mDeviceInfo = null;
    /**
     * Set by newInstance or bindData, or rebuilt in onCreateView for a restored fragment.
     */
    public View.OnClickListener listener;
    private View mRootView;

    /**
     * Device and listener are kept in plain fields; the device also goes in the arguments, so a
     * fragment the fragment manager restores (rotation, process death) still has it.
     */
    public static DeviceBleSlideItemFragment newInstance(BluetoothDevice info, View.OnClickListener listener) {

        DeviceBleSlideItemFragment fragment = new DeviceBleSlideItemFragment();
        fragment.mDeviceInfo = info;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putParcelable("device", info);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_ble_slide_item, container, false);
        mRootView = mBinding.getRoot();

        // A restored fragment has only its arguments: the device from them, and a tap opens it as
        // the list's own pages do.
        if (mDeviceInfo == null && getArguments() != null) {
            mDeviceInfo = getArguments().getParcelable("device");
            // This cast assumes the hosting activity is BleScanListActivity.
            listener = v -> ((BleScanListActivity) getActivity()).clickDevice(mDeviceInfo);
        }
        bindData(mDeviceInfo, listener);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme is read again on each resume so that a change saved elsewhere is applied.
        int nthememode = ShareData.getSharInt(getActivity(), "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE);
        mBinding.setThemeMode(nthememode);
    }

    public void bindData(final BluetoothDevice info, View.OnClickListener clickListener) {
        // Before the view exists, or while the fragment is detached, the call changes nothing, not
        // even the fields. The device from newInstance stays, and onCreateView binds that one
        // instead.
        if (info == null || mRootView == null) {
            return;
        }
        if (!this.isAdded()) {
            return;
        }

        this.listener = clickListener;
        this.mDeviceInfo = info;
        View view = mRootView;

        int nthememode = ShareData.getSharInt(getActivity(), "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE);
        mBinding.setThemeMode(nthememode);

        ((TextView) view.findViewById(R.id.tv_title)).setText(info.getName());
        ((TextView) view.findViewById(R.id.tv_status)).setText(info.getAddress());

        // A null listener leaves whatever click listener the root view already had.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
    }
}
