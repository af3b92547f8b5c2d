/*
 * Binds the device screen layout to one integer theme-mode variable: setThemeMode stores the value
 * and marks it dirty, and executeBindings later picks light or dark icons, text colours and
 * background colours for the top bar, bottom bar and divider. A bitmask in mDirtyFlags is shared
 * by these methods under a lock on this object: 0x1 marks a change reported by the included
 * side-menu binding, 0x2 a new theme mode and 0x4 a full invalidation. The included side menu is
 * invalidated, given the lifecycle owner and bound together with this binding, so its pending work
 * also counts as pending here.
 */
package com.lorvavex.mirotapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvavex.mirotapp.R;

public class ActivityDeviceBindingImpl extends ActivityDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares 26 binding slots; the included side-menu layout is placed in slot 11, inside
        // the container view held in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(10, 
            new String[] {"layout_slide_wifi_menu"},
            new int[] {11},
            new int[] {R.layout.layout_slide_wifi_menu});
        // Maps view IDs to slots 12 to 25 for views that carry no binding expression but are still
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.rl_top, 13);
        sViewsWithIds.put(R.id.relDeviceAdd, 14);
        sViewsWithIds.put(R.id.relDelBack, 15);
        sViewsWithIds.put(R.id.ll_refresh, 16);
        sViewsWithIds.put(R.id.relMenu, 17);
        sViewsWithIds.put(R.id.viewFlippper, 18);
        sViewsWithIds.put(R.id.rv_slide, 19);
        sViewsWithIds.put(R.id.rv_grid, 20);
        sViewsWithIds.put(R.id.rl_empty, 21);
        sViewsWithIds.put(R.id.rl_tuto, 22);
        sViewsWithIds.put(R.id.iv_tuto_add, 23);
        sViewsWithIds.put(R.id.tv_no_del_device, 24);
        sViewsWithIds.put(R.id.ll_bottom, 25);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings walks the root view once and fills a 26-slot array, which the private
     * constructor then casts into typed fields.
     */
    public ActivityDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the side-menu include, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (RecyclerView) bindings[20]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[19]
            , (com.lorvavex.mirotapp.databinding.LayoutSlideWifiMenuBinding) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clears the tags that mapBindings used to find the bound views, so those markers do not
        // stay on the views.
        this.deviceLayout.setTag(null);
        this.drawer1.setTag(null);
        this.ivRefresh.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.relDel.setTag(null);
        this.relTot.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-invalidation bit 0x4. Because 0x4 falls inside the
     * 0x6 mask in executeBindings, every theme value is applied even if setThemeMode was never
     * called. The side menu is invalidated as well, so both bindings rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        sideMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or when the included side menu still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable ID 1, the theme mode, is accepted; a non-Integer value makes the cast throw
     * ClassCastException, and any other ID returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setThemeMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x2 is set, so the next executeBindings reads the new value.
     * The method then notifies observers of property 1 and requests a rebind, which runs later
     * rather than at once.
     */
    @Override
    public void setThemeMode(@Nullable java.lang.Integer ThemeMode) {
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the side menu, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the side-menu include; any other local field ID returns false, which means
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((com.lorvavex.mirotapp.databinding.LayoutSlideWifiMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ID 0 sets bit 0x1 and returns true to request a rebind. Because 0x1 lies outside
     * the 0x6 mask, this leads only to rebinding the side menu and no theme recalculation.
     */
    private boolean onChangeSideMenu(com.lorvavex.mirotapp.databinding.LayoutSlideWifiMenuBinding SideMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        Drawable refreshDrawable = null;
        Drawable topPlusDrawable = null;
        Drawable topBackDrawable = null;
        Drawable topMenuDrawable = null;
        int bottomBarColor = 0;
        int dividerColor = 0;
        int relDelTextColor = 0;
        int relTotTextColor = 0;
        int titleTextColor = 0;

        // Theme values are recomputed only for bit 0x2 (new theme) or 0x4 (full invalidation); a
        // side-menu change alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // theme mode 0 (or unset) is the light theme
            themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
            // The light branch sets one group of bits and the dark branch sets the other; what is
            // applied to the views depends only on the 0x6 test further down.
            if((dirtyFlags & 0x6L) != 0) {
                if(themeModeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // Example: a theme mode of null or 0 gives the light set, with dark icons and a
            // color_3f3f3f title. A theme mode of 1, or any other nonzero value, gives the white
            // icons and white text.
            relTotTextColor = getColorFromResource(relTot, themeModeInt0 ? R.color.xml_color_bottom_btn_selector : R.color.white);
            topMenuDrawable = getDrawableFromResource(mboundView5, themeModeInt0 ? R.drawable.ic_top_menu : R.drawable.ic_top_menu_white);
            topPlusDrawable = getDrawableFromResource(mboundView1, themeModeInt0 ? R.drawable.ic_top_plus : R.drawable.ic_top_plus_white);
            titleTextColor = getColorFromResource(tvTitle, themeModeInt0 ? R.color.color_3f3f3f : R.color.white);
            refreshDrawable = getDrawableFromResource(ivRefresh, themeModeInt0 ? R.drawable.ic_refresh : R.drawable.ic_refresh_white);
            dividerColor = getColorFromResource(mboundView8, themeModeInt0 ? R.color.color_dedede : R.color.color_5c5c5c);
            relDelTextColor = getColorFromResource(relDel, themeModeInt0 ? R.color.xml_color_bottom_btn_selector : R.color.white);
            bottomBarColor = getColorFromResource(mboundView6, themeModeInt0 ? R.color.color_f4f4f4 : R.color.color_6c6c6c);
            topBackDrawable = getDrawableFromResource(mboundView2, themeModeInt0 ? R.drawable.ic_top_back : R.drawable.ic_top_back_white);
        }
        // Uses the same mask as the computation above, so values are applied only after they were
        // computed; otherwise the zero and null defaults would blank the icons and colours.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRefresh, refreshDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, topPlusDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, topBackDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, topMenuDrawable);
            // Colour ints are wrapped as drawables because setBackground takes a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, android.databinding.adapters.Converters.convertColorToDrawable(bottomBarColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, android.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.relDel.setTextColor(relDelTextColor);
            this.relTot.setTextColor(relTotTextColor);
            this.tvTitle.setTextColor(titleTextColor);
        }
        // The side menu is rebound on every pass, even when no theme bit is set, so a change
        // flagged by 0x1 still reaches it.
        executeBindingsOn(sideMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
