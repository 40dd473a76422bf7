// Stand-in for Minecraft's client; it starts the entrypoint.
package net.minecraft;

import net.fabricmc.loader.GameClassLoader;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_636 field_1761 = new class_636();
    public class_239 field_1765;
    public class_638 field_1687;
    public class_437 field_1755;
    public int blockUses;

    public class_310() throws Exception {
        instance = this;
        GameClassLoader.startClient();
    }

    public static class_310 method_1551() { return instance; }
    public boolean method_1493() { return false; }
    public class_4071 method_18506() { return null; }

    public void method_1583() {
        if (field_1765 instanceof class_3965) {
            blockUses++;
        }
    }
}
