// Stand-in for the one-key login SDK's login page: the masked number, the agreement checkbox, the
// operator's terms link and the login button, in the UI config's colours. A person's taps reach
// the listeners the app set.
package com.shlogin.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import standin.SimOperator;

public class OneKeyLoginActivity extends Activity {
    static OneKeyLoginActivity current;

    public CheckBox checkBox;
    public TextView privacyLink;
    public Button loginButton;

    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        int operatorType = SimOperator.type(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(manager.authUIConfig.backgroundColor);
        TextView number = new TextView(this);
        number.setText(SimOperator.maskedNumber(this));
        number.setTextColor(manager.authUIConfig.textColor);
        page.addView(number);
        checkBox = new CheckBox(this);
        checkBox.setChecked(manager.checkBoxValue);
        checkBox.setOnCheckedChangeListener((box, checked) -> action(1, checked ? 1 : 0, "checkbox"));
        page.addView(checkBox);
        String name = SimOperator.termsName(operatorType);
        String url = SimOperator.termsUrl(operatorType);
        privacyLink = new TextView(this);
        privacyLink.setText("《" + name + "》");
        privacyLink.setTextColor(manager.authUIConfig.textColor);
        privacyLink.setOnClickListener(v -> {
            if (manager.privacyOnClickListener != null) {
                manager.privacyOnClickListener.onClick(url, name);
            }
        });
        page.addView(privacyLink);
        loginButton = new Button(this);
        loginButton.setText("一键登录");
        loginButton.setOnClickListener(v -> {
            action(2, checkBox.isChecked() ? 1 : 0, "login");
            if (checkBox.isChecked()) {
                manager.oneKeyLoginListener.getOneKeyLoginStatus(1000, manager.loginToken());
                if (manager.finishOnLogin) {
                    finish();
                }
            }
        });
        page.addView(loginButton);
        setContentView(page);
        if (manager.loginActivityStatusListener != null) {
            manager.loginActivityStatusListener.onActivityCreated(this);
        }
        manager.openLoginAuthListener.getOpenLoginAuthStatus(1000, "login page opened");
    }

    private void action(int type, int code, String message) {
        if (manager.actionListener != null) {
            manager.actionListener.ActionListner(type, code, message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
        if (manager.loginActivityStatusListener != null) {
            manager.loginActivityStatusListener.onActivityDestroyed(this);
        }
    }
}
