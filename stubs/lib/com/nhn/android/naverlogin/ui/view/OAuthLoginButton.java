// Stand-in for the Naver login SDK (not served): the login button. Once a handler is set, a click
// starts a login through OAuthLogin and the handler gets the outcome.
package com.nhn.android.naverlogin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

public class OAuthLoginButton extends Button {

    public OAuthLoginButton(Context context) {
        super(context);
    }

    public OAuthLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OAuthLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOAuthLoginHandler(final OAuthLoginHandler handler) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OAuthLogin.getInstance().startOauthLoginActivity(getContext(), handler);
            }
        });
    }
}
