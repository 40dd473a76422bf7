// Stand-in for Minecraft's ServerboundMovePlayerPacket.
package net.minecraft;

public abstract class class_2828 {
    public record class_2829(double x, double y, double z, boolean onGround, boolean horizontalCollision) implements class_2596 { }
}
