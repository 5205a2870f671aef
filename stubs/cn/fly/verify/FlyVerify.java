// Stand-in for the Mob verification SDK (a sign-in service): no operator traffic. Until the
// policy grant is submitted every call fails with code 6119; after it, answers come from the
// phone's SIM and tokens are plain strings made from it.
package cn.fly.verify;

import android.app.Application;
import android.content.Context;

import cn.fly.FlySDK;
import cn.fly.verify.common.callback.OperationCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.pure.entity.PreVerifyResult;
import cn.fly.verify.pure.entity.UiElement;
import cn.fly.verify.pure.entity.VerifyResult;

import standin.SimOperator;

public class FlyVerify {
    public static void preVerify(OperationCallback<PreVerifyResult> callback) {
        if (!FlySDK.policyGranted) {
            callback.onFailure(notGranted());
            return;
        }
        Context context = context();
        int type = SimOperator.type(context);
        callback.onComplete(new PreVerifyResult(SimOperator.maskedNumber(context), SimOperator.CODES[type],
                new UiElement(SimOperator.termsName(type), SimOperator.termsUrl(type), SimOperator.NAMES[type] + "提供认证服务")));
    }

    public static void verify(OperationCallback<VerifyResult> callback) {
        if (!FlySDK.policyGranted) {
            callback.onFailure(notGranted());
            return;
        }
        String operator = SimOperator.CODES[SimOperator.type(context())];
        callback.onComplete(new VerifyResult(operator, "opToken-" + operator, "token-" + operator));
    }

    private static VerifyException notGranted() {
        return new VerifyException(6119, "the privacy policy grant has not been submitted");
    }

    /** No call hands this SDK a Context, so it takes the running application from the framework. */
    private static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
