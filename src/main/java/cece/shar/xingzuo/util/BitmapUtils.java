package cece.shar.xingzuo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Blurs and saves the avatar maker's pictures.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A box blur of radius pixels (across, then down) of the bitmap scaled by scale.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius, float scale) {
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap out = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] across = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                across[y * w + x] = average(pixels, y * w, 1, x, w, radius);
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                pixels[y * w + x] = average(across, x, w, y, h, radius);
            }
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * The mean colour of the pixels within radius of index i of a line of n pixels.
     */
    private static int average(int[] pixels, int start, int step, int i, int n, int radius) {
        int a = 0, r = 0, g = 0, b = 0, count = 0;
        for (int k = Math.max(0, i - radius); k <= Math.min(n - 1, i + radius); k++) {
            int c = pixels[start + k * step];
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
            count++;
        }
        return (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
    }

    /**
     * Writes the bitmap as a PNG to the app's Pictures folder and returns the file.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "head_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
