import javax.microedition.lcdui.Graphics;

/**
 * Subclasses must supply painting, initialisation, key handling, level and all placement setters.
 */
public abstract class Screen {

	/** Size of the canvas in scaled units, set by the engine each frame. */
	public static int width;
	public static int height;

	public void show() {
		Screens.current = this;
	}
	
	protected abstract void paint ( Graphics g );	
	protected abstract void init ();
	protected abstract void handleKey ( int keyCode );
	
	protected abstract void setLevel ( int level );
	protected abstract void setPosition ( int x, int y );
	protected abstract void setSize ( int width, int height );
	protected abstract void setOffset ( int dx, int dy );
	
	
}
