/*
 * Maps a stored numeric setting to its position or label in a list of UIListItem entries by
 * scanning for the first item whose value matches.
 */
package com.lorvavex.mirotapp.app.device;

import com.lorvavex.mirotapp.base.ctrl.UIListItem;

import java.util.ArrayList;

public class CtrlTextUtil {

    /**
     * Returns the index of the first match, or 0 when none matches: for values [5, 7, 9], 7 gives
     * 1 and 3 gives 0, the same as a match on the first item.
     */
    public static int valueToSelectUI(ArrayList<UIListItem> uiList, int value) {
        int ret =0;

        for(int i=0;i<uiList.size();i++) {
            if(uiList.get(i).getValue()== value) {
                ret = i;
                break;
            }

        }

        return ret;
    }

    /**
     * Returns the first matching item's text, or an empty string when no item matches or the list
     * is empty.
     */
    public static  String valueToText(ArrayList<UIListItem> uiList, int value) {

        String ret ="";

        for(int i=0;i<uiList.size();i++) {
            if(uiList.get(i).getValue()== value) {
                ret = uiList.get(i).getText();
                break;
            }

        }

        return ret;


    }


}
