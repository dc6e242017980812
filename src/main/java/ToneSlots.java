/**
 * Allocates an empty slot array whose length comes from a layout code: 0 gives 8, 1 gives 18, 2
 * gives 10, 3 gives 2.
 */
final public class ToneSlots {
   public ToneSlot[] slots;

   /**
    * Any other layout code leaves slots null.
    */
   public ToneSlots(int layout) {
      if (layout == 0) {
         this.slots = new ToneSlot[8];
      }

      if (layout == 1) {
         this.slots = new ToneSlot[18];
      }

      if (layout == 2) {
         this.slots = new ToneSlot[10];
      }

      if (layout == 3) {
         this.slots = new ToneSlot[2];
      }

   }
}
