public interface SmsCallback {
    /**
     * No arguments and no result; the implementer keeps any state it needs.
     */
    void invoke();
}
