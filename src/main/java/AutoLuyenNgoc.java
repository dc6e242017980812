/**
 * Drives an automatic gem-upgrade loop from a tick method that is called repeatedly, keeping at
 * most one request in flight. tick picks a kind-34 target item: bag slot 0 in mode 0, or the
 * result of findSlot in mode 1. It picks one unlocked +1 gem as material and sends an upgrade
 * request while the target is below threshold. It then sends nothing more until reset runs. After
 * a reset with command 1, it also waits until the material's bag quantity drops below the count
 * recorded at send time. Either wait gives up after 10 seconds, clearing UpgradeLock.locked and
 * stopping AutoController, and lastCheck spaces send attempts at least 600 ms apart.
 */
public final class AutoLuyenNgoc {

    /**
     * 0 targets bag slot 0 and 1 targets findSlot's pick; getLabel and toString treat any non-zero
     * value like 1, but tick picks no target for other values.
     */
    public int mode = 0;

    /**
     * An upgrade is sent only while the target's upgrade is strictly below this value, so with 2 a
     * +1 gem is upgraded and a +2 gem is not.
     */
    public int threshold = 2;

    public long lastCheck = System.currentTimeMillis();

    /**
     * Set when a request is sent and cleared by reset; while true, tick does nothing but check the
     * 10 s timeout against activeSince.
     */
    public boolean active;

    public long activeSince;

    /**
     * Material and its quantity at send time, copied into the cached fields by reset(1).
     */
    public Item slot;
    
    public int slotQuantity;

    /**
     * Non-null while waiting for the bag to show the material consumed; it is dropped once the
     * item leaves its slot or its quantity falls below cachedQuantity.
     */
    public Item cachedSlot;
    
    public int cachedQuantity;

    public long cachedAt;

    public final void tick() {
        long now = System.currentTimeMillis();
        if (this.active) {
            if (now - this.activeSince >= 10_000L) {
                this.active = false;
                UpgradeLock.locked = false;
                AutoController.stop();
                GameCanvas.showMessage("Đã tắt Auto Luyện Ngọc: máy chủ không phản hồi");
            }
            return;
        }
        if (now < this.lastCheck) {
            return;
        }
        // Still waiting for the bag to show the consumed material
        boolean waiting = false;
        if (this.cachedSlot == null) {
            waiting = false;
        } else if (isValid(this.cachedSlot) && this.cachedSlot.quantity >= this.cachedQuantity) {
            if (now - this.cachedAt >= 10_000L) {
                this.cachedSlot = null;
                UpgradeLock.locked = false;
                AutoController.stop();
                GameCanvas.showMessage("Đã tắt Auto Luyện Ngọc: túi đồ chưa đồng bộ");
            }
            waiting = true;
        } else {
            this.cachedSlot = null;
            waiting = false;
        }
        if (waiting) {
            return;
        }
        // Re-pick the target whenever the current one is no longer at its own bag index or is not
        // a gem.
        if (!isValid(GameScreen.upgradeItem) || GameScreen.upgradeItem.template.kind != 34) {
            GameScreen.upgradeItem = null;
            if (this.mode == 0) {
                Item itemGem;
                if (Char.myChar().bag.length > 0
                        && (itemGem = Char.myChar().bag[0]) != null
                        && itemGem.template.kind == 34) {
                    GameScreen.upgradeItem = itemGem;
                }
            } else if (this.mode == 1) {
                GameScreen.upgradeItem = findSlot();
            }
        }
        if (GameScreen.upgradeItem != null && GameScreen.upgradeItem.template.kind == 34 && GameScreen.upgradeItem.upgrade < this.threshold) {
            GameScreen.upgradeMaterials = new Item[24];
            Item[] items = Char.myChar().bag;
            for (int i = 0; i < items.length; i++) {
                Item itemSlot;
                // Items are compared by index, so the target's own slot is never used as material,
                // and the first match in bag order wins.
                if ((itemSlot = items[i]) != null && itemSlot.index != GameScreen.upgradeItem.index && itemSlot.upgrade == 1 && !itemSlot.isLock && itemSlot.template.kind == 34) {
                    GameScreen.upgradeMaterials[0] = itemSlot;
                    break;
                }
            }
            Item itemSlot;
            // Both items are checked again against the bag just before the request is sent.
            if ((itemSlot = GameScreen.upgradeMaterials[0]) != null && itemSlot.index != GameScreen.upgradeItem.index && isValid(GameScreen.upgradeItem) && isValid(itemSlot)) {
                this.active = true;
                this.activeSince = now;
                this.slot = itemSlot;
                this.slotQuantity = itemSlot.quantity;
                Service.getInstance().upgradeItem((byte) 1, null, GameScreen.upgradeItem, GameScreen.upgradeMaterials);
            }
        }
        // Runs even when nothing was sent, so an empty bag is rescanned at most every 600 ms.
        this.lastCheck = now + 600L;
    }

    public final void reset(byte command) {
        this.active = false;
        if (command == 1 && this.slot != null) {
            this.cachedSlot = this.slot;
            this.cachedQuantity = this.slotQuantity;
            this.cachedAt = System.currentTimeMillis();
        }
        this.slot = null;
        this.lastCheck = System.currentTimeMillis() + 600L;
    }
    /**
     * While a request is in flight, slot and activeSince are kept, so a later reset(1) can still
     * cache the material.
     */
    public final void resetState() {
        if (!this.active) {
            this.activeSince = 0L;
            this.slot = null;
            this.cachedSlot = null;
        }
        this.lastCheck = System.currentTimeMillis() + 600L;
    }
    /**
     * Checks object identity, so an item at that index that was replaced by a different object
     * fails.
     */
    private static boolean isValid(Item itemSlot) {
        Item[] items = Char.myChar().bag;
        if (itemSlot == null || items == null) {
            return false;
        }
        int slot = itemSlot.index;
        return itemSlot.index >= 0 && slot < items.length && items[slot] == itemSlot;
    }
    public final String getLabel() {
    	return this.mode == 0 ? "Luyện Ngọc tại ô số 1 trong Túi" : "Luyện Ngọc LV cao nhất trong Túi";
    }
    
    public final void setMode(int mode) {
    	this.mode = mode;
    }

    /**
     * Returns the highest-upgrade gem below +10. For example, between two +5 gems the one with the
     * larger getLevel(104) wins, and on a full tie the earlier bag index is kept. Returns null
     * when no gem qualifies.
     */
    private static Item findSlot() {
        Item candidate = null;
        for (int i = 0; i < Char.myChar().bag.length; i++) {
            Item itemSlot;
            if ((itemSlot = Char.myChar().bag[i]) != null && itemSlot.template.kind == 34 && itemSlot.upgrade < 10) {
                if (candidate == null) {
                    candidate = itemSlot;
                } else if (candidate.upgrade < itemSlot.upgrade) {
                    candidate = itemSlot;
                } else if (candidate.upgrade == itemSlot.upgrade && candidate.getLevel(104) < itemSlot.getLevel(104)) {
                    candidate = itemSlot;
                }
            }
        }
        return candidate;
    }
    @Override
    public final String toString() {
    	// Each call also sends an item-info request for the shown gem.
    	if (this.mode == 0) {
    		Item ngoc = Char.myChar().bag.length > 0 ? Char.myChar().bag[0] : null;
            if (ngoc != null && ngoc.template.kind == 34) {
            Service.getInstance().requestItemInfo(ngoc.itemId, ngoc.index);
             return "Auto Luyện Ngọc (Lên +" + this.threshold + " | Hiện Tại: +"+ngoc.upgrade+")"; 
            }
            return "Auto Luyện Ngọc: Không tìm thấy";
    		
    	}
    	Item ngoc = findSlot();
        if (ngoc != null && ngoc.template.kind == 34) {
            Service.getInstance().requestItemInfo(ngoc.itemId, ngoc.index);
            return "Auto Luyện Ngọc (Lên +" + this.threshold + " | Hiện Tại: +"+ngoc.upgrade+")";
        }
        return "Auto Luyện Ngọc: Không tìm thấy";
    }
}
