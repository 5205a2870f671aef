// Stand-in for the operator SDK's login callback handed to GenAuthLoginListener.
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
}
