/*
 * Inflates the custom auth-page layout into this RelativeLayout and wires all of its controls
 * inside the constructor. Back clicks go to the supplied GenBackPressedListener, and the back
 * button is hidden when back is disabled. Switch-number clicks go to the SwitchLoginListener. The
 * provider label comes from the operator type that SubSDK reports, and dark mode recolors the
 * bottom text, the back icon and the background.
 */
package com.galrano.app.disk.plugins.onelogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.submail.onelogin.sdk.client.SubSDK;
import com.galrano.app.disk.R;

import cmsupport.SwitchLoginListener;

public class CustomView extends RelativeLayout {
    public boolean isBackEnabled;
    public boolean isDarkMode;
    public TextView switchLoginView;
    public TextView providerView;
    public ImageView backButton;

    @SuppressLint("ResourceAsColor")
    public CustomView(@NonNull Context context,
                      boolean isBackEnabled,
                      boolean isDarkMode,
                      GenBackPressedListener backPressedListener,
                      SwitchLoginListener switchListener) {
        super(context);
        this.isBackEnabled = isBackEnabled;
        this.isDarkMode = isDarkMode;

        // With attachToRoot set to true, the layout's views become children of this view and the
        // returned view is this view, so each lookup below searches this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.cm_login_activity, this, true);
        backButton = view.findViewById(R.id.back);
        if (this.isBackEnabled) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (backPressedListener != null) {
                        backPressedListener.onBackPressed();
                    }
                }
            });
        } else {
            // INVISIBLE keeps the button's space in the layout, so the neighbouring views do not
            // shift as they would with GONE.
            backButton.setVisibility(View.INVISIBLE);
        }


        switchLoginView = view.findViewById(R.id.submail_login_switch_tv);
        switchLoginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the click is ignored rather than throwing.
                if (switchListener != null) {
                    switchListener.onSwitchLogin();
                }

            }
        });

        providerView = view.findViewById(R.id.submail_login_provider);
        // Operator codes 1, 2 and 3 each get a fixed carrier-specific label, and any other value,
        // such as 0, gets the unknown-carrier text.
        int operatorType = SubSDK.getOperatortype(context);
        switch (operatorType) {
            case 1:
                providerView.setText("中国移动提供认证服务");
                break;
            case 2:
                providerView.setText("手机认证服务由小沃提供");
                break;
            case 3:
                providerView.setText("天翼账号提供认证服务");
                break;
            default:
                providerView.setText("未知的运营商");
        }

        // Light mode keeps the colors defined in the layout and only logs; dark mode overrides
        // them in code.
        if (isDarkMode) {
            TextView bottomTextView = view.findViewById(R.id.submail_login_bottom);
            bottomTextView.setTextColor(Color.parseColor("#7B7B7B"));
            backButton.setImageResource(R.drawable.back_dark);
            view.findViewById(R.id.background).setBackgroundColor(ContextCompat.getColor(context, R.color.darkMainBg));
            Log.d("移动一键登录配置", "夜间模式");
        } else {
            Log.d("移动一键登录配置", "白天模式");
        }
    }
}
