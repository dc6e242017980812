public final class StartupCheck
  extends BaseTask
{
  public static int tickCount;
  
  // After a few ticks, show the language screen if no language is set yet, otherwise the main screen
  @Override
  public final void run()
  {
    // Post-increment makes this first true on the seventh run, then on every later run.
    if (tickCount++ > 5) {
      if (Config.getInt("indLanguage") <= 0) {
        GameController.prepare();
        GameController.languageScreen.show();
        return;
      }
      GameController.prepare();
      GameController.mainScreen.show();
    }
  }
}
