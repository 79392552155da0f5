// Stand-in for the AnFeng SDK's pay callback.
package com.anfeng.pay.inter;

public interface PayCallback {
    void onPaySuccess();

    void onPayFailure();
}
