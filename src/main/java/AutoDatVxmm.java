public final class AutoDatVxmm
   extends AutoFeature
{
   public long startTime;
   
   public long lastTick;
   
   public boolean running;
   
   public static AutoDatVxmm instance;
   
   static {
      AutoDatVxmm.instance = new AutoDatVxmm();
   }
   
   @Override
   public final void start() {
      super.start();
      this.running = false;
      this.startTime = System.currentTimeMillis();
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
      // startTime is reused as a throttle, so this block runs about once per second.
      if (System.currentTimeMillis() - this.startTime > 1000L) {
         // seconds left until the current round ends
         final long elapsed = (GameState.getVxmmInfo().startMillis + GameState.getVxmmInfo().durationSeconds * 1000 - System.currentTimeMillis()) / 1000L;
         final int remaining = SettingsForm.delaySeconds;
         // Settings mode 0 acts only when the game reports vxmmMode 1, and any other mode only
         // when it reports 0.
         if (GameState.vxmmMode == (SettingsForm.vipIndex == 0 ? 1 : 0)) {
            // Bets at most once per round, only between betBeforeSeconds and 11 seconds left.
            // running is cleared by the first check at 1 second left or less.
            if (elapsed <= remaining && elapsed > 10L && !this.running) {
               this.running = true;
               final long delayMillis = RandomUtil.nextInt(200, 500);
               try {
                  // Sleeping blocks the caller of update for 200–500 ms.
                  Thread.sleep(delayMillis);
               }
               catch (InterruptedException ex) {}
               final String s = String.valueOf(RandomUtil.nextInt(BotManager.minCoins, BotManager.maxCoins));
               Service.getInstance().betVxmm((short)100, s, (byte)((SettingsForm.vipIndex == 0) ? 1 : 0));
            }
            if (elapsed <= 1L) {
               this.running = false;
            }
         }
         this.startTime = System.currentTimeMillis();
      }
   }
   
   @Override
   public final String toString() {
      return "Auto \u0110\u1eb7t Vxmm";
   }
}
