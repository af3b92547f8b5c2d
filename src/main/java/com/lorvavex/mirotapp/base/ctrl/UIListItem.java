package com.lorvavex.mirotapp.base.ctrl;

/**
 * One selectable value of a picker: the text shown, its integer value, the min..max range it
 * stands for (fan speed steps) and whether it is the selected entry.
 */
public class UIListItem {

    private String text = "";
    private int value;
    private int min;
    private int max;
    private boolean is_select = false;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
