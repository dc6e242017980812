/**
 * Told when a requested operation is done.
 */
public interface ItemCallback {
    /**
     * operation names what finished; arg is whatever that operation passes along.
     */
    void onOperationDone(int operation, Object arg);
}
