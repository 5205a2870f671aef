// Stand-in for the one-key login SDK's login page UI config: the page's colours.
package com.shlogin.sdk;

public class AuthUIConfig {
    public final int backgroundColor;
    public final int textColor;

    public AuthUIConfig(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
