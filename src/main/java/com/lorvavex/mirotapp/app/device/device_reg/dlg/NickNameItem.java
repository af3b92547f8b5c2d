/*
 * Serializable holder that pairs a nickname text with a selection flag, so a list can mark one
 * entry as chosen. The constructor sets both fields, and the getters and setters expose them.
 */
package com.lorvavex.mirotapp.app.device.device_reg.dlg;

import java.io.Serializable;

public class NickNameItem implements Serializable {
    private String content;
    private boolean bSelect = false;

    public NickNameItem(String contnet, boolean isSelect) {
        this.content = contnet;
        this.bSelect = isSelect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isbSelect() {
        return bSelect;
    }

    public void setbSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }
}
