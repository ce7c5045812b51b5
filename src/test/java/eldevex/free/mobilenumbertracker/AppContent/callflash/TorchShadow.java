package eldevex.free.mobilenumbertracker.AppContent.callflash;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Robolectric's camera, recording each flash mode the app sets on the torch. */
@Implements(Camera.class)
public class TorchShadow extends ShadowCamera {
    static final List<String> modes = Collections.synchronizedList(new ArrayList<>());
    /** Another app holds the camera: it opens, but starting the preview fails. */
    static volatile boolean busy;

    @Implementation
    protected void startPreview() {
        if (busy) throw new RuntimeException("startPreview failed");
        super.startPreview();
    }

    @Implementation
    protected void setParameters(Camera.Parameters params) {
        modes.add(params.getFlashMode());
        super.setParameters(params);
    }

    /** The torch went on and off {@code cycles} times and ended off. */
    static List<String> blinks(int cycles) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < cycles; i++) {
            l.add(Camera.Parameters.FLASH_MODE_TORCH);
            l.add(Camera.Parameters.FLASH_MODE_OFF);
        }
        return l;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(20);
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
