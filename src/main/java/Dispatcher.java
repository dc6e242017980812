public final class Dispatcher{

    public static Router ROUTER = new Router();

    public static void route(Request req){
        // The code is boxed into a Short before being passed on as the key.
        ROUTER.route(Short.valueOf(req.code), req);
    }

    public static Request route(short id){
        // The cast throws ClassCastException if the stored value is not a Request.
        return (Request) ROUTER.route(Short.valueOf(id));
    }
}
