// Stand-in for Minecraft's Overlay.
package net.minecraft;

public class class_4071 { }
