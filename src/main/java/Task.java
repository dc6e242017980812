/**
 * Mutable task record; the no-argument and one-argument constructors default to
 * Settings.DEFAULT_SETTINGS and priority 20.
 */
public final class Task {

  public String bi;
  Settings settings;
  public int priority;
  public int status;
  public int x;
  public int y;

  public Task() {
    this(null);
  }

  public Task(String bi) {
    settings = Settings.DEFAULT_SETTINGS; this.bi = bi; priority = 20;
  }

  /**
   * Uses the given settings and priority; status, x and y stay zero in every constructor.
   */
  public Task(String bi, Settings settings, int priority) {
    this.settings = settings; this.bi = bi; this.priority = priority;
  }
}
