/*
 * Plain holder for one time-zone entry: a numeric id, a country code, a display name and a
 * selection flag that starts false. It has only the default constructor, so every field except the
 * flag is filled through the setters.
 */
package com.lorvavex.mirotapp.app.device.device_reg.dlg;

public class TimeZone {
    private int zone_id;
    private String country_code;
    private String zone_name;
    private boolean bSelect = false;

    public int getZone_id() {
        return zone_id;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    public boolean isbSelect() {
        return bSelect;
    }

    public void setbSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }
}
