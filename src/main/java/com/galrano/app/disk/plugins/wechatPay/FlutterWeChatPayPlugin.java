/*
 * A FlutterPlugin that keeps the Context given at construction and does nothing on attach or
 * detach.
 */
package com.galrano.app.disk.plugins.wechatPay;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Registered on the engine by MainActivity; it has no channel of its own yet.
 */
public class FlutterWeChatPayPlugin implements FlutterPlugin {
    /**
     * Public and mutable; kept as passed, not converted to the application context.
     */
    public Context context;

    public FlutterWeChatPayPlugin(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }
}
