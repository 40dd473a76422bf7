// Stand-in for Minecraft's ClientboundSetEntityMotionPacket.
package net.minecraft;

public record class_2743(int method_11818, double method_11815, double method_11816, double method_11819) { }
