/**
 * Runs an automatic card-flip loop, one step per update call once more than delay milliseconds
 * have passed. It first stops when item 340 is fewer than count or count is zero, then goes to map
 * 72, opens panel 30 and flips one cell per step while flipping is allowed.
 */
public final class AutoFlipBot
    extends Game {
  // 间隔时间（毫秒）
  public int delay = 1000;
  // 上次执行时间
  public long lastTime;
  // 剩余翻牌次数
  public int count = 0;
  // 翻开的格子，0为随机
  public int cell = 0;
  public boolean enabled = false;
  // 是否允许翻牌
  public boolean flipEnabled = false;

  @Override
  public final void update() {
    // 间隔时间已到
    if (System.currentTimeMillis()-lastTime>delay) {
      // 幸运券不足时停止
      if (Inventory.count(340)<count) {
        // 提示幸运券不足
        GameCanvas.showMessage("Không đủ "+count+" phiếu may mắn trong hành trang. Dừng Auto");
        // 停止自动
        AutoController.stop();
        // Returns before lastTime is reset, so the stop happens on the first tick past the delay.
        return;
      }
      // 次数用完时停止自动
      if (count==0) {
        // 停止自动
        AutoController.stop();
        return;
      }
      // 记录开始时间
      lastTime = System.currentTimeMillis();
      // 不在地图72时移动过去
      if (GameMap.mapId!=72) {
        // 提示移动
        GameCanvas.showMessage("Di chuyển đếm map Oozaka");
        // 移动到地图72
        goToMap(72, -1, -1, -1);
        return;
      } else if (GameCanvas.isPanelOpen(30)) {
        if (GameCanvas.canFlip
            && flipEnabled) {
          if (cell==0) {
            // 随机选择格子
            GameCanvas.selectedCell = RandomUtil.nextInt(0,8);
          } else {
            // 使用指定格子
            GameCanvas.selectedCell = cell-1;
          }
          // 记录选择并发送翻牌
          GameCanvas.lastSelectedCell = GameCanvas.selectedCell;
          Service.getInstance().flipCell();
          // Each sent flip lowers count, so count 5 needs at least 5 of item 340 to keep running.
          count--;
          return;
        }
        // 不能翻牌时执行操作38
        GameCanvas.getPanel().doAction(38);
        // Runs panel action 38 when a flip cannot be sent, and tries again on a later tick.
        return;
      }
      // 打开翻牌界面
      GameCanvas.openPanel(30);
    }
  }

  @Override
  public final String toString() {
    return "Tự động lật hình - Số lượng: "+count+" - Ô lật: "+(cell==0?"Ngẫu nhiên":String.valueOf(cell))+" - Thời gian chờ: "+delay;
  }
}
