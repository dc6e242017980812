import javax.microedition.lcdui.Graphics;

/**
 * Subclasses must supply painting, initialisation, key handling, level and all placement setters.
 */
public abstract class Screen {
	
	protected abstract void paint ( Graphics g );	
	protected abstract void init ();
	protected abstract void handleKey ( int keyCode );
	
	protected abstract void setLevel ( int level );
	protected abstract void setPosition ( int x, int y );
	protected abstract void setSize ( int width, int height );
	protected abstract void setOffset ( int dx, int dy );
	
	
}
