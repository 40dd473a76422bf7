// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public int field_6235;
    public boolean gliding;
    public class_1799 mainHand = new class_1799("air"), offHand = mainHand;

    public void method_6091(class_243 input) { method_5784(class_1313.field_6308, method_18798()); }
    public boolean method_6128() { return gliding; }
    public boolean method_6101() { return false; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
}
