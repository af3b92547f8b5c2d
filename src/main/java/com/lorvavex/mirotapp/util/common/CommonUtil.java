package com.lorvavex.mirotapp.util.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Small helpers shared by the screens: toasts, keyboard, dp conversion, local image loading and
 * the app version.
 */
public class CommonUtil {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard opened for the given field.
     */
    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows a local image file (e.g. the chosen background) in the view. resId is shown while the
     * file loads and when it can't be read.
     */
    public static void setImage(ImageView imageView, int resId, String path) {
        Glide.with(imageView.getContext())
                .load(new File(path))
                .apply(new RequestOptions().placeholder(resId).error(resId))
                .into(imageView);
    }

    /**
     * Shows a local image file as a list thumbnail, cropped to fill the view. resId (0 for none)
     * is shown while the file loads and when it can't be read.
     */
    public static void loadImage(Context context, ImageView imageView, int resId, String path) {
        Glide.with(context)
                .load(new File(path))
                .apply(new RequestOptions().placeholder(resId).error(resId).centerCrop())
                .into(imageView);
    }

    /**
     * versionName of the installed app, "" if the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
