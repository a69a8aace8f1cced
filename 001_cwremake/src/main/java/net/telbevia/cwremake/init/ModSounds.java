/*
 * Registers the windmill loop sound with Forge. Because the class is an event-bus subscriber,
 * registerSounds runs when the SoundEvent registry event fires, and WINDMILL_LOOP stays null until
 * then.
 */
package net.telbevia.cwremake.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "cwremake")
public class ModSounds {
    /**
     * Set only inside registerSounds, so reading it before the registry event has fired yields
     * null.
     */
    public static SoundEvent WINDMILL_LOOP;

    public static void init(FMLPreInitializationEvent event) {
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        WINDMILL_LOOP = registerSound(event, "windmill.loop");
    }

    private static SoundEvent registerSound(RegistryEvent.Register<SoundEvent> event, String name) {
        // The same "cwremake" location is used both as the sound's resource path and as its
        // registry name.
        ResourceLocation location = new ResourceLocation("cwremake", name);
        SoundEvent sound = new SoundEvent(location).setRegistryName(location);
        event.getRegistry().register(sound);
        return sound;
    }
}
