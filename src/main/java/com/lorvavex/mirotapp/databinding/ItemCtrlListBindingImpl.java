/*
 * Applies the theme mode of an item_ctrl_list row to the title text colour, the arrow image and
 * the background of the view in slot 3. setThemeMode stores the value and sets dirty bit 0x1, and
 * invalidateAll replaces the flags with 0x2. executeBindings takes and clears the flags under the
 * same instance lock, then chooses resources by whether the unboxed theme equals 0. A null or 0
 * theme picks the first resource of each pair and any other value picks the second. The
 * constructor calls invalidateAll last, so the first pass applies the theme even if setThemeMode
 * is never called.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavex.mirotapp.R;

public class ItemCtrlListBindingImpl extends ItemCtrlListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_lightcolor, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.iv_mood_color, 6);
        sViewsWithIds.put(R.id.iv_lock, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 3, whose background colour follows the theme; it has no id entry, so this
     * field is the only handle to it.
     */
    @NonNull
    private final android.view.View mboundView3;

    public ItemCtrlListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 8 view slots that the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCtrlListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.lorvavex.mirotapp.util.app.ui.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing these tags removes the binding markers that the mapping pass read; setRootTag
        // then links root back to this binding.
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; no update is lost,
                // because 0x2 falls in the same 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value that
            // invalidateAll replaces in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout knows. A value that is not an Integer throws
        // ClassCastException at the cast, and any other id returns false without changing state.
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
            // The bit is set under the lock before the rebind request, so a pass that copies the
            // flags afterwards sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; a setter that runs later in this
            // pass sets them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer themeMode = mThemeMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0 = false;
        int tvTitleCOLORRes = 0;
        int mboundView3COLORRes = 0;
        int mboundView3AndroidColorBlackMboundView3ColorEbebeb = 0;
        android.graphics.drawable.Drawable drawableIvArrowInIvArrowAndroidDrawableIcDeviceRightArrowUnwrappedDrawableIvArrowAndroidDrawableIcDeviceRightArrowWhiteInt0 = null;
        int tvTitleAndroidColorWhiteTvTitleAndroidColorXmlColor808080 = 0;

        // Mask 0x3 covers both the theme bit and the full-refresh bit. Example: with themeMode
        // null or 0 the test is true, giving a color_808080 title, a color_ebebeb background and
        // ic_device_right_arrow; with themeMode 1 it is false, giving a white title, a black
        // background and ic_device_right_arrow_white.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDataBinding.safeUnbox(themeMode) == 0
                    androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/color_808080 : @color/white
                tvTitleCOLORRes = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? R.color.color_808080 : R.color.white;
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @color/color_ebebeb : @color/black
                mboundView3COLORRes = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? R.color.color_ebebeb : R.color.black;
                // resolve the background color of mboundView3
                mboundView3AndroidColorBlackMboundView3ColorEbebeb = getColorFromResource(mboundView3, mboundView3COLORRes);
                // resolve the text color of tvTitle
                tvTitleAndroidColorWhiteTvTitleAndroidColorXmlColor808080 = getColorFromResource(tvTitle, tvTitleCOLORRes);
                // read ViewDataBinding.safeUnbox(themeMode) == 0 ? @drawable/ic_device_right_arrow : @drawable/ic_device_right_arrow_white
                drawableIvArrowInIvArrowAndroidDrawableIcDeviceRightArrowUnwrappedDrawableIvArrowAndroidDrawableIcDeviceRightArrowWhiteInt0 = (androidxDatabindingViewDataBindingSafeUnboxThemeModeInt0) ? getDrawableFromResource(ivArrow, R.drawable.ic_device_right_arrow) : getDrawableFromResource(ivArrow, R.drawable.ic_device_right_arrow_white);
        }
        // Views are touched only when bit 0x1 or 0x2 was pending; otherwise the locals still hold
        // their defaults (0 and null) and must not reach the views.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrow, drawableIvArrowInIvArrowAndroidDrawableIcDeviceRightArrowUnwrappedDrawableIvArrowAndroidDrawableIcDeviceRightArrowWhiteInt0);
            // The resolved colour int is wrapped in a drawable because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3AndroidColorBlackMboundView3ColorEbebeb));
            this.tvTitle.setTextColor(tvTitleAndroidColorWhiteTvTitleAndroidColorXmlColor808080);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
