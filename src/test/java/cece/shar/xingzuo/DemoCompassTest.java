/*
 * Checks two screens reached from the tab bar: the demo page's media buttons and the compass
 * opened from the jump page's about button. The first test drives each button through a content
 * picker and a returned result, then reads the tip dialog. The second test registers fake
 * accelerometer and magnetometer sensors before the compass activity is built, so the activity can
 * find them at setup. It then feeds sensor readings and reads the heading text and the dial
 * rotation.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;

import cc.shinichi.library.ImagePreviewActivity;
import cece.shar.xingzuo.activity.CompassActivity;
import cece.shar.xingzuo.fragment.DemoFragment;
import cece.shar.xingzuo.fragment.JumpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import yiqibz.ijayu.gmoc.R;

public class DemoCompassTest extends AppTest {

    @Test
    public void buttonsPickMediaAndTipWhatCameBack() {
        View page = openTab(7, DemoFragment.class).requireView();
        // Both permissions are granted before any click, so each button can open its picker at
        // once.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The arrays are read in parallel by index: button i must start a picker of types[i] and
        // then show a tip containing tips[i].
        int[] buttons = {R.id.btn_picker1, R.id.btn_picker2, R.id.btn_picker3, R.id.btn_picker4, R.id.top_bar_right_image};
        String[] types = {"image", "image", "video", "audio", "image"};
        String[] tips = {"content://m/1", "选择了2张图片", "选择了2个视频", "选择了2个音频", "content://m/1"};
        for (int i = 0; i < 5; i++) {
            page.findViewById(buttons[i]).performClick();
            idle();
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            assertEquals(types[i] + "/*", pick.intent.getType());
            // Only the three middle buttons (indices 1 to 3) ask for multiple items; the first and
            // last ask for one image.
            boolean many = i > 0 && i < 4;
            assertEquals(many, pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            // Every result carries the single URI as its data, so a single pick's tip is that URI
            // itself.
            Intent data = new Intent().setData(Uri.parse("content://m/1"));
            // For a multiple pick, the clip data holds two URIs, and the expected tips count 2
            // items.
            if (many) {
                data.setClipData(ClipData.newRawUri("", Uri.parse("content://m/1")));
                data.getClipData().addItem(new ClipData.Item(Uri.parse("content://m/2")));
            }
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, data);
            idle();
            assertTrue(latestDialogText().contains(tips[i]));
        }

        page.findViewById(R.id.img).performClick();
        idle();
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping the page's image opens the preview screen with a fixed https image URL.
        assertTrue(preview.getStringExtra("url").startsWith("https://t12.baidu.com/"));
    }

    @Test
    public void aboutOpensTheCompassWhichShowsTheHeading() {
        openTab(6, JumpFragment.class).requireView().findViewById(R.id.qib_about).performClick();
        idle();
        Intent intent = nextStarted();
        assertEquals(CompassActivity.class.getName(), intent.getComponent().getClassName());
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        // The sensors are added before buildActivity so the compass finds both types when it
        // registers its listeners.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(gravity);
        shadowOf(sensors).addSensor(field);
        Activity compass = Robolectric.buildActivity(CompassActivity.class, intent).setup().get();
        // Lying flat; the field's x and y parts set the heading.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, 0, 9.8f}).build());
        // Worked case with gravity (0,0,9.8) and field (-30,30,-40): the rotation matrix's east
        // row is (1/√2,1/√2,0) and its north row is (-1/√2,1/√2,0), so atan2(1/√2,1/√2) gives 45°,
        // shown as northeast. The field's z part does not affect the heading while the device lies
        // flat.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[]{-30, 30, -40}).build());
        assertEquals("东北 45°\n", texts(compass.findViewById(R.id.tv_heading)));
        // The dial turns by the negative of the heading, so north on the dial keeps pointing
        // north.
        assertEquals(-45f, compass.findViewById(R.id.iv_dial).getRotation(), 0.01f);
        // West: -90 degrees from getOrientation.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[]{30, 0, -40}).build());
        // The expected text shows that a negative azimuth is displayed after adding a full turn:
        // -90 + 360 = 270.
        assertEquals("西 270°\n", texts(compass.findViewById(R.id.tv_heading)));
    }
}
