/*
 * Tests TheService2 as a proximity-driven torch. A shadow sensor manager holds one proximity
 * sensor, which receives the service's listener, and readings sent through it must switch the
 * flash mode and camera preview together. setUp only creates the service. Each test then calls
 * onStartCommand itself, with or without the camera feature declared, because that choice decides
 * whether a camera is opened and a listener registered.
 */
package com.ixvimex.air.flashligtsuper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TheService2Test {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same sensor object is registered and put into every event, so hasListener and
     * sendSensorEventToListeners match what the service registers.
     */
    private final Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
    private ShadowSensorManager sensors;
    private ServiceController<TheService2> controller;
    private TheService2 service;

    @Before
    public void setUp() {
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(proximity);
        // create() runs only onCreate, which lets each test call onStartCommand directly and check
        // what it returns.
        controller = Robolectric.buildService(TheService2.class).create();
        service = controller.get();
    }

    private void withCamera() {
        // The test without a camera relies on this feature being absent unless it is set here.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    private void sense(float distance) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {distance}).build());
    }

    /**
     * Torch on means flash mode torch with the preview running; off means flash off with the
     * preview stopped.
     */
    private void assertTorch(boolean on) {
        assertEquals(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF,
                service.camera.getParameters().getFlashMode());
        assertEquals(on, shadowOf(service.camera).isPreviewing());
    }

    @Test
    public void startRegistersOnceAndOpensTheCamera() {
        withCamera();
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        Camera first = service.camera;
        // A second start with the same camera must reuse the opened Camera and add no second
        // listener.
        service.onStartCommand(null, 0, 2);

        assertSame(first, service.camera);
        assertEquals(1, sensors.getListeners().size());
        assertTrue(sensors.hasListener(service, proximity));
        assertFalse(shadowOf(service.camera).isReleased());
        assertEquals("Service Started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithoutCameraLogsAndIgnoresTheSensor() {
        // Without the camera feature the service returns START_NOT_STICKY and registers nothing.
        // The reading sent next reaches no listener, and camera stays null.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 7));
        sense(0);

        assertNull(service.camera);
        assertTrue(sensors.getListeners().isEmpty());
        // The message is the first entry logged under the tag "err".
        assertEquals("Oops! This Device Doesn't Have a Camera", ShadowLog.getLogsForTag("err").get(0).msg);
    }

    @Test
    public void nearReadingsToggleTheTorchAndFarOnesDoNot() {
        withCamera();
        service.onStartCommand(null, 0, 1);

        // Expected trace: 0 turns the torch on, 10 leaves it on, 4 turns it off, and a repeated 4
        // keeps it off.
        sense(0);
        assertTorch(true);
        sense(10);
        assertTorch(true);
        sense(4);
        assertTorch(false);
        sense(4);
        assertTorch(false);
    }

    @Test
    public void destroyUnregistersAndReleasesTheCamera() {
        withCamera();
        service.onStartCommand(null, 0, 1);
        Camera camera = service.camera;
        // destroy() runs onDestroy, which must clear the camera field. Release is therefore
        // checked on the reference saved before this call.
        controller.destroy();

        assertEquals("Service Destroyed", ShadowToast.getTextOfLatestToast());
        assertTrue(sensors.getListeners().isEmpty());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(service.camera);
    }
}
