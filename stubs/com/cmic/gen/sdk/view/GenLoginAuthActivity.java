// Stand-in for the operator SDK's login page: the theme's custom content, the masked number, the
// login button and the agreement checkbox with the protocol links. A person's taps reach the
// listeners the app set; a login while the box is ticked completes the token request.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import standin.SimOperator;

public class GenLoginAuthActivity extends Activity {
    public static GenAuthThemeConfig config;
    public static Runnable onLogin;
    public static GenLoginAuthActivity current;

    public CheckBox checkBox;
    public Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        GenAuthThemeConfig.Builder theme = config.builder;
        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.VERTICAL);
        controls.setGravity(Gravity.CENTER);
        TextView number = new TextView(this);
        number.setId(30583);
        number.setText(SimOperator.maskedNumber(this));
        controls.addView(number);
        loginButton = new Button(this);
        loginButton.setText("一键登录");
        controls.addView(loginButton);
        checkBox = new CheckBox(this);
        checkBox.setText(theme.privacyUrl1 + "\n" + theme.privacyUrl2);
        checkBox.setChecked(theme.privacyChecked);
        checkBox.setOnCheckedChangeListener((box, checked) -> theme.checkedChangeListener.onCheckedChanged(checked));
        controls.addView(checkBox);
        loginButton.setOnClickListener(v -> {
            theme.authLoginListener.onAuthLoginListener(this, new AuthLoginCallBack() { });
            if (checkBox.isChecked()) {
                onLogin.run();
                finish();
            }
        });
        FrameLayout page = new FrameLayout(this);
        page.addView(theme.contentView);
        page.addView(controls);
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }
}
