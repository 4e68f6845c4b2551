package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws on an Android canvas. Colours are 24-bit RGB; the anchor of images and text is their
 * top-left corner. The clip is kept in fields, and setClip replaces it, so it can grow again.
 */
public class Graphics {
	private android.graphics.Canvas canvas;
	private int baseSave;
	private int clipX, clipY, clipW, clipH;
	private int color;
	private Font font;
	private final Paint fill = new Paint();
	private final Paint stroke = new Paint();

	public Graphics() {
		fill.setStyle(Paint.Style.FILL);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(1);
	}

	/** Binds the canvas and resets the state: the whole canvas as clip, black, the default font. */
	public void setCanvas(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		baseSave = canvas.save();
		clipX = 0;
		clipY = 0;
		clipW = canvas.getWidth();
		clipH = canvas.getHeight();
		setColor(0);
		font = Font.getFont(1, 2, 1);
	}

	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		fill.setColor(0xFF000000 | color);
		stroke.setColor(0xFF000000 | color);
	}

	public void setColor(int red, int green, int blue) {
		setColor((red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
	}

	public int getColor() {
		return color;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setClip(int x, int y, int width, int height) {
		canvas.restoreToCount(baseSave);
		baseSave = canvas.save();
		clipX = x;
		clipY = y;
		clipW = width;
		clipH = height;
		canvas.clipRect(x, y, x + width, y + height);
	}

	public void clipRect(int x, int y, int width, int height) {
		int x2 = Math.min(clipX + clipW, x + width);
		int y2 = Math.min(clipY + clipH, y + height);
		clipX = Math.max(clipX, x);
		clipY = Math.max(clipY, y);
		clipW = Math.max(0, x2 - clipX);
		clipH = Math.max(0, y2 - clipY);
		canvas.clipRect(x, y, x + width, y + height);
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipW;
	}

	public int getClipHeight() {
		return clipH;
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, fill);
	}

	/** Outlines the rectangle, covering width + 1 by height + 1 pixels. */
	public void drawRect(int x, int y, int width, int height) {
		drawLine(x, y, x + width, y);
		drawLine(x, y + height, x + width, y + height);
		drawLine(x, y, x, y + height);
		drawLine(x + width, y, x + width, y + height);
	}

	/** Draws the line with both end points. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		if (x1 == x2 || y1 == y2) {
			canvas.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2) + 1,
					Math.max(y1, y2) + 1, fill);
		} else {
			canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, stroke);
		}
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		canvas.drawRoundRect(new RectF(x, y, x + width, y + height), arcWidth / 2f, arcHeight / 2f,
				fill);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.getBitmap(), x, y, null);
	}

	/**
	 * Draws the region of img at (x, y); transform 2 mirrors it left to right, 0 leaves it as it
	 * is.
	 */
	public void drawRegion(Image img, int xSrc, int ySrc, int width, int height, int transform,
			int x, int y, int anchor) {
		Rect src = new Rect(xSrc, ySrc, xSrc + width, ySrc + height);
		Rect dst = new Rect(x, y, x + width, y + height);
		int save = canvas.save();
		if (transform == 2) {
			canvas.scale(-1, 1, x + width / 2f, y);
		}
		canvas.drawBitmap(img.getBitmap(), src, dst, null);
		canvas.restoreToCount(save);
	}

	/** Draws the characters with the top of the line at y. */
	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {
		Paint p = font.getPaint();
		p.setColor(0xFF000000 | color);
		canvas.drawText(data, offset, length, x, y + font.getAscent(), p);
	}
}
