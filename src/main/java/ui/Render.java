/*
 * Converts between isometric tile coordinates and screen pixels, writing the result into the
 * caller's des point.
 */
package ui;

import data.Point;

public class Render
{
	private Render()
	{

	}

	public static void MapToScreen(int TileWidth, int TileHeight, Point src,
			Point des)
	{
		// Tile 64x32 with src (3,1): x = 32*2 = 64, y = 16*4 = 64.
		des.x = (TileWidth >> 1) * (src.x - src.y);
		des.y = (TileHeight >> 1) * (src.x + src.y);
	}
	
	public static void ScreenToMap(int TileWidth, int TileHeight, Point src,
			Point des)
	{
		des.x = ((src.y * 2 + src.x) / 2) / (TileWidth >> 1);
		des.y = ((src.y * 2 - src.x) / 2) / (TileWidth >> 1);
	}

}
