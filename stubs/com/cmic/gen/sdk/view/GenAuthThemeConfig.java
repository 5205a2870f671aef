// Stand-in for the operator SDK's login page theme: what GenLoginAuthActivity shows and calls.
package com.cmic.gen.sdk.view;

import android.view.View;

public class GenAuthThemeConfig {
    final Builder builder;

    GenAuthThemeConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        View contentView;
        String privacyUrl1;
        String privacyUrl2;
        boolean privacyChecked;
        GenAuthLoginListener authLoginListener;
        GenCheckedChangeListener checkedChangeListener;

        public Builder setAuthContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setPrivacyUrls(String url1, String url2) {
            privacyUrl1 = url1;
            privacyUrl2 = url2;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyChecked = checked;
            return this;
        }

        public Builder setAuthLoginListener(GenAuthLoginListener listener) {
            authLoginListener = listener;
            return this;
        }

        public Builder setCheckedChangeListener(GenCheckedChangeListener listener) {
            checkedChangeListener = listener;
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
