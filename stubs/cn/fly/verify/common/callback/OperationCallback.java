// Stand-in for the Mob verification SDK's callback.
package cn.fly.verify.common.callback;

import cn.fly.verify.common.exception.VerifyException;

public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(VerifyException e);
}
