/*
 * Connects a drawer layout to a button in an activity, so tapping the button opens the side menu,
 * and lets subclasses close it. The constructor stores the activity and menu view, remembers the
 * activity's class, and calls initViews, an empty hook for subclasses. The drawer is looked up the
 * first time either setOpenViewResID overload runs and is reused after that.
 */
package com.lorvavex.mirotapp.base;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class BaseSideMenu implements View.OnClickListener {

    protected Activity mActivity;
    protected View mView;
    private DrawerLayout drawer = null;
    private Class nowClass;


    public BaseSideMenu(Activity activity, View view) {

        this.mActivity = activity;
        this.mView = view;
        nowClass = this.mActivity.getClass();

        // initViews runs from the constructor, before any subclass field initialisers, so an
        // override must not rely on subclass fields.
        initViews();

    }

    protected void initViews(){


    }

    public void setOpenViewResID(int _openView_resID,int _drawer_resID){

        View openView = mActivity.findViewById(_openView_resID);

        // The drawer is looked up only once; later calls reuse it and ignore a different drawer
        // ID.
        if(drawer == null){
            drawer = mActivity.findViewById(_drawer_resID);
        }
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(drawer != null)
                    drawer.openDrawer(GravityCompat.START);

            }
        });

    }

    /**
     * Drawer View와 버튼을 연결한다.
     * @param _openView
     * @param _drawer_resID
     */
    public void setOpenViewResID( View _openView,int _drawer_resID){

        if(drawer == null){
            drawer = mActivity.findViewById(_drawer_resID);
        }
        // This overload opens the drawer from the end edge, while the resource-ID overload opens
        // it from the start edge.
        _openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(drawer != null)
                    drawer.openDrawer(GravityCompat.END);

            }
        });

    }


    /**
     * 동일 Activity로 이동시 메뉴창을 닫아준다.
     * @param targetClass
     */
    private void setOnCheckClass(Class targetClass){

        if(targetClass == nowClass){
            if(drawer != null)
                this.drawer.closeDrawers();
        }else {
            if(drawer != null) {
                this.drawer.closeDrawers();
            }
        }

    }

    @Override
    public void onClick(View view) {


    }

    /**
     * 응용클래스에서 메뉴창을 닫기하기 위한 메쏘드
     */
    protected void closeDrawers(){

        // drawer must already be set by a setOpenViewResID call, otherwise this throws
        // NullPointerException.
        this.drawer.closeDrawers();
    }

}
