/**
 * Counts over the own character's bag.
 */
public final class Inventory {

    public static int count(int itemId) {
        int total = 0;
        Item[] bag = Char.myChar().bag;
        for (int i = 0; i < bag.length; i++) {
            // Empty slots are null; several slots of one item add up.
            if (bag[i] != null && bag[i].itemId == itemId)
                total += bag[i].quantity;
        }
        return total;
    }
}
