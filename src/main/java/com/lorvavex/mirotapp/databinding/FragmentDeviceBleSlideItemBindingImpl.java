/*
 * Applies the theme mode to the device slide item views. The constructor resolves all five views
 * from their layout tags, passes the photo, status and title views to the base class, and forces a
 * first binding. setThemeMode and invalidateAll mark bits in a dirty mask under the object's lock
 * and request a rebind. executeBindings snapshots and clears the mask, then chooses a background
 * drawable, a photo drawable and two text colours from whether themeMode equals 0.
 * hasPendingBindings reports whether that mask still has any bit set.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavex.mirotapp.R;

public class FragmentDeviceBleSlideItemBindingImpl extends FragmentDeviceBleSlideItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id here. All five views are found through their layout tags, which
     * is why mapBindings receives a null table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDeviceBleSlideItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 5. Slot 0 is the root FrameLayout, 1 the inner LinearLayout, 2
        // tvTitle, 3 ivPhoto and 4 tvStatus, as the constructor below unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBleSlideItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 2 fill ivPhoto, tvStatus and tvTitle in the order the base constructor
        // lists them, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Every one of the five views carried a binding tag, so each tag is cleared here,
        // including those on the public fields the base constructor just set.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the drawables and colours are applied even if setThemeMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings does all its work when either 0x1 or 0x2 is
                // set, so this acts as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means a setThemeMode or invalidateAll change has not yet been
            // applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the property id used in notifyPropertyChanged for themeMode. A non-Integer
        // value makes the cast throw ClassCastException, and other ids return false without
        // changing anything.
        if (1 == variableId) {
            setThemeMode((Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setThemeMode(@Nullable Integer ThemeMode) {
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            // The field is written first and the bit is set under the lock, so the next
            // executeBindings sees both the flag and the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than updating views immediately, so repeated changes
        // before the next pass are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the mask atomically. A change made after this point sets its bit
            // again and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean themeModeBoolean0 = false;
        java.lang.Integer themeMode = mThemeMode;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgDeviceBoxMboundView1AndroidDrawableBgDeviceBoxBlack = null;
        int tvStatusAndroidColorXml_color_connect_status1TvStatusAndroidColorXml_color_connect_statu_f9d56 = 0;
        android.graphics.drawable.Drawable ivPhotoAndroidDrawableIc_MirotIvPhotoAndroidDr_A4c48 = null;
        int tvTitleAndroidColorXml_color_connect_statusTvTitleAndroidColorXml_color_connect__66776 = 0;

        // Either bit leads to the same work. For themeMode 0 or null (safeUnbox maps null to 0),
        // the box gets bg_device_box, the photo gets ic_mirot, and the texts get
        // xml_color_connect_status1 and xml_color_connect_status. For any other value, such as 1,
        // the box gets bg_device_box_black, the photo gets ic_mirot_white, and both texts get
        // xml_color_connect_status_black.
        if ((dirtyFlags & 0x3L) != 0) {



                // read themeMode == 0
                themeModeBoolean0 = (ViewDataBinding.safeUnbox(themeMode) == 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(themeModeBoolean0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read themeMode == 0 ? @drawable/bg_device_box : @drawable/bg_device_box_black
                mboundView1AndroidDrawableBgDeviceBoxMboundView1AndroidDrawableBgDeviceBoxBlack = themeModeBoolean0 ? getDrawableFromResource(mboundView1, R.drawable.bg_device_box) : getDrawableFromResource(mboundView1, R.drawable.bg_device_box_black);
                // read themeMode == 0 ? @color/xml_color_connect_status1 : @color/xml_color_connect_status_black
                tvStatusAndroidColorXml_color_connect_status1TvStatusAndroidColorXml_color_connect_statu_f9d56 = themeModeBoolean0 ? getColorFromResource(tvStatus, R.color.xml_color_connect_status1) : getColorFromResource(tvStatus, R.color.xml_color_connect_status_black);
                // read themeMode == 0 ? @color/xml_color_connect_status : @color/xml_color_connect_status_black
                tvTitleAndroidColorXml_color_connect_statusTvTitleAndroidColorXml_color_connect__66776 = themeModeBoolean0 ? getColorFromResource(tvTitle, R.color.xml_color_connect_status) : getColorFromResource(tvTitle, R.color.xml_color_connect_status_black);

                // read themeMode == 0 ? @drawable/ic_mirot : @drawable/ic_mirot_white
                ivPhotoAndroidDrawableIc_MirotIvPhotoAndroidDr_A4c48 = themeModeBoolean0 ? getDrawableFromResource(ivPhoto, R.drawable.ic_mirot) : getDrawableFromResource(ivPhoto, R.drawable.ic_mirot_white);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and background drawables were loaded from resources through each view's
            // own context just above, and are only assigned here.
            ImageViewBindingAdapter.setImageDrawable(this.ivPhoto, ivPhotoAndroidDrawableIc_MirotIvPhotoAndroidDr_A4c48);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBgDeviceBoxMboundView1AndroidDrawableBgDeviceBoxBlack);
            this.tvStatus.setTextColor(tvStatusAndroidColorXml_color_connect_status1TvStatusAndroidColorXml_color_connect_statu_f9d56);
            this.tvTitle.setTextColor(tvTitleAndroidColorXml_color_connect_statusTvTitleAndroidColorXml_color_connect__66776);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeMode
        flag 1 (0x2L): null
    flag mapping end*/
}
