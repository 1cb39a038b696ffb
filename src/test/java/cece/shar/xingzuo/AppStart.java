/*
 * Runs MainActivity under Robolectric with native drawing on a 360x640 dp xhdpi screen, that is
 * 720x1280 px at a scale of 2. It taps each child of tab_bar in turn, lets the tab load, draws the
 * window's decor view into an ARGB bitmap, and writes that bitmap as a PNG named by the tab's
 * index and label.
 */
package cece.shar.xingzuo;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import almanac.AlmanacSite;
import cece.shar.xingzuo.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import yiqibz.ijayu.gmoc.R;

/**
 * The README's start: Robolectric plays Android's part. Starts the almanac sites' stand-in, points
 * the app at it, launches MainActivity, opens each tab in turn and saves a picture of the screen
 * for each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AlmanacSite site = AlmanacSite.start();
        site.pointApp(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            // Thirty rounds of 100 ms main-looper time plus 50 ms of real sleep give worker
            // threads about 1.5 seconds per tab to post their results.
            for (int wait = 0; wait < 30; wait++) {
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                Thread.sleep(50);
            }
            View screen = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the picture covers the whole
            // window.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The cast expects every tab to be a TextView. For example, tab 3 gives tab3-<its
            // label>.png.
            File file = new File(dir, "tab" + i + "-" + ((TextView) tabs.getChildAt(i)).getText() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }
        // The site stays up until all tabs are saved, since later tabs may still be fetching from
        // it.
        site.stop();
    }
}
