// Stand-in helper shared by the sign-in SDK stand-ins: the SIM's operator and number as the phone
// reports them. No operator traffic.
package standin;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SimOperator {
    /** Indexed by operator type: 0 unknown, 1 China Mobile, 2 China Unicom, 3 China Telecom. */
    public static final String[] CODES = {"UNKNOWN", "CMCC", "CUCC", "CTCC"};
    public static final String[] NAMES = {"未知运营商", "中国移动", "中国联通", "中国电信"};

    public static int type(Context context) {
        String mccMnc = telephony(context).getSimOperator();
        if (mccMnc == null) {
            return 0;
        }
        switch (mccMnc) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }

    /** The operator's terms of its authentication service, as login pages link them. */
    public static String termsName(int type) {
        return NAMES[type] + "认证服务条款";
    }

    public static String termsUrl(int type) {
        return "https://terms.example/" + CODES[type];
    }

    /** The SIM's number masked as login pages show it, or null when the phone reports none. */
    public static String maskedNumber(Context context) {
        String number = telephony(context).getLine1Number();
        if (number == null || number.length() < 7) {
            return null;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
