package cn.ixvitra.clientflightmod;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientFlightMod implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("clientflightmod");

    public static boolean elytraToggle, nofallToggle;

    public void onInitializeClient() {
        Properties settings = new Properties();
        try (FileReader reader = new FileReader("config/clientflightmod.properties")) {
            settings.load(reader);
        } catch (IOException e) {
            LOGGER.debug("No settings file: all on", e);
        }
        elytraToggle = !"false".equals(settings.getProperty("elytra"));
        nofallToggle = !"false".equals(settings.getProperty("nofall"));
        ReflectionCache.init();
    }
}
