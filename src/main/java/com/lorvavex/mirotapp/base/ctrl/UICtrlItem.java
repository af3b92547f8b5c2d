/*
 * Holds one control entry: a UI name string, a numeric type code and a selection flag. getUIName
 * turns the name into an EUIName constant, which the button adapter uses to pick each row's look.
 * isListType compares the numeric type against the EUIType codes.
 */
package com.lorvavex.mirotapp.base.ctrl;

public class UICtrlItem {

    /**
     * Numeric type codes; list uses 100, setting it apart from the single-control types 0 to 2.
     */
    public enum EUIType{
        on_off(0),
        slide(1),
        value_select(2),
        list(100);
        private int value;

        EUIType(int value){
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Each constant's value equals its own name, so value() and EUIName.valueOf round-trip.
     */
    public enum EUIName{
        // Control UI
        POWER("POWER"),
        HUMIDITY("HUMIDITY"),
        TIMER("TIMER"),
        BLIGHT("BLIGHT"),
        SOUND("SOUND"),

        // Background UI Type
        COLOR("COLOR"),

        SPEACH("SPEACH"),
        NICKNAME("NICKNAME"),
        SCH("SCH"),
        EVENT_LOG("EVENT_LOG"),
        POWER_USE("POWER_USE"),
        DEV_INFO("DEV_INFO"),

        AUTO("AUTO"),
        FAN_SPEED("FAN_SPEED"),
        ROTATION("ROTATION"),
        NATURAL_WIND("NATURAL_WIND"),
        CHANGE_FAN_ANGLE("CHANGE_FAN_ANGLE"),
        CHILD_LOCK("CHILD_LOCK");

        private String value;

        EUIName(String value){
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Must hold one of the EUIName names before getUIName is called, since valueOf throws
     * IllegalArgumentException on any other string.
     */
    private String UI_NAME = "";
    private int UI_TYPE;
    private boolean is_selected = false;

    public String getUI_NAME() {
        return UI_NAME;
    }

    public void setUI_NAME(String UI_NAME) {
        this.UI_NAME = UI_NAME;
    }

    public int getUI_TYPE() {
        return UI_TYPE;
    }

    public void setUI_TYPE(int UI_TYPE) {
        this.UI_TYPE = UI_TYPE;
    }

    public boolean isListType() {
        // Any code of 100 or more counts as a list; 0, 1 and 2 do not.
        return UI_TYPE >= EUIType.list.value();
    }

    public EUIName getUIName() {
        return EUIName.valueOf(UI_NAME);
    }
}
