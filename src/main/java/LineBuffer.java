import java.util.Vector;

public final class LineBuffer {

    
    public int    index;
    public String text;
    public SyncVector items = new SyncVector();

    public long   count  = 0L;

    /** Class Constructor **/
    public LineBuffer( String text, int index ) {
        this.text  = text;
        this.index = index;
    } // end of LineBuffer( ... )

    /** Class Constructor **/
    public LineBuffer() {
    } // end of LineBuffer()

    // keep at most 50 items, dropping the oldest ones after the first
    void trimBuffer() {
        while ( items.size() > 50 ) {
            // Index 1, not 0, so the first row is never dropped; 53 items lose original rows 1 to
            // 3.
            items.removeElementAt( 1 );
        }
    }

    /**
     * Wraps the text at a width of 160 and appends the resulting rows;
     * refreshes the view if it was showing the last row of this buffer.
     **/
    public final void addText( String text ) {

        boolean atEnd  = false;

        // Checked before appending, because the new rows change items.size() and the last-row test
        // would then fail.
        if ( TextView.autoScroll
                && BufferManager.getInstance().getActiveBuffer() == this
                && TextView.scrollIndex == items.size() - 1 ) {
            atEnd = true;
        }

        Vector vect = TextWrapper.instance.wrapText( text, 160 );

        for ( int i = 0; i < vect.size(); i++ ) {
            items.addElement( vect.elementAt( i ) );
        }
        trimBuffer();

        if ( atEnd ) {
            TextView.getDisplay().refresh();
        }
    }
} // end of LineBuffer
