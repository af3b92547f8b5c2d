/*
 * Recolours the date text, the log text and the divider of item_event_log_list according to the
 * theme mode. sViewsWithIds is null, and all four slots are filled by mapBindings. Slot 0 is the
 * LinearLayout kept privately as mboundView0, and slots 1 to 3 go to the base constructor. The
 * setter and invalidateAll mark bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes the flags, picks one resource per view from a single zero test on the
 * mode, and applies them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ItemEventLogListBindingImpl extends ItemEventLogListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEventLogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, matching the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEventLogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: textDate comes from slot 2, textLog from
        // slot 1 and vDivider from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on all four mapped views, including mboundView0, and then setRootTag
        // links this binding to root.
        this.mboundView0.setTag(null);
        this.textDate.setTag(null);
        this.textLog.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings checks, so this forces every
                // colour to be recomputed.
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
        // Only id 1 is handled; any other id returns false. A non-Integer value with id 1 throws
        // ClassCastException.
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
        // Bit 0x1 is set under the lock, then listeners are notified and a rebind is requested.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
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
            // Copying and zeroing the flags together keeps a concurrent setThemeMode from being
            // dropped; that setter's bit simply causes the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        int themeModeIntColor6b6b6b = 0;
        int themeModeTextLogColor6b6b6b = 0;
        int themeModeVDividerColorLineColor = 0;

        // For example, a null or 0 mode gives color_6b6b6b for both texts and lineColor for the
        // divider. Any other value, such as 2, gives white for both texts and black for the
        // divider.
        if ((dirtyFlags & 0x3L) != 0) {
                // theme mode 0 (or unset) selects the light colours
                themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(themeModeInt0) {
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
                if(themeModeInt0) {
                    themeModeIntColor6b6b6b = getColorFromResource(textDate, R.color.color_6b6b6b);
                } else {
                    themeModeIntColor6b6b6b = getColorFromResource(textDate, R.color.white);
                }
                if(themeModeInt0) {
                    themeModeVDividerColorLineColor = getColorFromResource(vDivider, R.color.lineColor);
                } else {
                    themeModeVDividerColorLineColor = getColorFromResource(vDivider, R.color.black);
                }
                if(themeModeInt0) {
                    themeModeTextLogColor6b6b6b = getColorFromResource(textLog, R.color.color_6b6b6b);
                } else {
                    themeModeTextLogColor6b6b6b = getColorFromResource(textLog, R.color.white);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textDate.setTextColor(themeModeIntColor6b6b6b);
            this.textLog.setTextColor(themeModeTextLogColor6b6b6b);
            // The divider colour is a plain int, so Converters.convertColorToDrawable wraps it in
            // a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.vDivider, Converters.convertColorToDrawable(themeModeVDividerColorLineColor));
        }
    }
    /**
     * Starts with all bits set, so a pass is pending from the start; the constructor's
     * invalidateAll then replaces the flags with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
