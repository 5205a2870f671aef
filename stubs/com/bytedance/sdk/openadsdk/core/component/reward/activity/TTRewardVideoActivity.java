// Stand-in for the Pangle ad SDK's reward video page: a plain activity of that name.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;

public class TTRewardVideoActivity extends Activity {
}
