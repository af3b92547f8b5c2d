package com.lorvavex.mirotapp.app.device.event_log;

/**
 * One entry of control_log[] in the GET_DEVICE_LOG_LIST reply.
 */
public class EventLogItem {
    private String time;    // 제어 일시 ("date time")
    private String log;     // 제어 내용 ("KEY:VALUE" or "K:V,K:V")

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
