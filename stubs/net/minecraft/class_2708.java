// Stand-in for Minecraft's ClientboundPlayerPositionPacket.
package net.minecraft;

public record class_2708(class_243 pos) { }
