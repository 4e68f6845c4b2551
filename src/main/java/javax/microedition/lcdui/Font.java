package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * A text font over an Android Paint. Graphics draws text with the same Paint, so measures match
 * what is drawn.
 */
public class Font {
	/** Pixel size of the text of getFont(1, 2, 1), the only font the game asks for. */
	private static final float TEXT_SIZE = 12;

	private static Font defaultFont;

	private final Paint paint;
	private final int height;
	private final int ascent;

	private Font(float size) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		height = fm.descent - fm.ascent;
		ascent = -fm.ascent;
	}

	public static synchronized Font getFont(int face, int style, int size) {
		if (defaultFont == null) {
			defaultFont = new Font(TEXT_SIZE);
		}
		return defaultFont;
	}

	Paint getPaint() {
		return paint;
	}

	/** Distance from the top of a line to its baseline. */
	int getAscent() {
		return ascent;
	}

	public int getHeight() {
		return height;
	}

	public int stringWidth(String str) {
		return Math.round(paint.measureText(str));
	}

	public int charWidth(char ch) {
		return Math.round(paint.measureText(String.valueOf(ch)));
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return Math.round(paint.measureText(ch, offset, length));
	}
}
