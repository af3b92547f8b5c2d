/*
 * Binds a side menu layout of nine views to one Integer theme mode. When the mode changes, it
 * recolors the background and gives seven menu entries a new text color and left icon.
 * setThemeMode, or setVariable with id 1, stores the value, marks bit 0x1 dirty and asks for a
 * rebind. executeBindings later copies and clears the dirty bits under the object lock. If bit 0x1
 * or 0x2 was set, it picks every color and drawable from the mode and pushes them onto the views.
 * The constructor's invalidateAll sets bit 0x2, so the first pass paints the views even before any
 * mode is set.
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.cui.CPressTextView;

@SuppressWarnings({"unchecked", "deprecation"})
public class LayoutSlideBleMenuBindingImpl extends LayoutSlideBleMenuBinding {

    // No other layouts are included, so mapBindings gets no include table.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views here have an id but no binding expression. textMirotInfo is found by its id and
        // stored in slot 8 of the bindings array, and executeBindings never styles it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textMirotInfo, 8);
    }

    // The 9 passed to mapBindings is the size of the bindings array: slots 0 to 7 hold the tagged
    // views and slot 8 the view found through sViewsWithIds.
    public LayoutSlideBleMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSlideBleMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is ever registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CPressTextView) bindings[3]
            , (CPressTextView) bindings[5]
            , (CPressTextView) bindings[7]
            , (CPressTextView) bindings[8]
            , (CPressTextView) bindings[4]
            , (CPressTextView) bindings[6]
            , (CPressTextView) bindings[1]
            , (CPressTextView) bindings[2]
            );
        // Once mapBindings has found these eight views by their binding tags, the tags are
        // cleared. setRootTag then links the root view back to this binding object so a later bind
        // on that view can find it.
        this.llBg.setTag(null);
        this.textAccount.setTag(null);
        this.textHelp.setTag(null);
        this.textLogout.setTag(null);
        this.textOption.setTag(null);
        this.textThemeSetting.setTag(null);
        this.textWidgetMode.setTag(null);
        this.textWifiMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, dropping the all-ones start value. 0x2 falls inside the
        // 0x3 mask that executeBindings tests, so the next pass reapplies the theme even while
        // themeMode is still null.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a themeMode change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the themeMode variable, is accepted; any other id returns false so the caller
        // can tell the variable does not belong to this layout. A non-Integer value for id 1
        // throws ClassCastException at the cast.
        boolean variableSet = true;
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
        // The field is written before the bit is set. A value stored while a pass is running is
        // picked up by the rebind this call requests.
        this.mThemeMode = ThemeMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable themeMode property are told first, then the rebind is
        // scheduled rather than run at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter running afterwards marks
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        int llBgBackgroundColor = 0;
        Drawable textAccountDrawableLeft = null;
        int textAccountTextColor = 0;
        Drawable textHelpDrawableLeft = null;
        int textHelpTextColor = 0;
        Drawable textLogoutDrawableLeft = null;
        int textLogoutTextColor = 0;
        Drawable textOptionDrawableLeft = null;
        int textOptionTextColor = 0;
        Drawable textThemeSettingDrawableLeft = null;
        int textThemeSettingTextColor = 0;
        Drawable textWidgetModeDrawableLeft = null;
        int textWidgetModeTextColor = 0;
        Drawable textWifiModeDrawableLeft = null;
        int textWifiModeTextColor = 0;

        // safeUnbox turns a null mode into 0. For example, after invalidateAll with no mode set,
        // dirtyFlags is 0x2, this test passes and the side menu palette is chosen. A mode of 1 or
        // -1 instead picks white text, a black background and the _white icons.
        if ((dirtyFlags & 0x3L) != 0) {
            // theme mode 0 uses the side menu palette, any other mode the dark palette
            themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (themeModeInt0) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L
                            | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L
                            | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L;
                }
            }

            // Each ternary resolves its resource against its own view. All lookups happen here,
            // before any view is touched, so the views below are updated from a complete set of
            // values.
            textHelpTextColor = themeModeInt0 ? getColorFromResource(textHelp, R.color.sideMenuText) : getColorFromResource(textHelp, R.color.white);
            llBgBackgroundColor = themeModeInt0 ? getColorFromResource(llBg, R.color.sideMenuBg) : getColorFromResource(llBg, R.color.black);
            textAccountDrawableLeft = themeModeInt0 ? getDrawableFromResource(textAccount, R.drawable.ic_left_user) : getDrawableFromResource(textAccount, R.drawable.ic_left_user_white);
            textWifiModeDrawableLeft = themeModeInt0 ? getDrawableFromResource(textWifiMode, R.drawable.ic_left_wifi) : getDrawableFromResource(textWifiMode, R.drawable.ic_left_wifi_white);
            textThemeSettingTextColor = themeModeInt0 ? getColorFromResource(textThemeSetting, R.color.sideMenuText) : getColorFromResource(textThemeSetting, R.color.white);
            textWidgetModeDrawableLeft = themeModeInt0 ? getDrawableFromResource(textWidgetMode, R.drawable.ic_left_widget) : getDrawableFromResource(textWidgetMode, R.drawable.ic_left_widget_white);
            textOptionDrawableLeft = themeModeInt0 ? getDrawableFromResource(textOption, R.drawable.ic_left_setting) : getDrawableFromResource(textOption, R.drawable.ic_left_setting_white);
            textAccountTextColor = themeModeInt0 ? getColorFromResource(textAccount, R.color.sideMenuText) : getColorFromResource(textAccount, R.color.white);
            textOptionTextColor = themeModeInt0 ? getColorFromResource(textOption, R.color.sideMenuText) : getColorFromResource(textOption, R.color.white);
            textWidgetModeTextColor = themeModeInt0 ? getColorFromResource(textWidgetMode, R.color.sideMenuText) : getColorFromResource(textWidgetMode, R.color.white);
            textWifiModeTextColor = themeModeInt0 ? getColorFromResource(textWifiMode, R.color.sideMenuText) : getColorFromResource(textWifiMode, R.color.white);
            textHelpDrawableLeft = themeModeInt0 ? getDrawableFromResource(textHelp, R.drawable.ic_left_home) : getDrawableFromResource(textHelp, R.drawable.ic_left_home_white);
            textThemeSettingDrawableLeft = themeModeInt0 ? getDrawableFromResource(textThemeSetting, R.drawable.ic_left_theme) : getDrawableFromResource(textThemeSetting, R.drawable.ic_left_theme_white);
            textLogoutTextColor = themeModeInt0 ? getColorFromResource(textLogout, R.color.sideMenuText) : getColorFromResource(textLogout, R.color.white);
            textLogoutDrawableLeft = themeModeInt0 ? getDrawableFromResource(textLogout, R.drawable.ic_left_logout) : getDrawableFromResource(textLogout, R.drawable.ic_left_logout_white);
        }
        // Same mask as above, so views are only written when the values were just computed.
        // Without this guard they would receive the zero colors and null icons they were
        // initialized with.
        if ((dirtyFlags & 0x3L) != 0) {
            // The color int is wrapped as a ColorDrawable because setBackground takes a drawable,
            // not a color.
            ViewBindingAdapter.setBackground(this.llBg, Converters.convertColorToDrawable(llBgBackgroundColor));
            TextViewBindingAdapter.setDrawableLeft(this.textAccount, textAccountDrawableLeft);
            this.textAccount.setTextColor(textAccountTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.textHelp, textHelpDrawableLeft);
            this.textHelp.setTextColor(textHelpTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.textLogout, textLogoutDrawableLeft);
            this.textLogout.setTextColor(textLogoutTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.textOption, textOptionDrawableLeft);
            this.textOption.setTextColor(textOptionTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.textThemeSetting, textThemeSettingDrawableLeft);
            this.textThemeSetting.setTextColor(textThemeSettingTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.textWidgetMode, textWidgetModeDrawableLeft);
            this.textWidgetMode.setTextColor(textWidgetModeTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.textWifiMode, textWifiModeDrawableLeft);
            this.textWifiMode.setTextColor(textWifiModeTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind here.
        return false;
    }

    // Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
    // any bind runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeMode
        flag 1 (0x2L): null
    flag mapping end*/
}
