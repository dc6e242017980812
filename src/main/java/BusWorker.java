/**
 * Polls a bus every 10 ms while it is running and, once it is started, takes each pending job from
 * the front of the queue and dispatches it in order.
 */
final class BusWorker implements Runnable {

    final Bus bus;

    public BusWorker(Bus bus) {
        this.bus = bus;
        // A new Task is dispatched at construction, before run is called.
        Bus.dispatch(bus, new Task());
    }


    @Override
    public final void run() {

        while (bus.running) {
            try {
                if (bus.started) {
                    while (Bus.pending(bus).size() > 0) {
                        Scheduler.tick();
                        // Reading index 0 before removing it keeps jobs in first-in, first-out
                        // order.
                        Job job = (Job)Bus.pending(bus).elementAt(0);
                        Bus.pending(bus).removeElementAt(0);
                        Bus.dispatch(bus,job);
                    }
                }

                try { 
                    Thread.sleep(10); 
                    } 
                catch (InterruptedException e) { }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
