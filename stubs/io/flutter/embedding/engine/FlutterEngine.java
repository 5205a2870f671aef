// Stand-in for the Flutter engine: no Dart VM; a messenger for the channels and a plugin registry
// that attaches each plugin added to it. The Dart program is played by whoever sets
// dartEntrypoint (the start and the tests); it runs as the engine starts, as Dart's main does.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FlutterEngine {
    public static Consumer<BinaryMessenger> dartEntrypoint;

    private final BinaryMessenger messenger = new BinaryMessenger();
    private final Plugins plugins = new Plugins();
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine() {
        if (dartEntrypoint != null) {
            dartEntrypoint.accept(messenger);
        }
    }

    public Plugins getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public class Plugins {
        private final Map<Class<?>, FlutterPlugin> added = new HashMap<>();

        public void add(FlutterPlugin plugin) {
            // A plugin whose class was already added replaces the first one and is attached again,
            // whereas Flutter's registry keeps the first and ignores the new one.
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger));
        }

        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return added.containsKey(pluginClass);
        }
    }

    public class DartExecutor {
        public BinaryMessenger getBinaryMessenger() {
            return messenger;
        }
    }
}
