/*
 * Holds a name and a nullable Integer index as public fields set by the constructor.
 */
package com.lorvavex.mirotapp.app.login.dlg;

/**
 * 동일이름이 있을경우 회원선택을 위한 아이템
 */

public class MemSelectItem {

    public String name = "";
    public Integer idx = null;
    public MemSelectItem(String _name, Integer _idx) {
        name = _name;
        idx = _idx;
    }


}
