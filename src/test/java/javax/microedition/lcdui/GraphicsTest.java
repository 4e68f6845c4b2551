/*
 * Draws through Graphics into a 40 by 40 bitmap that starts all zero. It checks the clip
 * bookkeeping against the pixels really drawn, and mirrored region drawing.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;

@RunWith(AppRunner.class)
public class GraphicsTest {
	private final Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
	private final Graphics g = new Graphics();

	{
		g.setCanvas(new android.graphics.Canvas(bitmap));
	}

	@Test
	public void setClipReplacesTheClipSoItCanGrowAgainAndClipRectIntersects() {
		g.setClip(0, 0, 10, 10);
		g.setClip(0, 0, 40, 40);
		g.clipRect(5, 5, 30, 30);
		// After setClip(0, 0, 40, 40) and clipRect(5, 5, 30, 30), the clip runs from 5 to 35.
		// Intersecting it with 0 to 20 gives x 5 and a right edge of min(35, 20) = 20, so the
		// width is 15.
		g.clipRect(0, 0, 20, 20);
		assertEquals(5, g.getClipX());
		assertEquals(15, g.getClipWidth());
		g.setColor(0x00FF00);
		g.fillRect(0, 0, 40, 40);
		assertEquals(0xFF00FF00, bitmap.getPixel(10, 10));
		// Both (25, 25) and (2, 2) lie outside the 5 to 20 clip, so they keep the bitmap's initial
		// zero.
		assertEquals(0, bitmap.getPixel(25, 25));
		assertEquals(0, bitmap.getPixel(2, 2));
	}

	@Test
	public void drawRegionWithTransformTwoMirrorsTheRegion() {
		int red = 0xFFFF0000, blue = 0xFF0000FF;
		Image img = Image.createRGBImage(new int[] { red, red, blue, blue, red, red, blue, blue }, 4, 2, true);
		// Mirrored about x 12: the source columns red red blue blue land as blue blue red red over
		// x 10 to 13.
		g.drawRegion(img, 0, 0, 4, 2, 2, 10, 10, 1);
		assertEquals(blue, bitmap.getPixel(10, 10));
		assertEquals(red, bitmap.getPixel(13, 11));
		// Transform 0 draws unmirrored, so the first column stays red.
		g.drawRegion(img, 0, 0, 4, 2, 0, 10, 20, 1);
		assertEquals(red, bitmap.getPixel(10, 20));
	}
}
