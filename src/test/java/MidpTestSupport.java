import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Sets up MicroEmulator for tests of lcdui and RMS code: its default device (so Image, Font and
 * Graphics work without a window) and a record store kept in memory. Call setUp() before such a
 * test; only the first call does the work, and later calls return at once.
 */
public final class MidpTestSupport {
    /**
     * Read and set only inside setUp, under the class lock.
     */
    private static boolean ready;

    private MidpTestSupport() {
    }

    public static synchronized void setUp() {
        if (ready) {
            return;
        }
        // Headless AWT, so the emulator needs no display.
        System.setProperty("java.awt.headless", "true");
        try {
            Headless headless = new Headless();
            // Headless keeps its Common in a private field named emulator. Reading it by
            // reflection ties this code to that field name.
            Field field = Headless.class.getDeclaredField("emulator");
            field.setAccessible(true);
            Common common = (Common) field.get(headless);
            List params = new ArrayList();
            params.add("--rms");
            params.add("memory");
            // The default device from the classpath. J2SEDevice makes Image, Font and Graphics
            // work without a window.
            common.initParams(params, new DeviceEntry("Default device", null,
                    "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
            if (DeviceFactory.getDevice() == null) {
                throw new IllegalStateException("MicroEmulator has no device");
            }
            // An in-memory record store shared by all tests in the JVM.
            MemoryRecordStoreManager store = new MemoryRecordStoreManager();
            store.init(MIDletBridge.getMicroEmulator());
            common.setRecordStoreManager(store);
            // Set only after every step has worked. A failure throws, and the next call tries
            // again.
            ready = true;
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged; checked ones are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("MicroEmulator set-up failed: " + e);
        }
    }
}
