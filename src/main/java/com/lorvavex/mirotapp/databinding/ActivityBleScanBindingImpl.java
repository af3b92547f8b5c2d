/*
 * Binds the BLE scan screen layout, which holds a drawer with an included side menu, and recolours
 * its title, scan label and two top icons for the current theme mode. The constructor maps the
 * inflated views into a 14-slot array, hands them to the base binding and ends with invalidateAll
 * so that a first pass runs. setThemeMode and changes reported by the side-menu binding set bits
 * in mDirtyFlags. executeBindings later takes and clears those bits, updates the themed views only
 * when a theme change or a full invalidation is pending, and then runs the side-menu binding on
 * every pass.
 */
package com.lorvavex.mirotapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ActivityBleScanBindingImpl extends ActivityBleScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 14 slots that mapBindings fills; the view in slot 5 hosts the include,
        // whose binding built from layout_slide_ble_menu is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"layout_slide_ble_menu"},
            new int[] {6},
            new int[] {R.layout.layout_slide_ble_menu});
        // These views are found by id rather than by binding tag and take slots 7 to 13, after the
        // tagged views in slots 0 to 5 and the include in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.relDeviceRefresh, 8);
        sViewsWithIds.put(R.id.relMenu, 9);
        sViewsWithIds.put(R.id.viewFlippper, 10);
        sViewsWithIds.put(R.id.rl_content, 11);
        sViewsWithIds.put(R.id.rv_content, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;

    public ActivityBleScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 14-slot array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBleScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the side-menu binding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (LayoutSlideBleMenuBinding) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[10]
            , (ViewPager) bindings[13]
            );
        // Clearing each tag removes the marker mapBindings matched to find the view, which leaves
        // the view tag free for other code.
        this.deviceLayout.setTag(null);
        this.drawer1.setTag(null);
        // Slots 1 and 3 are the two top icons that have no public field; they are kept here so
        // executeBindings can set their drawables.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textBleScane.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full invalidation; plain assignment drops any earlier bits,
                // since everything is recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        // The included side menu is invalidated too, because executeBindings only runs its pending
        // work and never marks it dirty.
        sideMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included side menu counts as pending here, since executeBindings
        // runs it as part of this binding.
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the theme mode, the same id passed to notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false, and a non-Integer value makes the
        // cast throw.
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
            // Bit 0x2 marks a theme change; executeBindings tests it together with 0x4 through the
            // mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the side-menu binding registered with the base class; no other local
        // field is tracked, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((LayoutSlideBleMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSideMenu(LayoutSlideBleMenuBinding SideMenu, int fieldId) {
        // Only field id 0 from the side menu sets bit 0x1 and returns true to request a rebind;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter call made while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        Drawable mboundView1AndroidDrawableSafeUnboxThemeModeMboundView1AndroidDrawableIcTopRefreshMboundView1AndroidDrawableIcTopRefreshWhite = null;
        int tvTitleAndroidColorBlackSafeUnboxThemeModeTvTitleAndroidColorColor3f3f3fTvTitleAndroidColorWhite = 0;
        Drawable tvTitleAndroidDrawableSafeUnboxThemeModeTvTitleAndroidDrawableIcRefreshTvTitleAndroidDrawableIcRefreshWhite = null;
        Drawable mboundView3AndroidDrawableSafeUnboxThemeModeMboundView3AndroidDrawableIcTopMenuMboundView3AndroidDrawableIcTopMenuWhite = null;
        int textBleScaneAndroidColorBlackSafeUnboxThemeModeTextBleScaneAndroidColorColor585858TextBleScaneAndroidColorWhite = 0;

        // Resources are looked up only when bit 0x2 or 0x4 is set; a pass flagged only by the side
        // menu (0x1) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {
                // theme mode 0 selects the light resources
                boolean safeUnboxThemeModeIsZero = ViewDataBinding.safeUnbox(themeMode) == 0;

                // For example, a null theme mode unboxes to 0, so the title gets color_3f3f3f;
                // theme mode 1 gives white.
                tvTitleAndroidColorBlackSafeUnboxThemeModeTvTitleAndroidColorColor3f3f3fTvTitleAndroidColorWhite = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(tvTitle, R.color.color_3f3f3f)) : (getColorFromResource(tvTitle, R.color.white)));
                if((dirtyFlags & 0x6L) != 0) {
                    if(safeUnboxThemeModeIsZero) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // Each view gets its own pair of resources, the plain variant for mode 0 and the
                // _white variant otherwise, resolved against that view.
                mboundView1AndroidDrawableSafeUnboxThemeModeMboundView1AndroidDrawableIcTopRefreshMboundView1AndroidDrawableIcTopRefreshWhite = ((safeUnboxThemeModeIsZero) ? (getDrawableFromResource(mboundView1, R.drawable.ic_top_refresh)) : (getDrawableFromResource(mboundView1, R.drawable.ic_top_refresh_white)));
                tvTitleAndroidDrawableSafeUnboxThemeModeTvTitleAndroidDrawableIcRefreshTvTitleAndroidDrawableIcRefreshWhite = ((safeUnboxThemeModeIsZero) ? (getDrawableFromResource(tvTitle, R.drawable.ic_refresh)) : (getDrawableFromResource(tvTitle, R.drawable.ic_refresh_white)));
                mboundView3AndroidDrawableSafeUnboxThemeModeMboundView3AndroidDrawableIcTopMenuMboundView3AndroidDrawableIcTopMenuWhite = ((safeUnboxThemeModeIsZero) ? (getDrawableFromResource(mboundView3, R.drawable.ic_top_menu)) : (getDrawableFromResource(mboundView3, R.drawable.ic_top_menu_white)));
                textBleScaneAndroidColorBlackSafeUnboxThemeModeTextBleScaneAndroidColorColor585858TextBleScaneAndroidColorWhite = ((safeUnboxThemeModeIsZero) ? (getColorFromResource(textBleScane, R.color.color_585858)) : (getColorFromResource(textBleScane, R.color.white)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableSafeUnboxThemeModeMboundView1AndroidDrawableIcTopRefreshMboundView1AndroidDrawableIcTopRefreshWhite);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3AndroidDrawableSafeUnboxThemeModeMboundView3AndroidDrawableIcTopMenuMboundView3AndroidDrawableIcTopMenuWhite);
            this.textBleScane.setTextColor(textBleScaneAndroidColorBlackSafeUnboxThemeModeTextBleScaneAndroidColorColor585858TextBleScaneAndroidColorWhite);
            this.tvTitle.setTextColor(tvTitleAndroidColorBlackSafeUnboxThemeModeTvTitleAndroidColorColor3f3f3fTvTitleAndroidColorWhite);
            TextViewBindingAdapter.setDrawableRight(this.tvTitle, tvTitleAndroidDrawableSafeUnboxThemeModeTvTitleAndroidDrawableIcRefreshTvTitleAndroidDrawableIcRefreshWhite);
        }
        // The side menu's own bindings run on every pass, whatever bits were set here.
        executeBindingsOn(sideMenu);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
