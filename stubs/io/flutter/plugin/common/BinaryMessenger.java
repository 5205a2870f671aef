// Stand-in for the Flutter engine's messenger: carries method calls in-process, with no codec,
// between the native handlers and the Dart side, which the start and the tests play.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        nativeHandlers.put(channel, handler);
    }

    /** The Dart side listens on a channel for what native code sends with invokeMethod. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** The Dart side calls a method on a channel; a channel with no handler is not implemented. */
    public void invokeNative(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = nativeHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            // The handler gets the arguments object itself, not encoded, whereas Flutter's
            // standard codec hands over a decoded copy and rejects values it cannot encode.
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Native code sends to Dart; with no Dart listener on the channel the call is dropped. */
    void invokeDart(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
                public void success(Object result) { }
                public void error(String code, String message, Object details) { }
                public void notImplemented() { }
            });
        }
    }
}
