package cn.ixvitra.clientflightmod;

import java.lang.reflect.Method;

public class ReflectionCache {
    private static Method getCameraMethod;

    public static void init() {
        try {
            getCameraMethod = Class.forName("net.xolt.freecam.Freecam").getMethod("getFreeCamera");
        } catch (ReflectiveOperationException e) {
            ClientFlightMod.LOGGER.debug("Free camera mod not found", e);
        }
    }

    public static boolean isInitialized() {
        return getCameraMethod != null;
    }

    public static Method getGetCameraMethod() {
        return getCameraMethod;
    }
}
