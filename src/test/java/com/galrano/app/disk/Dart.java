/*
 * Constructing a Dart sets the engine's static entry-point hook. The next engine started keeps its
 * messenger here and records every call native code sends on the listed channels. launch then
 * builds MainActivity on an ACTION_VIEW intent. After that, call reaches native handlers through
 * the messenger, and last or received read what native code sent.
 */
package com.galrano.app.disk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Dart side of the app: from the engine's start it listens on the given channels, and it
 * calls native methods on any channel.
 */
public class Dart {
    public final List<MethodCall> received = new ArrayList<>();
    /**
     * Null until an engine starts, so call needs a launch first.
     */
    private BinaryMessenger messenger;

    public Dart(String... channels) {
        // A static hook: the latest Dart constructed replaces any earlier one.
        FlutterEngine.dartEntrypoint = started -> {
            messenger = started;
            for (String channel : channels) {
                // The handler only records the call; it never answers result.
                started.setDartHandler(channel, (call, result) -> received.add(call));
            }
        };
    }

    /** Launches the app as a person opening it, or opening the link when one is given. */
    public ActivityController<MainActivity> launch(String link) {
        // ACTION_VIEW is set even with no link, in which case the intent has no data.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // AppTest reads answered right after this returns.
        messenger.invokeNative(channel, method, arguments, reply);
        return reply;
    }

    /** The latest call native code sent with that method name, or null. */
    public MethodCall last(String method) {
        // Scanning from the end returns the newest match.
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).method.equals(method)) {
                return received.get(i);
            }
        }
        return null;
    }

    /** The phone's SIM: its operator (MCC+MNC) and number. */
    public static void sim(String mccMnc, String number) {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the SIM operator and number on Robolectric's shadow of the application's
        // TelephonyManager.
        Shadows.shadowOf(telephony).setSimOperator(mccMnc);
        Shadows.shadowOf(telephony).setLine1Number(number);
    }

    public static class Reply implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            // Every outcome sets answered, so it shows that a reply came, not which kind.
            answered = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
        }
    }
}
