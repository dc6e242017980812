/**
 * Automates betting in a timed game round, driven by repeated update calls: start resets state and
 * sends two Vxmm requests, and update resends them every 30 seconds. Once a second it computes the
 * seconds left in the round and, when GameState.vxmmMode matches the mode picked by
 * SettingsForm.vipIndex, places at most one random-amount bet per round. The betPlaced flag
 * carries the once-per-round rule across update calls.
 */
public final class AutoDatVxmm
   extends AutoFeature
{
   public long lastCheck;
   
   public long lastTick;
   
   public boolean betPlaced;
   
   /**
    * Single shared instance, created when the class is first loaded.
    */
   public static AutoDatVxmm instance;
   
   static {
      AutoDatVxmm.instance = new AutoDatVxmm();
   }
   
   @Override
   public final void start() {
      super.start();
      // Clears the once-per-round flag and stamps both timers so the first update waits a full
      // interval.
      this.betPlaced = false;
      this.lastCheck = System.currentTimeMillis();
      this.lastTick = System.currentTimeMillis();
      if (SettingsForm.vipIndex == 0) {
         GameState.prepareRequest();
         Service.getInstance().requestVxmm((byte)0, 0, 1, 0);
         Service.getInstance().requestVxmm((byte)0, 0, 0, 0);
      }
      else {
         GameState.prepareRequest();
         Service.getInstance().requestVxmm((byte)0, 0, 0, 0);
         Service.getInstance().requestVxmm((byte)0, 0, 0, 0);
      }
   }
   
   @Override
   public final void update() {
      // refresh the wheel state every 30 seconds
      if (System.currentTimeMillis() - this.lastTick > 30000L) {
         if (SettingsForm.vipIndex == 0) {
            GameState.prepareRequest();
            Service.getInstance().requestVxmm((byte)0, 0, 1, 0);
            Service.getInstance().requestVxmm((byte)0, 0, 0, 0);
         }
         else {
            GameState.prepareRequest();
            Service.getInstance().requestVxmm((byte)0, 0, 0, 0);
            Service.getInstance().requestVxmm((byte)0, 0, 0, 0);
         }
         this.lastTick = System.currentTimeMillis();
      }
      // This block runs about once per second.
      if (System.currentTimeMillis() - this.lastCheck > 1000L) {
         // seconds left until the current round ends
         final long secondsLeft = (GameState.getVxmmInfo().startMillis + GameState.getVxmmInfo().durationSeconds * 1000 - System.currentTimeMillis()) / 1000L;
         // vipIndex 0 expects mode 1 and any other index expects mode 0; the same value is sent as
         // the bet's last argument.
         if (GameState.vxmmMode == (SettingsForm.vipIndex == 0 ? 1 : 0)) {
            // Bets at most once per round, only between SettingsForm.delaySeconds and 11 seconds left.
            // betPlaced is cleared by the first check at 1 second left or less.
            if (secondsLeft <= SettingsForm.delaySeconds && secondsLeft > 10L && !this.betPlaced) {
               this.betPlaced = true;
               final long delayMillis = RandomUtil.nextInt(200, 500);
               try {
                  // This sleep blocks the thread calling update.
                  Thread.sleep(delayMillis);
               }
               catch (InterruptedException ex) {}
               // The bet amount is drawn from RandomUtil.nextInt between BotManager.minCoins and
               // maxCoins, then sent as text.
               final String s = String.valueOf(RandomUtil.nextInt(BotManager.minCoins, BotManager.maxCoins));
               Service.getInstance().betVxmm((short)100, s, (byte)((SettingsForm.vipIndex == 0) ? 1 : 0));
            }
            if (secondsLeft <= 1L) {
               this.betPlaced = false;
            }
         }
         this.lastCheck = System.currentTimeMillis();
      }
   }
   
   @Override
   public final String toString() {
      return "Auto \u0110\u1eb7t Vxmm";
   }
}
