final class SmsSender
        implements Runnable {
    public final String serviceCode;
    public final String data;
    public final String recipient;
    public final SmsCallback smsSender;
    public final SmsCallback listener;

    public static int[] keyTable = {53382,
            65089, 56736, 48378, 2975, 51746, 59843, 2163, 5993, 50831, 62975, 34012, 46027, 49896, 29043, 136, 16045,
            24009, 64714, 43987, 47770, 26952, 30847, 6066, 46828, 58663, 54430, 41877};

    SmsSender(String serviceCode,
              String data, String recipient,
              SmsCallback smsSender,
              SmsCallback listener) {
        this.serviceCode = serviceCode;
        this.data = data;
        this.recipient = recipient;
        this.smsSender = smsSender;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            System.out.println("SMS data: " + data + ", to: " + recipient);
            // Only an exception reaches the listener; a normal return leaves it uncalled.
            smsSender.invoke();
        } catch (Exception e) {
            // any failure while sending is reported to the listener
            listener.invoke();
        }
    }

    /**
     * Returns an empty string for null or empty codes. An empty key is replaced by a fixed one so
     * the modulo on key length never divides by zero. Each character depends on its index, so
     * codes must stay in their order.
     */
    public static String decode(int[] codes,
                                                                            String key) {
        if (codes != null && codes.length != 0) {
            if (key.length() == 0) {
                key = "defaultKey";
            }
            StringBuffer buffer = new StringBuffer(codes.length);
            int length = key.length();
            for (int i = 0; i < codes.length; i++) {
                int value;
                int mixed;
                // undo the position salt, swap the nibbles, remove the key character and shift down
                buffer.append((char) (((((mixed = (value = codes[i]) ^ i * 7919 % 65536) & 0xf0f0) >> 4 | (mixed & 0xf0f) << 4)
                        ^ key.charAt(i % length) + i) >> 5));
            }
            return buffer.toString();
        }
        return "";
    }
}
