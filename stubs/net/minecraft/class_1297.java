// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public int field_6012;
    public boolean field_6037, field_5976, onGround;
    public float field_6017;
    public class_243 pos = class_243.field_1353;
    private class_243 motion = class_243.field_1353;

    public class_243 method_18798() { return motion; }
    public void method_18799(class_243 motion) { this.motion = motion; }

    public void method_5784(class_1313 type, class_243 movement) { pos = pos.method_1031(movement.field_1352, movement.field_1351, movement.field_1350); }

    public float method_36454() { return 0; }
    public boolean method_24828() { return onGround; }
    public boolean method_5765() { return false; }
    public boolean method_5799() { return false; }
    public boolean method_5771() { return false; }
    public boolean method_5681() { return false; }
    public boolean method_5805() { return true; }
    public boolean method_5624() { return false; }
    public int method_5628() { return 0; }
    public void method_5750(double x, double y, double z) { motion = new class_243(x, y, z); }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
}
