/*
 * Provides MIDP image helpers that read an Image into a row-major ARGB int array, rebuild an Image
 * from such an array, and apply a linear brightness and contrast change to a whole image or to a
 * clipped rectangle of it. Both effect methods read pixels with getPixels, change each colour
 * channel, and build a new Image with drawPixels, so the source Image is left unchanged.
 * CreateImage loads an icon from one of two resource folders, chosen by canvas width.
 */
package untill;

import javax.microedition.lcdui.Image;

import main.WG;

public class ImageUtill {
    public static final int TURN_LEFT = 1;
    public static final int TURN_RIGHT = 2;

    public ImageUtill() {
    }

    /**
     * Copies every pixel as packed ARGB; with the scan length equal to the width, pixel (x, y)
     * lands at index y * width + x, the layout both effect methods index by.
     */
    public static int[] getPixels(Image src) {

        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int size = srcW * srcH;
        int[] tmp = new int[size];
        src.getRGB(tmp, 0, srcW, 0, 0, srcW, srcH);

        return tmp;
    }

    /**
     * Passing true for processAlpha keeps each pixel's alpha byte, so pixels made transparent by
     * the effects stay transparent.
     */
    public static Image drawPixels(int[] data, int w, int h) {
        Image image = Image.createRGBImage(data, w, h, true);
        data = null;
        return image;
    }

    public static Image effect_light_contrast(Image src, double multiple, int offset, boolean whitetran) {


        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int i, ii;

        int[] srcPixels = getPixels(src);

        for (i = 0; i < srcH; i++) {

            for (ii = 0; ii < srcW; ii++) {
                int index1 = i * srcW + ii;
                int rgb1 = srcPixels[index1];

                // Only pure opaque white is affected: its alpha is cleared, so that pixel comes
                // out fully transparent while its colour is still processed.
                if (rgb1 == 0xffffffff && whitetran) {
                    rgb1 = rgb1 & 0x00ffffff;
                }

                // The signed shift gives a negative alpha when the top bit is set, but shifting
                // back by 24 when packing restores the same byte.
                int a = (rgb1 & 0xff000000) >> 24;
                int r = (rgb1 & 0x00ff0000) >> 16;
                int g = (rgb1 & 0x0000ff00) >> 8;
                int b = (rgb1 & 0x000000ff);

                //对比度处理
                r = (int) (r * multiple + offset);
                // Each channel becomes channel * multiple + offset, then is clamped. For example,
                // with multiple 1.5 and offset 10, red 100 becomes 160 and red 200 becomes 310,
                // which is clamped to 255.
                g = (int) (g * multiple + offset);
                b = (int) (b * multiple + offset);

                //保证值在0～255之间
                if (r > 255) {
                    r = 255;
                } else if (r < 0) {
                    r = 0;

                }

                if (g > 255) {
                    g = 255;
                } else if (g < 0) {
                    g = 0;

                }
                if (b > 255) {
                    b = 255;
                } else if (b < 0) {
                    b = 0;
                }


                srcPixels[i * srcW + ii] = (a << 24) | (r << 16) | (g << 8)
                        | b;


            }


        }


        Image temp = drawPixels(srcPixels, srcW, srcH);
        return temp;


    }

    public static Image effect_light_contrast(Image src, double contrast, int light, int startx, int starty, int w, int h, boolean whitetran) {

        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int i, ii, eh, ew;
        Image image;

        // A start point outside the image yields null instead of an Image.
        if(startx < 0 || startx >= srcW || starty < 0 || starty >= srcH) {

            image = null;
        }
        else {
            // Clips the rectangle to the image edge. For example, srcW 100, startx 80, w 50 gives
            // w 20.
            if(startx + w > srcW){
                w = srcW - startx;
            }
            if(starty + h > srcH){
                h = srcH - starty;
            }
            int[] srcPixels = getPixels(src);
            eh= starty + h;
            ew=startx + w;
            // Holds only the clipped rectangle, so the result is w by h rather than the full
            // source size.
            int[] tmp= new int[w*h];


            for (i = starty; i < eh; i++) {

                for (ii = startx; ii < ew; ii++) {
                    int index1 = i * srcW + ii;
                    int rgb1 = srcPixels[index1];

                    if (rgb1 == 0xffffffff && whitetran) {
                        rgb1 = rgb1 & 0x00ffffff;
                    }

                    int a = (rgb1 & 0xff000000) >> 24;
                    int r = (rgb1 & 0x00ff0000) >> 16;
                    int g = (rgb1 & 0x0000ff00) >> 8;
                    int b = (rgb1 & 0x000000ff);

                    //对比度处理
                    r = (int) (r * contrast + light);
                    g = (int) (g * contrast + light);
                    b = (int) (b * contrast + light);

                    //保证值在0～255之间
                    if (r > 255) {
                        r = 255;
                    } else if (r < 0) {
                        r = 0;

                    }

                    if (g > 255) {
                        g = 255;
                    } else if (g < 0) {
                        g = 0;

                    }
                    if (b > 255) {
                        b = 255;
                    } else if (b < 0) {
                        b = 0;
                    }


                    // Shifts source coordinates so that (startx, starty) becomes (0, 0) in the
                    // output.
                    tmp[(i-starty) * w + (ii-startx)]=(a << 24) | (r << 16) | (g << 8)
                            | b;


                }
            }

            image = drawPixels(tmp, w, h);

        }

        return image;

    }

    public static Image CreateImage(String name) {
        String path = null;
        Image img = null;
        // Width above 150 selects the big icon set. Otherwise the small set is used.
        if(WG.instance.myCanvas.getWidth()>150){
            path = "/icon/big/" + name;
        }
        else {
            path = "/icon/small/" + name;
        }
        // If loading fails, the exception is printed and null is returned, so callers must handle
        // a null Image.
        try {
            img = Image.createImage(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }

}
