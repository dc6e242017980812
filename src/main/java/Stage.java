/**
 * class Stage.
 * エンティティを格納したリストを所有し
 * その描画と更新を担う
 * 
 * 背面に描くモノと前面に描くモノを分けて
 * 各エンティティの描画処理を呼び出す
 */
public class Stage {
	
	public SyncVector entities;

	/** The stage being played. */
	public static Stage current = new Stage();
	/** Sprite objects shown over the stage. */
	public static SyncVector sprites = new SyncVector();

	/** The entity of the current stage with this id, or null. */
	public static Entity spriteAt(int id)
	{
		for(int i = 0; i < current.entities.size(); i++)
		{
			Entity e = (Entity) current.entities.elementAt(i);
			if(e != null && e.id == id)
				return e;
		}
		return null;
	}
	
	public Stage()
	{
		entities = new SyncVector();
	}
	
	/**
	 * 背面描画
	 * 横長のエンティティは高さ分下にずらして描く
	 */
	public final void drawBack(ScaledGraphics g, int deX, int deY, int height)
	{
		int deYSub;
		Entity e;
		for(int i = 0; i < entities.size(); i++)
		{
			if((e = (Entity) entities.elementAt(i)) == null)
				continue;
			deYSub = deY;
			if(e.isWide)
				deYSub = deY + height + 4;
			e.draw(g, deX, deYSub);
		}
	}
	
	/**
	 * 前面(影)描画
	 * 横長のエンティティは高さ分下にずらして描く
	 */
	public final void drawFront(ScaledGraphics g, int deX, int deY, int height)
	{
		int deYSub;
		Entity e;
		for(int i = 0; i < entities.size(); i++)
		{
			if((e = (Entity) entities.elementAt(i)) == null)
				continue;
			deYSub = deY;
			if(e.isWide)
				deYSub = deY + height + 4;
			e.drawShadow(g, deX, deYSub);
		}
	}
	
	/**
	 * エンティティ更新
	 * 消滅したものを取り除き、特定の場面では全て破棄する
	 * @param stageNo ステージ番号
	 * @param placeNo 場所番号
	 */
	public final void reset(byte stageNo, int placeNo)
	{
		for(int i = 0; i < entities.size(); i++)
		{
			Entity e;
			if((e = (Entity) entities.elementAt(i)) == null)
				continue;
			e.update();
			if(e.isDead)
			{
				entities.removeElement(e);
				// Step back so the element shifted into slot i is not skipped by the next update.
				i--;
			}
		}
		
		// This runs after the update pass, so cleared entities still get one last update.
		if(stageNo == 0 && placeNo == 14)
			entities.removeAllElements();
		if(stageNo == 1 && placeNo == 0)
			entities.removeAllElements();
	}
}
