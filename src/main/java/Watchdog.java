/**
 * Watchdog, ueberwacht die ordnungsgemaesse Terminierung der Message-Reader
 * Threads.
 *
 **/
final class Watchdog implements Runnable
{
  public final Session session;
  public final Thread thread;

  Watchdog(Session session, Thread thread)
  {
    this.session = session;
    this.thread = thread;
  }

  @Override
  public final void run()
  {
    try {
      // An interrupt only ends the 20-second wait early; the check below still acts only on this
      // exact reader thread.
      Thread.sleep(20000);
    } catch (InterruptedException ignore) {
    }

    // The watched reader is still running after the timeout: stop it
    if (session.connection.readerRunning && session.connection.readerThread == thread) {
      // Closing the input unblocks a pending read, which an interrupt alone may not end.
      try {
        session.connection.input.close();
      } catch (Exception ignore) {
      }

      try {
        thread.interrupt();
      } catch (Exception ignore) {
      }

      session.connection.readerRunning = false;
      session.connection.pending = false;

      if (!session.connection.closed) {
        if (session.connection.address != null) {
          Client.getInstance().reconnect();
        }
      }
    }
  }
}
