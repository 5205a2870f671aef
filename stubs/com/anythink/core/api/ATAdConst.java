// Stand-in for the AnyThink mediation's constants: the bid currency.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        RMB
    }
}
