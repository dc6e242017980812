import java.util.Hashtable;

/**
 * Keeps one value per key: route(key, value) stores it, route(key) finds it (null if none).
 */
public final class Router {
    public Hashtable routes = new Hashtable();

    /**
     * Replaces any earlier value for that key; Hashtable rejects null keys and values.
     */
    public final void route(Short key, Object value) {
        routes.put(key, value);
    }

    public final Object route(Short key) {
        return routes.get(key);
    }
}
