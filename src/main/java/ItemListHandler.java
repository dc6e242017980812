public final class ItemListHandler
   extends AbstractItemSource
   implements ItemCallback 
{                              
    
    /**
     * Selects the item at the current index and refreshes the display.
     */
    private void refreshItems() {
         // A negative or too-large index skips selection, since elementAt would throw.
         if(selectedIndex >= 0 
         	&& selectedIndex < itemNames.size()) 
         {
	    	ItemManager.getInstance().selectItem(itemContext, (String) itemNames.elementAt(selectedIndex));
       	 	Screens.update();
         }
    }
            
    /**
     * Invoked when the requested operation is done.
     * @param operation defines which operation is newly done
     * @param arg argument which can be used to specify some specific
     * arg for invoked operation
     */
    @Override
    public final void onOperationDone(int   operation
                         , Object arg
                         ) {
    	if(operation == 1) {
    		// Operation 1 reselects only when no request is active for this handler; otherwise
    		// nothing happens.
    		if(!RequestTracker.isActive(this)) {
    			refreshItems();
    			return;
    		}
    	} else if(operation == 2) {
    		// While this handler's request is active, operation 2 only resets the tracker and
    		// skips the refresh.
    		if(RequestTracker.isActive(this)) {
    			RequestTracker.reset();
    			return;
    		}
    		Screens.update();
    	}
    }
}
