package com.lorvavex.mirotapp.app.login.dlg;

/**
 * 회원선택 된 아이템을 리턴한다.
 */
public interface SelectItemlistner {
    /**
     * The chosen item arrives as Object, so implementers cast it back themselves.
     */
    public void selectItem(Object obj);
}
