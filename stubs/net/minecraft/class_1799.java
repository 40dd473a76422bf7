// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(String item) {
    public class_1799 method_7972() { return new class_1799(item); }
    public static boolean method_7973(class_1799 a, class_1799 b) { return a.equals(b); }
}
