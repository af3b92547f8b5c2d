/*
 * Binds a list-row layout to a nullable theme-mode integer, switching the next-arrow icon and the
 * text colors of three text views between light and white resources. The constructor maps the
 * inflated view tree into an array of binding slots, hands the views to the parent class, clears
 * their tags and calls invalidateAll so the first pass runs. setThemeMode or setVariable marks a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock,
 * then resolves and applies the resources whenever either bit is set.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ItemSchListBindingImpl extends ItemSchListBinding {

    /**
     * No included layouts are mapped for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array: slots 5 to 14 are found by id, while
     * slots 0 to 4 are the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_left, 5);
        sViewsWithIds.put(R.id.btnOnOff, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
        sViewsWithIds.put(R.id.textDay0, 8);
        sViewsWithIds.put(R.id.textDay1, 9);
        sViewsWithIds.put(R.id.textDay2, 10);
        sViewsWithIds.put(R.id.textDay3, 11);
        sViewsWithIds.put(R.id.textDay4, 12);
        sViewsWithIds.put(R.id.textDay5, 13);
        sViewsWithIds.put(R.id.textDay6, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, covering indexes 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 7 comes
        // first, then slot 1. A local field count of 0 means no observable fields are watched,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            );
        // The tags on these views are cleared once the mapping has located them.
        this.btnNext.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textContent.setTag(null);
        this.textDate.setTag(null);
        this.textTime.setTag(null);
        // Ties this binding to the root view so that later bind calls on the root can find it.
        setRootTag(root);
        // Queues the first bindings pass so the views get theme resources even if setThemeMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value. Bit 0x2 alone is
                // enough, because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a set or invalidate has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the themeMode variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false and leaves state untouched. A non-Integer value throws
        // ClassCastException at the cast.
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
            // Bit 0x1 marks themeMode as changed so the next executeBindings pass reapplies the
            // resources.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change before scheduling the rebind.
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
        // The snapshot and clear happen under the lock, so a set that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        Drawable btnNextDrawable = null;
        // theme mode 0 selects the light theme
        boolean lightTheme = false;
        int textTimeColor = 0;
        int textContentColor = 0;
        int textDateColor = 0;

        // The mask 0x3 covers both the themeMode bit and the invalidate bit. safeUnbox turns null
        // into 0, so an unset themeMode picks the light resources. For example, 0 gives
        // color_3c3c3c for the date, while 1 or 2 gives white.
        if ((dirtyFlags & 0x3L) != 0) {


                // read themeMode
                lightTheme = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(lightTheme) {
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


                // read themeMode == 0 ? @drawable/ic_device_right_arrow : @drawable/ic_device_right_arrow_white
                btnNextDrawable = lightTheme ? getDrawableFromResource(btnNext, R.drawable.ic_device_right_arrow) : getDrawableFromResource(btnNext, R.drawable.ic_device_right_arrow_white);
                // read themeMode == 0 ? @color/color_999999 : @color/white
                textContentColor = lightTheme ? getColorFromResource(textContent, R.color.color_999999) : getColorFromResource(textContent, R.color.white);
                // read themeMode == 0 ? @color/color_3c3c3c : @color/white
                textDateColor = lightTheme ? getColorFromResource(textDate, R.color.color_3c3c3c) : getColorFromResource(textDate, R.color.white);
                // read themeMode == 0 ? @color/color_3c3c3c : @color/white
                textTimeColor = lightTheme ? getColorFromResource(textTime, R.color.color_3c3c3c) : getColorFromResource(textTime, R.color.white);
        }
        // Same mask as above, so the views are only touched when the resources were resolved.
        // Otherwise the locals would still hold null and 0.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnNext, btnNextDrawable);
            this.textContent.setTextColor(textContentColor);
            this.textDate.setTextColor(textDateColor);
            this.textTime.setTextColor(textTimeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeMode
        flag 1 (0x2L): null
    flag mapping end*/
}
