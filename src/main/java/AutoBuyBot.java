/*
 * Works through a queue of bot names, one step per onTick call. runTask records the starting map
 * and zone, fills the queue from BotManager's lists if it is empty, and clears the request marks.
 * For each bot, onTick sends one request, walks within 50 units, invites a trade when tradeActive
 * is set, and offers a random coin amount capped at the character's own coins. All state is static
 * and shared, and each finished or abandoned bot is removed from the queue. Once the queue is
 * empty, it resets, then resumes a pending command or clears AutoController.current.
 */
import java.util.Hashtable;
import java.util.Random;

public final class AutoBuyBot extends BotTask {
  /**
   * Maps a name to a mark that is set to 1 when the request goes out, so each name is requested at
   * most once per run. Only a nonzero mark lets the approach and invite steps run.
   */
  public static Hashtable<String,Integer> requested = new Hashtable<>();

  public static boolean tradeActive = false;
  /**
   * pendingNames and pendingValues are parallel. Every removal takes index 0 from both, so they
   * stay aligned. onTick only reads the names.
   */
  public static SyncVector pendingNames = new SyncVector();
  public static SyncVector pendingValues = new SyncVector();
  /**
   * -1 means no amount has been drawn for the current bot yet. It is reset to -1 after each
   * completed or abandoned trade.
   */
  public static int offerCoins = -1;
  public static boolean waitingForReply = false;
  public long lastTradeTime,lastRequestTime;

  /**
   * The old vectors are emptied before being replaced, so any other reference to them also sees
   * them empty.
   */
  public static void resetState() {
    pendingNames.removeAllElements();
    pendingValues.removeAllElements();
    pendingNames = new SyncVector();
    pendingValues = new SyncVector();
    offerCoins=-1;
    waitingForReply = false;
    tradeActive = false;
  }

  /**
   * Bounds are inclusive and swapped if reversed. For example, randomBetween(11,119) is
   * nextInt(109)+11, which gives 11..119, and equal bounds return min.
   */
  private static int randomBetween(int min, int max) {
    if (min > max) {
      final int tmp = min;
      min = max;
      max = tmp;
    }
    return new Random().nextInt(max - min + 1) + min;
  }

  public final void runTask()  {
    super.onStart();
    targetMapId = GameMap.mapId;
    targetZoneId = GameMap.zoneId;
    // Refills only when the queue is empty, so bots left over from an earlier run are kept.
    if(pendingNames.size()<=0){
      for(int i=0;i<BotManager.botNames.size();i++){
        String name = (String) BotManager.botNames.elementAt(i);
        int value = (Integer) BotManager.botValues.elementAt(i);
        pendingNames.addElement(name); pendingValues.addElement(value);
      }
    }
    // Emptying requested makes every bot be requested again in this run.
    requested = new Hashtable<>();
  }

  @Override
  public final void onTick() {
    if (isReady(Char.myChar())) {
      if (Char.isBusy) {
        sendTrade(true);
        return;
      }
    } else {
      if (targetMapId == GameMap.mapId && targetZoneId == GameMap.zoneId) {
        if (pendingNames.size()>0) {
          String name = (String) pendingNames.firstElement();
          // Drawn on every tick but only used as the text of the first request.
          int wait = randomBetween(11,119);
          final Char bot;
          if((bot=GameScreen.findItem(name))==null) {
            GameCanvas.showMessage("Không tìm thấy Ingame: " + name +" có trong map");
            // An absent bot is dropped and the next tick moves on to the next name.
            pendingNames.removeElementAt(0);
            pendingValues.removeElementAt(0);
            return;
          }
          if (GameScreen.isTrading) {
            if(offerCoins<0) {
              offerCoins=randomBetween(BotManager.minCoins,BotManager.maxCoins);
            }
            // never offer more coins than the own character has
            if (Char.myChar().xu < offerCoins) {
              offerCoins = Char.myChar().xu;
            }
            GameScreen.getTradeInfo().coins = offerCoins;
            System.out.println("Xu vào bot: " + name + " là: "+ offerCoins);
            // An empty 12-slot array means only coins are offered.
            GameScreen.tradeItems = new Item[12];
            Service.getInstance().sendTradeOffer(GameScreen.getTradeInfo().coins, GameScreen.tradeItems);
            GameScreen.getTradeInfo().lockState = 1;
            // give the other side time to react; stop if the trade gets cancelled
            long currentTimeMillis = System.currentTimeMillis();
            // Polls for about 1.1 s. If the trade is cancelled, offerCoins is kept, so a later
            // trade reuses the same amount.
            while (System.currentTimeMillis() - currentTimeMillis < 1100L) {
              Client.pause(100L);
              if (!GameScreen.isTrading) {
                return;
              }
            }
            Service.getInstance().confirmTrade();
            GameScreen.getTradeInfo().lockState = 1;
            // Blocks the tick until the trade closes, with no time limit.
            while (GameScreen.isTrading) {
              Client.pause(200L);
            }
            Client.pause(500L);
            GameCanvas.showMessage("Đã giao dịch xong Ingame: " + name + " với số xu: "+offerCoins);
            waitingForReply = false;
            tradeActive = false;
            offerCoins=-1;
            pendingNames.removeElementAt(0);
            pendingValues.removeElementAt(0);
            return;
          }
          if(!requested.containsKey(name)) {
            BotManager.sendRequest(name, String.valueOf(wait));
            requested.put(name,1);
            lastRequestTime = System.currentTimeMillis();
            waitingForReply = true;
          }
          int mark = requested.get(name);
          if(mark!=0) {
            if (Math.abs(bot.x - Char.myChar().x) <= 50
                && Math.abs(bot.y - Char.myChar().y) <= 50) {
              // At most one invite per 1100 ms, and clearing tradeActive limits it to one invite
              // each time the flag is set.
              if(System.currentTimeMillis() - lastTradeTime >= 1100L && tradeActive) {
                Service.getInstance().inviteTrade(bot.charId);
                GameCanvas.showMessage("Mời giao dịch: " + bot.name);
                lastTradeTime = System.currentTimeMillis();
                tradeActive = false;
              }
              final long now = System.currentTimeMillis();
              // If 2 s pass after the request with no active trade and the bot is still awaiting a
              // reply, the bot is treated as failed and skipped.
              if ((now - lastRequestTime) >= 2000L && !tradeActive && waitingForReply) {
                waitingForReply = false;
                tradeActive = false;
                offerCoins=-1;
                pendingNames.removeElementAt(0);
                pendingValues.removeElementAt(0);
                GameCanvas.showMessage("Giao dịch với: " + bot.name + " lỗi, chuyển bot tiếp theo");
                return;
              }
            } else {
              Char.moveTo(bot.x, bot.y);
            }
          }
          return;
        }
        // Reached only when the queue is empty.
        resetState();
        if (pendingCommand != null) {
          BotManager.resumeCommand();
          GameCanvas.showMessage("Đã auto hết ds bot, quay lại chờ lệnh");
          return;
        }
        GameCanvas.showMessage("Đã auto hết ds bot");
        AutoController.current = null;
        return;
      }
      // Outside the starting map or zone, travel back before doing anything else.
      goToMap(targetMapId, targetZoneId, -1, -1);
    }
  }

  @Override
  public final String toString() {
    return "Auto đặt bot";
  }

}
