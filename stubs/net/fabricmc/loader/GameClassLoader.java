// Stand-in for the Fabric loader: applies the mixins and starts the entrypoint.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class GameClassLoader extends ClassLoader {
    private static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(GameClassLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
    private IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) { super(parent); }

    public static void startClient() throws ReflectiveOperationException {
        for (JsonElement entrypoint : MOD.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) getSystemClassLoader().loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net.minecraft|net.xolt|cn.ixvitra|org.spongepowered.asm.synthetic)\\..+") || findLoadedClass(name) != null) {
            return super.loadClass(name, resolve);
        }
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            transformer = ((GameMixinService) MixinService.getService()).createTransformer();
        }
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            byte[] bytes = transformer.transformClassBytes(name, name, in == null ? null : in.readAllBytes());
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
