/**
 * Loops while {@link #running} is set; every three seconds, if the monitored
 * status is not 211, sends a fixed command sequence.
 */
public final class PollingTask implements Runnable {

    public static volatile boolean running = false;

    @Override
    public final void run() {

        while (running) {

            try {

                if (Monitor.status != 211) {
                    Client.getInstance().send(Cmd.PING);
                    Client.getInstance().send((byte) 0x00,
                                  Cmd.PING, 0x0e, 0x00);
                    Client.getInstance().send((byte) 0x00,
                                  Cmd.PING, 0x00, 0x00);
                }
                // Waits 3000 ms on every pass, whether or not the commands were sent.
                Thread.sleep(3 * 1000);
            } catch (InterruptedException ex) {
                // Restores the interrupt flag for the thread's owner, then ends the task even if
                // running is still set.
                Thread.currentThread().interrupt();
                return;
            }

        }

    }

}
