// Replacement for the Firebase app core: hands out one instance of each component class.
package core;

import java.util.HashMap;
import java.util.Map;

public class CoreApp {
    private static final CoreApp INSTANCE = new CoreApp();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static CoreApp getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                // Builds any class with a no-argument constructor on request, while Firebase
                // serves only registered components.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
