// Stand-in for the Mob verification SDK's page texts.
package cn.fly.verify.pure.entity;

public class UiElement {
    private final String privacyName;
    private final String privacyUrl;
    private final String slogan;

    public UiElement(String privacyName, String privacyUrl, String slogan) {
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
        this.slogan = slogan;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getSlogan() {
        return slogan;
    }
}
