/*
 * Started service that watches the proximity sensor and switches the camera flash between torch
 * and off. onStartCommand registers the sensor listener and opens the camera with its parameters.
 * onSensorChanged then drives the flash through those same camera and params fields, and onDestroy
 * unregisters the listener and releases the camera. It cannot be bound.
 */
package com.ixvimex.air.flashligtsuper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class TheService2 extends Service implements SensorEventListener{

    Context context;
    Camera camera;
    Camera.Parameters params;
    boolean lightIsOn = false;
    boolean lightIsoff = false;
    private SensorManager sensorManager;
    private Sensor proximity;
    /**
     * 0 until the first onStartCommand registers the sensor listener, then 1 for the life of this
     * instance.
     */
    private int flag = 0 ;
    Camera cam;
    boolean state = true ;

    public TheService2() {
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }





    public int onStartCommand(Intent intent, int flags, int startId) {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);


        // onStartCommand runs on every startService call, so the flag keeps the listener from
        // being registered again.
        if (flag ==0)
        {
            sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_FASTEST);
            flag = 1 ;
        }


        // Without a camera, the listener is removed and the method returns before the camera and
        // params are set.
        if (!getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Log.e("err", "Oops! This Device Doesn't Have a Camera");
            sensorManager.unregisterListener(this);
            return START_NOT_STICKY;
        }
            // Camera.open() takes exclusive use of the back camera until release() in onDestroy,
            // so a later start keeps the camera it has.
            if (camera == null) {
                camera = Camera.open();
            }
            params = camera.getParameters();
            Toast.makeText(getApplicationContext(), "Service Started",Toast.LENGTH_SHORT).show();
            context = getApplicationContext();
            // START_STICKY asks the system to recreate the service after it is killed, calling
            // onStartCommand again with a null intent; the intent is not read here.
            return START_STICKY;


    }

    public void onDestroy( ) {
        Toast.makeText(getApplicationContext(), "Service Destroyed",Toast.LENGTH_SHORT).show();
        sensorManager.unregisterListener(this);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // Covering the proximity sensor toggles the torch
    public void onSensorChanged(SensorEvent event) {
        float currentReading = event.values[0];
        // values[0] is the distance in centimetres. With the light on, any reading below 5 turns
        // it off; with it off, only a reading below 3 turns it on, so 4 does nothing then and 5 or
        // more never changes anything.
        if (lightIsOn && currentReading < 5) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            camera.stopPreview();
            lightIsOn = false;
        } else if (!lightIsoff && currentReading < 3) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
            camera.startPreview();
            // Covering and then uncovering the sensor gives one toggle: the near reading flips
            // lightIsOn and the later far reading matches neither branch.
            lightIsOn = true;
        }
    }

}
