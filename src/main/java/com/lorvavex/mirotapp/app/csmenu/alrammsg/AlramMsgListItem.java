package com.lorvavex.mirotapp.app.csmenu.alrammsg;

import android.content.Context;

import com.lorvavex.mirotapp.app.data.MyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 알림 메시지 한 건. Columns of the errlog table (lid, user_idx, idx, category, content,
 * timestamp) plus the day part shown in the list and the UI-only delete mark.
 */
public class AlramMsgListItem {
    private int lid;
    private int user_idx;
    private int idx;
    private String category;
    private String content;
    private String timestamp;
    private String date;

    private boolean bDelete = false;

    public AlramMsgListItem() {
    }

    /**
     * New message for the current user. The timestamp is the current time in the form SQLite's
     * date() reads, so the list can sort by it and cut the day out of it.
     */
    public AlramMsgListItem(Context context, String content, String date) {
        this.user_idx = MyInfo.getInstance(context).getUser_idx();
        this.content = content;
        this.date = date;
        this.timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getUser_idx() {
        return user_idx;
    }

    public void setUser_idx(int user_idx) {
        this.user_idx = user_idx;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDelete() {
        return bDelete;
    }

    public void setDelete(boolean bDelete) {
        this.bDelete = bDelete;
    }
}
