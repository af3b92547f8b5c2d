/*
 * Sets colours and a background drawable on seven views of item_device_wifi_slide, choosing them
 * from the theme mode. The constructor maps the inflated hierarchy into a 14-slot array and hands
 * the slots to the abstract base. It then clears the tags of the bound views and calls
 * invalidateAll. invalidateAll and setThemeMode each record a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those flags, resolves every resource for the
 * chosen branch and applies them in one pass. mDirtyFlags is shared between the setters and
 * executeBindings, so each access to it after construction happens inside synchronized(this).
 */
package com.lorvavex.mirotapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;

public class ItemDeviceWifiSlideBindingImpl extends ItemDeviceWifiSlideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to array slots 7 to 13. Slots 0 to
        // 6 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_photo, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.ll_info, 10);
        sViewsWithIds.put(R.id.ll_line1, 11);
        sViewsWithIds.put(R.id.ll_line2, 12);
        sViewsWithIds.put(R.id.btnDelete, 13);
    }

    public ItemDeviceWifiSlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed to mapBindings must cover the highest slot used, 13; a smaller count would
        // leave btnDelete out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDeviceWifiSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must be cast in the base constructor's parameter order; for example,
        // bindings[13] becomes btnDelete and bindings[2] becomes tvType. A local field count of 0
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Only the seven views that receive values in executeBindings have their tags cleared;
        // setRootTag then links this binding to root.
        this.lineBg.setTag(null);
        this.tvDevice.setTag(null);
        this.tvPowerStatus.setTag(null);
        this.tvPowerStatusTitle.setTag(null);
        this.tvSteam.setTag(null);
        this.tvSteamTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the colours are applied even if setThemeMode is never called.
        // With mThemeMode still null, safeUnbox yields 0 and the first branch of each choice is
        // taken.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. 0x2 still lies inside the 0x3 mask that
                // executeBindings tests, so a full pass follows.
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
        // The field is written outside the lock and bit 0x1 is set inside it.
        // notifyPropertyChanged(1) informs listeners, and requestRebind schedules executeBindings.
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
        // The flags are copied and cleared in one locked step, so a setter that runs after this
        // point sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer themeMode = mThemeMode;
        boolean themeModeInt0 = false;
        int themeModeTvSteamColor7d7d7d = 0;
        int themeModeTvPowerStatusColor7d7d7d = 0;
        int themeModeTvSteamTitleColor353535 = 0;
        int themeModeTvTypeAndroidColorColorSideMenuText = 0;
        int themeModeTvDeviceAndroidColorColorSideMenuText = 0;
        int themeModeTvPowerStatusTitleColor353535 = 0;
        Drawable themeModelineBgJavaLangObjectNullxmlXmlBgDeviceBoxSelectorDrawableXmlBgDeviceBoxBlackSelector = null;

        // Mask 0x3 covers both the setter bit and the invalidateAll bit. For example, after
        // setThemeMode(1) the flags are 0x1, themeModeInt0 is false, and every view gets its
        // xml_color_connect_status_black colour or the black selector drawable.
        if ((dirtyFlags & 0x3L) != 0) {
                // theme mode 0 (or unset) selects the light colours
                themeModeInt0 = ViewDataBinding.safeUnbox(themeMode) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(themeModeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // Each colour is resolved against the view that will show it, so the lookup goes
                // through that view's context.
                if(themeModeInt0) {
                    themeModeTvSteamColor7d7d7d = getColorFromResource(tvSteam, R.color.color_7d7d7d);
                } else {
                    themeModeTvSteamColor7d7d7d = getColorFromResource(tvSteam, R.color.xml_color_connect_status_black);
                }
                if(themeModeInt0) {
                    themeModeTvPowerStatusColor7d7d7d = getColorFromResource(tvPowerStatus, R.color.color_7d7d7d);
                } else {
                    themeModeTvPowerStatusColor7d7d7d = getColorFromResource(tvPowerStatus, R.color.xml_color_connect_status_black);
                }
                if(themeModeInt0) {
                    themeModeTvSteamTitleColor353535 = getColorFromResource(tvSteamTitle, R.color.color_353535);
                } else {
                    themeModeTvSteamTitleColor353535 = getColorFromResource(tvSteamTitle, R.color.xml_color_connect_status_black);
                }
                if(themeModeInt0) {
                    themeModelineBgJavaLangObjectNullxmlXmlBgDeviceBoxSelectorDrawableXmlBgDeviceBoxBlackSelector = getDrawableFromResource(lineBg, R.drawable.xml_bg_device_box_selector);
                } else {
                    themeModelineBgJavaLangObjectNullxmlXmlBgDeviceBoxSelectorDrawableXmlBgDeviceBoxBlackSelector = getDrawableFromResource(lineBg, R.drawable.xml_bg_device_box_black_selector);
                }
                if(themeModeInt0) {
                    themeModeTvTypeAndroidColorColorSideMenuText = getColorFromResource(tvType, R.color.sideMenuText);
                } else {
                    themeModeTvTypeAndroidColorColorSideMenuText = getColorFromResource(tvType, R.color.xml_color_connect_status_black);
                }
                if(themeModeInt0) {
                    themeModeTvDeviceAndroidColorColorSideMenuText = getColorFromResource(tvDevice, R.color.sideMenuText);
                } else {
                    themeModeTvDeviceAndroidColorColorSideMenuText = getColorFromResource(tvDevice, R.color.xml_color_connect_status_black);
                }
                if(themeModeInt0) {
                    themeModeTvPowerStatusTitleColor353535 = getColorFromResource(tvPowerStatusTitle, R.color.color_353535);
                } else {
                    themeModeTvPowerStatusTitleColor353535 = getColorFromResource(tvPowerStatusTitle, R.color.xml_color_connect_status_black);
                }
        }
        // Tests the same mask as the computation above. Without this check, the locals would still
        // hold 0 or null and would overwrite the views' colours and background.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.lineBg, themeModelineBgJavaLangObjectNullxmlXmlBgDeviceBoxSelectorDrawableXmlBgDeviceBoxBlackSelector);
            this.tvDevice.setTextColor(themeModeTvDeviceAndroidColorColorSideMenuText);
            this.tvPowerStatus.setTextColor(themeModeTvPowerStatusColor7d7d7d);
            this.tvPowerStatusTitle.setTextColor(themeModeTvPowerStatusTitleColor353535);
            this.tvSteam.setTextColor(themeModeTvSteamColor7d7d7d);
            this.tvSteamTitle.setTextColor(themeModeTvSteamTitleColor353535);
            this.tvType.setTextColor(themeModeTvTypeAndroidColorColorSideMenuText);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
