/*
 * Sets up the app's Flutter activity, which also serves as the audio service activity.
 * configureFlutterEngine creates each native plugin, keeps it in a static field and adds it to the
 * engine. onCreate then opens SchemeChannel on the engine's binary messenger and checks the launch
 * intent. onNewIntent swaps in the new intent and checks that one too. A "galrano" link has its
 * folderId, appToken and title query values sent over the channel and kept in schemeParams for
 * get_map.
 */
package com.galrano.app.disk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import callback.CallbackPlugin;
import event.EventPlugin;
import scheme.SchemeChannel;

import com.ryanheise.audioservice.AudioServiceActivity;
import com.galrano.app.disk.plugins.LLOneLogin.FlutterLLOneLogin;
import com.galrano.app.disk.plugins.mobOneLogin.FlutterMobOneLogin;
import com.galrano.app.disk.plugins.onelogin.FlutterOneLoginPlugin;
import com.galrano.app.disk.plugins.wechatPay.FlutterWeChatPayPlugin;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the native plugins on the Flutter engine and forwards "galrano" links to Flutter
 * over SCHEME_CHANNEL.
 */
public class MainActivity extends AudioServiceActivity {

    /**
     * Channel name passed to SchemeChannel in onCreate.
     */
    public static final String SCHEME_CHANNEL = "com.disk.native.receive/scheme.fileId";

    /**
     * Static so other classes can reach the channel and plugins without an activity reference;
     * each configureFlutterEngine or onCreate call replaces them.
     */
    public static SchemeChannel schemeChannel;
    /**
     * Last map sent to Flutter; null until the first "galrano" link is handled.
     */
    public static Map<String, String> schemeParams;
    public static FlutterOneLoginPlugin oneLoginPlugin;
    public static FlutterWeChatPayPlugin weChatPayPlugin;
    public static CallbackPlugin callbackPlugin;
    public static EventPlugin eventPlugin;
    public static FlutterLLOneLogin llOneLoginPlugin;
    public static FlutterMobOneLogin mobOneLoginPlugin;

    // 解析 galrano 链接中的参数并交给 Flutter
    public void handleSchemeIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        // Calling equals on the literal keeps this check from throwing when the URI has no scheme,
        // so such URIs are simply skipped.
        if("galrano".equals(scheme)){
            String folderId = uri.getQueryParameter("folderId");
            String token = uri.getQueryParameter("appToken");
            String title = uri.getQueryParameter("title");
            Map<String, String> params = new HashMap<>();
            params.put("folderId", folderId);
            params.put("appToken", token);
            params.put("title", title);
            // Needs schemeChannel, which onCreate creates before its first call here.
            schemeChannel.sendParams(params);
            // Clearing the data makes a later call on this same intent return at the null check,
            // so one link is not sent twice.
            intent.setData(null);
            schemeParams = params;
        }
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        oneLoginPlugin = new FlutterOneLoginPlugin(this.getContext());
        flutterEngine.getPlugins().add(oneLoginPlugin);
        weChatPayPlugin = new FlutterWeChatPayPlugin(this.getContext());
        flutterEngine.getPlugins().add(weChatPayPlugin);
        callbackPlugin = new CallbackPlugin();
        flutterEngine.getPlugins().add(callbackPlugin);
        eventPlugin = new EventPlugin();
        flutterEngine.getPlugins().add(eventPlugin);
        llOneLoginPlugin = new FlutterLLOneLogin(this.getContext());
        flutterEngine.getPlugins().add(llOneLoginPlugin);
        mobOneLoginPlugin = new FlutterMobOneLogin(this.getContext());
        flutterEngine.getPlugins().add(mobOneLoginPlugin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the engine exists.
        schemeChannel = new SchemeChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), SCHEME_CHANNEL);
        handleSchemeIntent();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // getIntent() keeps the launch intent unless the new one replaces it.
        setIntent(intent);
        // Runs after setIntent so handleSchemeIntent reads the new intent.
        handleSchemeIntent();
    }

    /**
     * Returns the stored map itself, not a copy, or null if no link has arrived.
     */
    public static Map<String, String> get_map() {
        return schemeParams;
    }
}
