/*
 * Holds one tile's id and screen anchor, and draws the image named by that id, centered
 * horizontally with its bottom on the anchor.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileCell
{
  public int tileId;
  public int centerX;
  public int centerY;
  
  public TileCell(int col, int row)
  {
    this.centerX = (col * 24 + 12);
    // Example: col 2, row 1 gives centerX 60 and centerY 51.
    this.centerY = (row * 24 + 24 + 3);
  }
  
  private Image findTileImage()
  {
    return ResourceLoader.instance.getImage(String.valueOf(this.tileId));
  }
  
  public final void drawTile(ScaledGraphics renderer)
  {
    Image image;
    // Draws nothing while loading or when no image exists for the id.
    if ((!GameController.loading) && ((image = findTileImage()) != null))
    {
      renderer.drawImage(image, this.centerX, this.centerY, Graphics.HCENTER | Graphics.BOTTOM);
    }
  }
}
