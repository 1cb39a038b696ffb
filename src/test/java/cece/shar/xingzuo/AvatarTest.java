/*
 * Tests HeadMakeActivity, the avatar maker. It is reached from the home tab's top bar with a
 * picked picture, and then edited: size, radius and transparency sliders, a texture, a corner
 * overlay, the exit dialog for unsaved work, and saving to the app's pictures folder. pick answers
 * the pending image request with a PNG copied from texture_2. awaitHead polls until Glide has set
 * the head's drawable. toast reads the text from ToastUtils's view.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.fragment.HomeFragment;

import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import yiqibz.ijayu.gmoc.R;

public class AvatarTest extends AppTest {

    @Test
    public void homeTopBarPicksThePictureOfTheMaker() throws Exception {
        // The top-bar button on the home tab launches an image pick, and the picked Uri goes on to
        // the maker.
        openTab(1, HomeFragment.class).requireView().findViewById(R.id.top_bar_right_image).performClick();
        Uri picture = pick(main);
        Intent intent = nextStarted();
        assertEquals(HeadMakeActivity.class.getName(), intent.getComponent().getClassName());
        // The maker receives the picked Uri as text under "PICTURE".
        assertEquals(picture.toString(), intent.getStringExtra("PICTURE"));
        awaitHead(Robolectric.buildActivity(HeadMakeActivity.class, intent).setup().get());
    }

    @Test
    public void makerEditsAndSavesTheHead() throws Exception {
        // An empty picture string starts the maker with no head, so the sliders first meet the
        // no-picture case.
        HeadMakeActivity.Starter.start(RuntimeEnvironment.getApplication(), "");
        HeadMakeActivity maker = Robolectric.buildActivity(HeadMakeActivity.class, nextStarted()).setup().get();
        SeekBar size = maker.findViewById(R.id.sbSize);
        SeekBar transparent = maker.findViewById(R.id.sbTransparent);
        // Calling onStartTrackingTouch directly stands in for a finger touching the bar.
        shadowOf(size).getOnSeekBarChangeListener().onStartTrackingTouch(size);
        assertEquals("请先选择图片", toast());
        size.setProgress(40); // the drag goes on before any picture is picked
        assertEquals("32%\n", texts(maker.findViewById(R.id.tvSizePro)));
        size.setProgress(30);
        shadowOf(transparent).getOnSeekBarChangeListener().onStartTrackingTouch(transparent);
        assertEquals("请先选择纹理背景", toast());

        maker.findViewById(R.id.selectPic).performClick();
        pick(maker);
        ImageView head = awaitHead(maker);
        size.setProgress(83);
        assertEquals("66%\n", texts(maker.findViewById(R.id.tvSizePro)));
        // The head's height follows the size bar in dp: progress 83 gives dp2px(83).
        assertEquals(SizeUtils.dp2px(83), head.getLayoutParams().height);
        ((SeekBar) maker.findViewById(R.id.sbRadius)).setProgress(1);
        assertEquals("1%\n", texts(maker.findViewById(R.id.tvRadiusPro)));
        transparent.setProgress(100);
        assertEquals("0%\n", texts(maker.findViewById(R.id.tvTransparent)));

        maker.findViewById(R.id.ivBackground).performClick();
        idle();
        ((RecyclerView) maker.findViewById(R.id.recycler_view_1)).getChildAt(0).performClick();
        idle();
        Bitmap blur = ((BitmapDrawable) ((ImageView) maker.findViewById(R.id.ivTexture)).getDrawable()).getBitmap();
        assertEquals(48, blur.getWidth());
        // The texture is decoded again without blurring, so the same pixel must differ in the
        // blurred copy.
        assertNotEquals(BitmapFactory.decodeResource(maker.getResources(), R.drawable.texture_1).getPixel(24, 5), blur.getPixel(24, 5));
        transparent.setProgress(170);
        assertEquals("67%\n", texts(maker.findViewById(R.id.tvTransparent)));
        assertEquals(85, ((ImageView) maker.findViewById(R.id.imageTexture)).getImageAlpha());

        maker.findViewById(R.id.tvFour).performClick();
        idle();
        ((RecyclerView) maker.findViewById(R.id.rvPosAngle)).getChildAt(1).performClick();
        maker.findViewById(R.id.ivHeadTwo).performClick();
        ImageView corner = maker.findViewById(R.id.imageSecondHead);
        assertTrue(corner.isShown());
        assertEquals(R.drawable.angle_2, shadowOf(corner.getDrawable()).getCreatedFromResId());

        // With an unsaved head, back only asks for confirmation, and the activity stays open.
        maker.onBackPressed();
        idle();
        assertTrue(latestDialogText().contains("制作的头像还未保存,确认退出吗？"));
        assertFalse(maker.isFinishing());

        // The top-bar button saves a single PNG, shows the toast, and finishes the maker.
        maker.findViewById(R.id.top_bar_right_image).performClick();
        idle();
        File[] saved = maker.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".png"));
        assertEquals("保存成功", toast());
        assertTrue(maker.isFinishing());
    }

    /** Answers the image pick just launched with a PNG. */
    private static Uri pick(Activity activity) throws Exception {
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        File file = new File(activity.getCacheDir(), "face.png");
        // openRawResource returns the drawable's stored bytes, so the copy is a real PNG file.
        try (InputStream in = activity.getResources().openRawResource(R.drawable.texture_2)) {
            Files.copy(in, file.toPath());
        }
        // The reply goes to the activity's result handler as RESULT_OK, carrying the file's Uri as
        // data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return Uri.fromFile(file);
    }

    /** Waits for Glide's load off the main thread. */
    private static ImageView awaitHead(Activity maker) throws Exception {
        ImageView head = maker.findViewById(R.id.headImageView);
        // At most 100 rounds of 50 ms, about five seconds, for the drawable to appear.
        for (int i = 0; i < 100 && head.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Even after loading, the head keeps a width of 30 dp.
        assertEquals(SizeUtils.dp2px(30), head.getLayoutParams().width);
        assertTrue(head.getDrawable() != null);
        return head;
    }

    /** ToastUtils shows its text in a view, on a later pass. */
    private static String toast() {
        idle();
        // trim drops the newline that texts adds after the TextView.
        return texts(ShadowToast.getLatestToast().getView()).trim();
    }
}
