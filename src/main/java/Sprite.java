/*
 * Public fields hold one sprite's frame, timing, state, image, visibility and size, and
 * construction stamps its start time.
 */
import javax.microedition.lcdui.Image;

/** 
 * class Sprite
 * スプライトクラス
 */
public final class Sprite {

	public int frame;
	public long elapsed;
	public long startTime;
	public byte state;
	/**
	 * Stays null until a caller assigns an image.
	 */
	public Image image = null;
	public boolean visible;
	public int width;
	public int height;
	
	public Sprite()
	{
		elapsed = 0;
		// Milliseconds since the epoch, taken once at construction.
		startTime = System.currentTimeMillis();
	}
}
