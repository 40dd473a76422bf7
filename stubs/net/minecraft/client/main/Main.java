// The start: glides three ticks with the mod loaded, then lands.
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        class_746 player = new class_310().field_1724 = new class_746();
        player.gliding = player.method_31549().field_7478 = true;
        player.field_3913.field_54155 = new class_10185(true, false, false, false, false, false, true);
        for (int tick = 0; tick < 5; tick++) {
            player.gliding &= tick < 3;
            player.onGround = tick == 4;
            player.tick();
            System.out.println("motion " + player.method_18798() + " at " + player.pos);
        }
        System.out.println("sent " + player.field_3944.sent);
    }
}
