package cn.ixvitra.clientflightmod;

import net.minecraft.class_746;

public class Nofall {
    public static void prepareSafeLanding(class_746 player) {
        player.field_6017 = 0.0F;
        CollisionProbe.start(player);
    }
}
