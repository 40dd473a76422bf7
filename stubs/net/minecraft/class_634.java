// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft;

public class class_634 {
    public final java.util.List<class_2596> sent = new java.util.ArrayList<>();

    public void method_11132(class_2743 packet) {
        class_1297 entity = class_310.method_1551().field_1724;
        if (entity.method_5628() == packet.method_11818()) {
            entity.method_5750(packet.method_11815(), packet.method_11816(), packet.method_11819());
        }
    }

    public void method_11157(class_2708 packet) { class_310.method_1551().field_1724.pos = packet.pos(); }

    public void method_52787(class_2596 packet) { sent.add(packet); }
}
