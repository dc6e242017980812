/**
 * A request routed by its code.
 */
public final class Request {
    /**
     * The routing key; a Router keys its table by Short values.
     */
    public short code;

    public Request(short code) {
        this.code = code;
    }
}
