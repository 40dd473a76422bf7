// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft;

public class class_636 {
    public boolean method_2923() { return false; }
}
