public final class Dispatcher{

    public static Router ROUTER = new Router();

    /** Sends the text to the named character as a private chat. */
    public static void send(String text, String name){
        Service.getInstance().chatTo(name, text);
    }

    public static void route(Request req){
        // The code is boxed into a Short before being passed on as the key.
        ROUTER.route(Short.valueOf(req.code), req);
    }

    public static Request route(short id){
        // The cast throws ClassCastException if the stored value is not a Request.
        return (Request) ROUTER.route(Short.valueOf(id));
    }
}
