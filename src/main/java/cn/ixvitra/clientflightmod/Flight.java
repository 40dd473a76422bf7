package cn.ixvitra.clientflightmod;

import net.minecraft.class_746;

public class Flight {
    public static boolean isClientFlying(class_746 player) {
        return player.method_31549().field_7479;
    }
}
