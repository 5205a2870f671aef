// Stand-in for the BeiZi ad SDK's reward video page: a plain activity of that name.
package com.beizi.ad.v2.activity;

import android.app.Activity;

public class BeiZiNewRewardVideoActivity extends Activity {
}
