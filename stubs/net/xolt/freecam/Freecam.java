// Stand-in for the free-camera mod.
package net.xolt.freecam;

import net.minecraft.class_1297;

public class Freecam {
    public static class_1297 camera;

    public static class_1297 getFreeCamera() { return camera; }
}
