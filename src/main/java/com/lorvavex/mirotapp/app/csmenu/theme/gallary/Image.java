package com.lorvavex.mirotapp.app.csmenu.theme.gallary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device image: its file path and whether it is the one picked in the grid. Parcelable so it
 * can ride on an Intent to the apply screen.
 */
public class Image implements Parcelable {
    private String path;
    private boolean is_select = false;

    public Image(String path) {
        this.path = path;
    }

    protected Image(Parcel in) {
        path = in.readString();
        is_select = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (is_select ? 1 : 0));
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
