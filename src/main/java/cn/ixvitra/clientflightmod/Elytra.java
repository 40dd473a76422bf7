package cn.ixvitra.clientflightmod;

import net.minecraft.class_310;

public class Elytra {
    public static boolean checkPermanentSprint() {
        return class_310.method_1551().field_1724.method_5624();
    }

    // Creative flight: 10.89 blocks/s at the default flying speed, 0.05
    public static double calculateSpeed(boolean sprinting, boolean horizontal) {
        double speed = class_310.method_1551().field_1724.method_31549().method_7252() * 10.89;
        return sprinting && horizontal ? speed * 2 : speed;
    }
}
