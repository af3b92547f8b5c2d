/*
 * Colours the title of the item_ctrl_button layout by theme mode. The constructor maps six views,
 * passes five of them to the base class and forces a first binding. setThemeMode and invalidateAll
 * set bits in a dirty mask under the object's lock and request a rebind. executeBindings then
 * takes and clears the mask and picks one text colour for tvTitle from whether themeMode equals 0.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavex.mirotapp.R;

public class ItemCtrlButtonBindingImpl extends ItemCtrlButtonBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id in slots 2 to 5. tvTitle in slot 1 and the root in slot 0
        // come from layout tags, so only those two get setTag(null) below.
        sViewsWithIds.put(R.id.ll_btn, 2);
        sViewsWithIds.put(R.id.tv_bg, 3);
        sViewsWithIds.put(R.id.tv_bg1, 4);
        sViewsWithIds.put(R.id.tv_temperature_symbol, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCtrlButtonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCtrlButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llBtn, tvBg, tvBg1 and tvTemperatureSymbol are exposed to callers but are not touched by
        // executeBindings; only tvTitle follows the theme.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so tvTitle gets its colour even if setThemeMode is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings handles the same way as a theme change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the property id that setThemeMode passes to notifyPropertyChanged. A non-Integer
        // value throws ClassCastException from the cast, and other ids return false.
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
            // The bit is set under the lock after the field write, so the next pass reads the new
            // value. The rebind request then defers the colour change to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copies and clears the mask atomically, so a change made during this pass sets its
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean themeModeBoolean0 = false;
        java.lang.Integer themeMode = mThemeMode;
        int androidRColorWhiteTvTitleAndroidRColorColor_424242 = 0;

        // Mask 0x3 covers the theme bit and the full-rebind bit. themeMode 0 or null (safeUnbox
        // gives 0) sets tvTitle to color_424242, and any other value, such as 2, sets it to white.
        if ((dirtyFlags & 0x3L) != 0) {



                // read themeMode == 0
                themeModeBoolean0 = (ViewDataBinding.safeUnbox(themeMode) == 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(themeModeBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read themeMode == 0 ? @color/color_424242 : @color/white
                androidRColorWhiteTvTitleAndroidRColorColor_424242 = ((themeModeBoolean0) ? (getColorFromResource(tvTitle, R.color.color_424242)) : (getColorFromResource(tvTitle, R.color.white)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvTitle.setTextColor(androidRColorWhiteTvTitleAndroidRColorColor_424242);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeMode
        flag 1 (0x2L): null
    flag mapping end*/
}
