/*
 * A FlutterPlugin whose attach and detach callbacks do nothing; MainActivity adds it to the
 * engine, which AppTest checks.
 */
package callback;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Registered on the engine by MainActivity; it has no channel of its own yet.
 */
public class CallbackPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }
}
