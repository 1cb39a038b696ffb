/*
 * Turns raw accelerometer and magnetometer readings into a compass heading. Each sensor event
 * overwrites its own three-value buffer, and once both buffers hold data SensorManager builds a
 * rotation matrix whose azimuth becomes a 0–359 degree heading, shown as a direction word plus
 * degrees and applied as a negative rotation to the dial. Listening runs only between onResume()
 * and onPause(), so initViews() must have set sensorManager before the first resume.
 */
package cece.shar.xingzuo.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import cece.shar.xingzuo.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yiqibz.ijayu.gmoc.R;

/**
 * The compass: the heading from the accelerometer and the magnetic field, in degrees and a
 * direction word, with the dial turned so its north points north.
 */
public class CompassActivity extends AdActivity implements SensorEventListener {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private SensorManager sensorManager;
    /**
     * Latest readings of each sensor; an event from one sensor is combined with the last stored
     * reading of the other.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private TextView tvHeading;
    private ImageView ivDial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("指南针");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvHeading = findViewById(R.id.tv_heading);
        ivDial = findViewById(R.id.iv_dial);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops both sensors while the screen is not in front; one call removes every registration
        // of this listener.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        float[] rotation = new float[9];
        // False until both sensors have reported.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth comes in radians from -π to π; adding 360 before the modulo maps
            // negatives into range, e.g. -90° becomes 270°, which picks index (540+45)/90 = 6, 西.
            int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
            // Each word covers 45 degrees centred on its direction.
            tvHeading.setText(DIRECTIONS[(degree * 2 + 45) / 90 % 8] + " " + degree + "°");
            ivDial.setRotation(-degree);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
