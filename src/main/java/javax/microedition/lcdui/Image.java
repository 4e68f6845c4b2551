/*
 * Wraps Android bitmaps as game images. createImage turns a "/name.png" path into a drawable id of
 * the com.main package, using the app context held in WG.instance, and decodes it unscaled.
 * createRGBImage builds an image from packed ARGB ints. Graphics draws the Bitmap that getBitmap
 * hands out, and getWidth and getHeight are the bitmap's own sizes.
 */
package javax.microedition.lcdui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import main.WG;

/**
 * An image over an Android Bitmap. "/name.png" is the drawable "name" of the app, decoded at its
 * pixel size.
 */
public class Image {
	private final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image createImage(String name) throws IOException {
		Resources res = WG.instance.context.getResources();
		// Drops the leading slash and the four-character extension, so "/logo.png" becomes "logo".
		// A name shorter than five characters makes substring throw.
		int id = res.getIdentifier(name.substring(1, name.length() - 4), "drawable", "com.main");
		if (id == 0) {
			throw new IOException("no image " + name);
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Without this, decodeResource scales to the screen density, so getWidth would differ from
		// the file's pixel width.
		opts.inScaled = false;
		Bitmap bmp = BitmapFactory.decodeResource(res, id, opts);
		if (bmp == null) {
			throw new IOException("can't decode " + name);
		}
		return new Image(bmp);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// With processAlpha false, alpha is forced to 0xFF in a new array, so the caller's array
		// is left as it was.
		if (!processAlpha) {
			int[] opaque = new int[width * height];
			for (int i = 0; i < opaque.length; i++) {
				opaque[i] = rgb[i] | 0xFF000000;
			}
			rgb = opaque;
		}
		bmp.setPixels(rgb, 0, width, 0, 0, width, height);
		return new Image(bmp);
	}

	Bitmap getBitmap() {
		return bitmap;
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
