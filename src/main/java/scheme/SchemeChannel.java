/*
 * Owns one MethodChannel on the given messenger and name; sendParams invokes "sendParams" on it
 * with the map as arguments.
 */
package scheme;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Sends the parameters of an opened link to Flutter on its own channel.
 */
public class SchemeChannel {
    private final MethodChannel channel;

    public SchemeChannel(BinaryMessenger messenger, String channelName) {
        channel = new MethodChannel(messenger, channelName);
    }

    public void sendParams(Map<String, String> params) {
        // No result callback is passed, so Flutter's reply is ignored.
        channel.invokeMethod("sendParams", params);
    }
}
