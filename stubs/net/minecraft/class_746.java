// Stand-in for Minecraft's LocalPlayer.
package net.minecraft;

public class class_746 extends class_1309 {
    public class_744 field_3913 = new class_744();
    public class_634 field_3944 = new class_634();
    private final class_1656 abilities = new class_1656();

    public void tick() {
        field_6012++;
        method_6091(class_243.field_1353);
        method_3136();
    }

    protected boolean method_3134() { return true; }
    public void method_3136() { }
    public boolean method_3144() { return false; }
    public class_1656 method_31549() { return abilities; }
    public void method_23670() { gliding = false; }
}
