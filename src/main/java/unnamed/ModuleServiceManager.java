package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation that a module registers for a service interface.
 */
public final class ModuleServiceManager {

    private ModuleServiceManager() {
    }

    public static <T> T getService(Class<T> service) {
        Iterator<T> implementations = ServiceLoader.load(service, service.getClassLoader()).iterator();
        // Takes the first registered implementation; with none registered it returns null rather
        // than throwing.
        return implementations.hasNext() ? implementations.next() : null;
    }
}
