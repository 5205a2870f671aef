/*
 * A one-method callback that AuthThemeConfigFactory passes on to CustomView.
 */
package cmsupport;

/**
 * Called when the person taps "switch number" on the operator login page.
 */
public interface SwitchLoginListener {
    void onSwitchLogin();
}
