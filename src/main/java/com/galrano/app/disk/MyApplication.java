/*
 * Registers the application as its own activity lifecycle listener, so every activity's lifecycle
 * passes through these callbacks. The static topActivity is updated on create, start and resume,
 * and getCurrentActivity and closeActivity read it. On resume, a few library activities are
 * matched by fully qualified class name and their windows are restyled. The login authorization
 * page gets status bar colors chosen by isDark, which setDark controls. Two reward video pages are
 * made immersive full screen. The remaining static helpers only log diagnostics: window flags,
 * read by reflection and cached in flagInfoList, the decor view's systemUiVisibility bits, and the
 * view hierarchy.
 */
package com.galrano.app.disk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Log tag used by every Log call in this class.
     */
    public static final String LOG_TAG = "小飞机网盘:";

    // 当前前台的 Activity
    public static Activity topActivity;
    // 反射得到的 WindowFlags 列表缓存
    public static List<FlagInfo> flagInfoList;
    // 当前是否为黑暗模式
    public boolean isDark = false;

    // 隐藏状态栏与导航栏的沉浸式 systemUiVisibility 组合
    private static final int UI_FULLSCREEN_FLAG =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration none of the callbacks below run, and topActivity stays null.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(LOG_TAG, activity.getClass().getName() + " Created");
        // topActivity holds the last created, started or resumed activity; the paused, stopped and
        // destroyed callbacks leave it unchanged.
        topActivity = activity;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(LOG_TAG, activity.getClass().getName() + " Resumed");
        topActivity = activity;
        // 一键登录授权页特殊处理
        if(activity.getClass().getName().equals("com.cmic.gen.sdk.view.GenLoginAuthActivity")){
            Log.d(LOG_TAG, activity.getClass().getName() + " Resumed");
            // Branch for the login authorization activity, matched by exact class name.
            Window window = activity.getWindow();
            // 取消半透明系统栏，由窗口自行绘制系统栏背景
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Status and navigation bar colors only apply when the window draws the bar
            // backgrounds and is not translucent, hence the clear and add above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // isDark defaults to false, so the light branch runs unless setDark(true) was called
            // before this resume.
            if (isDark) {
                // 授权页中由 SDK 以代码指定 id 的 TextView
                TextView tvView = activity.findViewById(30583);
                if (tvView !=null){
                    tvView.setTextColor(Color.WHITE);
                }
                window.setStatusBarColor(0xFF16161A);
            }else {
                window.setStatusBarColor(Color.WHITE);
                // setSystemUiVisibility replaces the whole bit set, so only LIGHT_STATUS_BAR
                // remains, giving dark icons on the white bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }else if(activity.getClass().getName().equals("com.beizi.ad.v2.activity.BeiZiNewRewardVideoActivity")){
            // Reward video activity handled by setupRewardVideoWindow.
            setupRewardVideoWindow(activity);
        }else if(activity.getClass().getName().equals("com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity")){
            Log.d(LOG_TAG, "穿山甲激励视频: " + activity.getClass().getName());
            printSystemUiVisibility(activity);
            printSystemUiVisibility(activity);
            // 打印当前窗口标志，便于排查
            print(activity);
            printEnabledOnly(activity);
            Window window = activity.getWindow();
            // Stops before any window change if the activity has no window; the logging above has
            // already run.
            if (window == null) return;

            // 清除强制非全屏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            window.addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN               // 隐藏状态栏
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON // 保持屏幕常亮
            );

            // 允许内容跨越系统栏绘制
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            View decor = window.getDecorView();
            // decor is kept in a local so the delayed runnable posted below can set the same flags
            // again.
            decor.setSystemUiVisibility(UI_FULLSCREEN_FLAG);

            // layoutInDisplayCutoutMode exists only from API 28 (P); SHORT_EDGES lets content
            // extend into the cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attrs);
            }

            // 延迟再设置一次，防止被广告页自身的设置覆盖
            new Handler(Looper.getMainLooper()).postDelayed(() -> applySystemUiFlags(activity, decor, UI_FULLSCREEN_FLAG), 300);
        } else if (activity.getClass().getName().equals("com.byazt.ox.Stub_Standard_Portrait_Activity")) {
            // 不做处理
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Log.d(LOG_TAG, activity.getClass().getName() + " Started");
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.d(LOG_TAG, activity.getClass().getName() + " Paused");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d(LOG_TAG, activity.getClass().getName() + " Stopped");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Log.d(LOG_TAG, activity.getClass().getName() + " SaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d(LOG_TAG, activity.getClass().getName() + " Destroyed");
    }

    // 关闭指定类名的当前 Activity
    public void closeActivity(String activityName) {
        // Only finishes the activity when the tracked top activity's class name matches exactly;
        // otherwise nothing happens.
        if (topActivity.getClass().getName().equals(activityName)) {
            topActivity.finish();
        }
    }

    /**
     * 获取所有WindowFlags常量的完整列表（按数值排序，结果会缓存）
     *
     * @return 标志名称与标志值的列表
     */
    public static List<FlagInfo> getWindowFlagList() {

        // Lazily built once; later calls return the same list. If reflection throws partway, the
        // partly filled list stays cached.
        if (flagInfoList != null) return flagInfoList;
        flagInfoList = new ArrayList<>();

        // 通过反射获取所有FLAG_常量
        try {
            for (Field field : WindowManager.LayoutParams.class.getDeclaredFields()) {
                String flagName = field.getName();
                // Only int fields whose name starts with FLAG_ are collected, so other
                // LayoutParams constants are skipped.
                if (flagName.startsWith("FLAG_") && field.getType() == int.class) {
                    int value = field.getInt(null);
                    flagInfoList.add(new FlagInfo(flagName, value));
                }
            }

            // 按标志值排序以便查看
            Collections.sort(flagInfoList, new Comparator<FlagInfo>() {
                @Override
                public int compare(FlagInfo o1, FlagInfo o2) {
                    // Integer.compare is signed, so a value with the top bit set, such as
                    // 0x80000000 (negative as an int), sorts before 0x00000001.
                    return Integer.compare(o1.flagValue, o2.flagValue);
                }
            });

        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to reflect flags", e);
        }

        return flagInfoList;
    }

    // 逐层打印视图树，并标记可疑的 View
    public static void logViewTree(View view, int depth) {
        // Two spaces per level: depth 3 gives a six-space indent.
        String indent = repeat("  ", depth);
        String info = indent + view.getClass().getSimpleName()
                + " id=" + view.getId()
                + " [" + view.getLeft() + "," + view.getTop()
                + "," + view.getRight() + "," + view.getBottom() + "]"
                + " w=" + view.getWidth() + " h=" + view.getHeight();

        // 标记可疑View
        List<String> flags = new ArrayList<>();
        // Heights are in pixels; a zero-height view is never marked, and any height from 1 to 149
        // is.
        if (view.getHeight() > 0 && view.getHeight() < 150) {
            flags.add("SHORT_HEIGHT");
        }
        // A view marked TOP_BAR always also carries SHORT_HEIGHT, since it needs the same height
        // range.
        if (view.getTop() == 0 && view.getHeight() > 0 && view.getHeight() < 150) {
            flags.add("TOP_BAR");
        }
        // Only a ColorDrawable background can be marked, and only if it is exactly opaque black;
        // gradients, images and near-black colors pass.
        if (view.getBackground() instanceof ColorDrawable) {
            int color = ((ColorDrawable) view.getBackground()).getColor();
            if (color == Color.BLACK) {
                flags.add("BLACK_BG");
            }
        }
        if (view.getFitsSystemWindows()) {
            flags.add("FITS_SYSTEM");
        }
        if (view.getPaddingTop() > 0) {
            flags.add("TOP_PADDING=" + view.getPaddingTop());
        }

        if (!flags.isEmpty()) {
            // Marks are appended after a warning sign, joined with commas, e.g.
            // "SHORT_HEIGHT,TOP_BAR".
            info += " \u26a0\ufe0f " + String.join(",", flags);
        }
        Log.d(LOG_TAG, info);

        // Depth-first walk: each child is logged before its next sibling, one indent level deeper.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                logViewTree(vg.getChildAt(i), depth + 1);
            }
        }
    }

    public static void inspectViewTree(Activity activity) {
        // The cast assumes the decor view is a ViewGroup, and the walk starts from it at depth 0.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        Log.d(LOG_TAG, "========== View Tree Inspector ==========");
        logViewTree(decorView, 0);
        Log.d(LOG_TAG, "========== End ==========");
    }

    /**
     * A count of zero or below returns an empty string.
     */
    public static String repeat(String str, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Used by the delayed 300 ms runnable in onActivityResumed to set the full-screen bits again;
     * the finishing check avoids touching the decor after the activity starts closing.
     */
    public static void applySystemUiFlags(Activity activity, View decor, int flags) {
        // Activity 正在结束时不再修改 decorView
        if (activity.isFinishing()) return;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 获取常用WindowFlags的名称与数值
     *
     * @return Map<标志名称, 标志值>
     */
    public static Map<String, Integer> getCommonFlags() {
        // Hard-coded name-to-value table, built anew on each call and independent of the reflected
        // list. 0x80000000 is a negative int.
        Map<String, Integer> map = new HashMap<>();
        map.put("FLAG_ALLOW_LOCK_WHILE_SCREEN_ON", 0x00000001);
        map.put("FLAG_DIM_BEHIND", 0x00000002);
        map.put("FLAG_BLUR_BEHIND", 0x00000004);
        map.put("FLAG_NOT_FOCUSABLE", 0x00000008);
        map.put("FLAG_NOT_TOUCHABLE", 0x00000010);
        map.put("FLAG_NOT_TOUCH_MODAL", 0x00000020);
        map.put("FLAG_TOUCHABLE_WHEN_WAKING", 0x00000040);
        map.put("FLAG_KEEP_SCREEN_ON", 0x00000080);
        map.put("FLAG_LAYOUT_IN_SCREEN", 0x00000100);
        map.put("FLAG_LAYOUT_NO_LIMITS", 0x00000200);
        map.put("FLAG_FULLSCREEN", 0x00000400);
        map.put("FLAG_FORCE_NOT_FULLSCREEN", 0x00000800);
        map.put("FLAG_DITHER", 0x00001000);
        map.put("FLAG_SECURE", 0x00002000);
        map.put("FLAG_SCALED", 0x00004000);
        map.put("FLAG_IGNORE_CHEEK_PRESSES", 0x00008000);
        map.put("FLAG_LAYOUT_INSET_DECOR", 0x00010000);
        map.put("FLAG_ALT_FOCUSABLE_IM", 0x00020000);
        map.put("FLAG_WATCH_OUTSIDE_TOUCH", 0x00040000);
        map.put("FLAG_SHOW_WHEN_LOCKED", 0x00080000);
        map.put("FLAG_SHOW_WALLPAPER", 0x00100000);
        map.put("FLAG_TURN_SCREEN_ON", 0x00200000);
        map.put("FLAG_DISMISS_KEYGUARD", 0x00400000);
        map.put("FLAG_SPLIT_TOUCH", 0x00800000);
        map.put("FLAG_HARDWARE_ACCELERATED", 0x01000000);
        map.put("FLAG_LAYOUT_IN_OVERSCAN", 0x02000000);
        map.put("FLAG_TRANSLUCENT_STATUS", 0x04000000);
        map.put("FLAG_TRANSLUCENT_NAVIGATION", 0x08000000);
        map.put("FLAG_LOCAL_FOCUS_MODE", 0x10000000);
        map.put("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS", 0x80000000);
        return map;
    }

    /**
     * 打印所有WindowFlags信息
     *
     * @param activity 要检查的Activity
     */
    public static void print(Activity activity) {
        // Null or finishing activities are logged and skipped before reading the window.
        if (activity == null || activity.isFinishing()) {
            Log.w(LOG_TAG, "Activity is null or finishing");
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            Log.w(LOG_TAG, "Window is null");
            return;
        }

        // 获取当前flags值
        int currentFlags = window.getAttributes().flags;

        Log.d(LOG_TAG, "========== Window Flags Report ==========");
        Log.d(LOG_TAG, "Activity: " + activity.getClass().getName());
        Log.d(LOG_TAG, "Current Flags (hex): 0x" + Integer.toHexString(currentFlags));
        Log.d(LOG_TAG, "Current Flags (dec): " + currentFlags);
        Log.d(LOG_TAG, "----------------------------------------");

        // 分类显示
        List<FlagInfo> flagList = getWindowFlagList();
        List<FlagInfo> enabledFlags = new ArrayList<>();
        List<FlagInfo> disabledFlags = new ArrayList<>();

        for (FlagInfo flag : flagList) {
            // A flag counts as enabled if any of its bits is set: with flags 0x480,
            // FLAG_KEEP_SCREEN_ON (0x80) and FLAG_FULLSCREEN (0x400) go to enabledFlags, and every
            // other flag goes to disabledFlags.
            if ((currentFlags & flag.flagValue) != 0) {
                enabledFlags.add(flag);
            } else {
                disabledFlags.add(flag);
            }
        }

        // 显示已设置的flags
        Log.d(LOG_TAG, "【已设置的 Flags】共 " + enabledFlags.size() + " 个:");
        for (FlagInfo flag : enabledFlags) {
            Log.d(LOG_TAG, "  ✓ " + flag.flagName + " = 0x" + Integer.toHexString(flag.flagValue));
        }

        // 显示未设置的flags
        Log.d(LOG_TAG, "【未设置的 Flags】共 " + disabledFlags.size() + " 个:");
        for (FlagInfo flag : disabledFlags) {
            Log.d(LOG_TAG, "  ✗ " + flag.flagName + " = 0x" + Integer.toHexString(flag.flagValue));
        }

        Log.d(LOG_TAG, "========== End of Report ==========");
    }

    /**
     * 简化版 - 只打印已启用的flags
     */
    public static void printEnabledOnly(Activity activity) {
        if (activity == null || activity.isFinishing()) return;

        // Reads the window directly, unlike print, which checks it for null first.
        int currentFlags = activity.getWindow().getAttributes().flags;

        Log.d(LOG_TAG, "========== Enabled Window Flags ==========");
        Log.d(LOG_TAG, "Activity: " + activity.getClass().getName());
        Log.d(LOG_TAG, "Flags Value: 0x" + Integer.toHexString(currentFlags));

        List<FlagInfo> flagList = getWindowFlagList();
        int count = 0;

        for (FlagInfo flag : flagList) {
            if ((currentFlags & flag.flagValue) != 0) {
                // count numbers the matches from 1 in sorted-value order and ends as the total
                // logged below.
                count++;
                Log.d(LOG_TAG, "  [" + count + "] " + flag.flagName +
                        " (0x" + Integer.toHexString(flag.flagValue) + ")");
            }
        }

        Log.d(LOG_TAG, "Total enabled: " + count);
        Log.d(LOG_TAG, "==========================================");
    }

    /**
     * 打印指定Activity的systemUiVisibility并逐位解析
     */
    public static void printSystemUiVisibility(Activity activity) {
        if (activity == null) return;
        int value = activity.getWindow().getDecorView().getSystemUiVisibility();
        Log.d(LOG_TAG, "SystemUiVisibility (hex): 0x" + Integer.toHexString(value));
        Log.d(LOG_TAG, "SystemUiVisibility (dec): " + value);
        // A fresh HashMap on each call; its iteration order is unspecified, so log lines may not
        // follow bit order.
        Map<String, Integer> map = new HashMap<>();
        map.put("SYSTEM_UI_FLAG_VISIBLE", 0x00000000);
        map.put("SYSTEM_UI_FLAG_LOW_PROFILE", 0x00000001);
        map.put("SYSTEM_UI_FLAG_HIDE_NAVIGATION", 0x00000002);
        map.put("SYSTEM_UI_FLAG_FULLSCREEN", 0x00000004);
        map.put("SYSTEM_UI_FLAG_LAYOUT_STABLE", 0x00000100);
        map.put("SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION", 0x00000200);
        map.put("SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN", 0x00000400);
        map.put("SYSTEM_UI_FLAG_IMMERSIVE", 0x00000800);
        map.put("SYSTEM_UI_FLAG_IMMERSIVE_STICKY", 0x00001000);
        map.put("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR", 0x00002000);
        map.put("SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR", 0x00000010);
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            // Bitwise test of the decor view's current value against each named mask.
            boolean isSet = (value & entry.getValue()) != 0;
            Log.d(LOG_TAG, "  " + (isSet ? "✓" : "✗") + " " + entry.getKey());
        }
    }


    /**
     * 递归关闭所有子 View 的 fitsSystemWindows。
     */
    public final void disableFitsSystemWindows(ViewGroup vg) {
        // Only descendants are changed; the ViewGroup passed in keeps its own setting.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            v.setFitsSystemWindows(false);
            if (v instanceof ViewGroup) disableFitsSystemWindows((ViewGroup) v);
        }
    }

    /**
     * 激励视频广告窗口全屏配置
     *
     * @param activity 激励视频广告 Activity
     */
    public final void setupRewardVideoWindow(Activity activity) {
        // Called from onActivityResumed for the matching reward video class; it logs the current
        // state before changing anything.
        Log.d(LOG_TAG, "Reward video activity shown: " + activity.getClass().getName());
        // 打印当前窗口标志，便于排查
        printSystemUiVisibility(activity);
        print(activity);
        printEnabledOnly(activity);
        // Logged before addFlags below, so it shows the state as the activity set it.
        Log.d(LOG_TAG, "是否全屏: " + hasFlag(activity, WindowManager.LayoutParams.FLAG_FULLSCREEN));
        Window window = activity.getWindow();
        if (window == null) return;
        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared next for the
        // full-screen flag to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 关闭强制非全屏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 隐藏状态栏与导航栏，实现沉浸式全屏
        window.getDecorView().setSystemUiVisibility(UI_FULLSCREEN_FLAG | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // 屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void printAllViews(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // Matches the exact simple name "TextView", so subclasses fall to the else branch;
                // every child is still recursed into below.
                if (child.getClass().getSimpleName().equals("TextView")) {
                    System.out.println("小飞机网盘子View：" + child.getClass().getSimpleName() + " id(" + child.getId() + ")" + "文本：" + ((TextView) child).getText());
                    TextView textView = (TextView) child;
                    // A TextView whose text is the one-tap login label is recolored with a color
                    // state list loaded from R.drawable.submail_btn_txt.
                    if (textView.getText().equals("一键登录")) {
                        textView.setTextColor(getResources().getColorStateList(R.drawable.submail_btn_txt, null));
                    }
                } else {
                    System.out.println("小飞机网盘子View：" + child.getClass().getSimpleName() + " id(" + child.getId() + ")");
                }
                // Recurses into every child; non-ViewGroups return at once from the instanceof
                // check.
                printAllViews(child);
            }
        }
    }

    public static Activity getCurrentActivity() {
        return topActivity;
    }

    /**
     * 获取当前Activity的完整flags值
     */
    public static int getCurrentFlags(Activity activity) {
        // Returns 0 for a null activity, the same as a window with no flags set.
        if (activity == null) return 0;
        return activity.getWindow().getAttributes().flags;
    }

    /**
     * 检查是否包含指定flag
     */
    public static boolean hasFlag(Activity activity, int flag) {
        if (activity == null) return false;
        // True if any bit of flag is set, so a mask of several flags matches when only one of them
        // is present.
        return (activity.getWindow().getAttributes().flags & flag) != 0;
    }

    /**
     * 设置一键登录授权页是否使用黑暗模式
     */
    public void setDark(boolean dark) {
        // Read only when the login authorization activity is resumed, so a change shows on its
        // next resume.
        isDark = dark;
    }

    /**
     * Flag信息封装类
     */
    public static class FlagInfo {
        /**
         * Both fields are final; name and value are fixed when getWindowFlagList builds each
         * entry.
         */
        public final String flagName;
        public final int flagValue;

        public FlagInfo(String name, int value) {
            this.flagName = name;
            this.flagValue = value;
        }
    }

}
