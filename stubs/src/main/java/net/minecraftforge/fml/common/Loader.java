// Stand-in for Forge 1.12.2's mod loader (the host's part), written from the mods' calls.
package net.minecraftforge.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Does for each {@code @Mod} class on the class path what FML does: creates it, fills its {@code @Mod.Instance}
 * and {@code @SidedProxy} fields for the side, registers the {@code @Mod.EventBusSubscriber} classes of the mod's
 * own jar or classes folder, then runs preInit, the registry events, the model event (client), init and postInit.
 */
public final class Loader {
    private static final List<String> MOD_IDS = new ArrayList<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    private static String activeModId = "minecraft";

    private Loader() {
    }

    public static String activeModId() {
        return activeModId;
    }

    public static List<String> modIds() {
        return Collections.unmodifiableList(MOD_IDS);
    }

    public static void load(Side side) throws Exception {
        List<Object> mods = new ArrayList<>();
        List<File> classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .map(File::new).collect(Collectors.toList());
        for (Class<?> modClass : scan(classPath, "Lnet/minecraftforge/fml/common/Mod;")) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            // The active mod id is set only here, so through preInit, the registry events, init
            // and postInit it stays at the last constructed mod's id; FML sets the active mod for
            // each mod's handlers and registry-event subscribers.
            activeModId = mod.modid();
            MOD_IDS.add(activeModId);
            Object instance = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
                if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide())
                        .getDeclaredConstructor().newInstance());
            }
            File own = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            // Subscribers only receive the events that post sends here; FML registers them on the
            // Forge event bus for every event.
            for (Class<?> subscriber : scan(Collections.singletonList(own), "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                if (annotation != null && Arrays.asList(annotation.value()).contains(side)) SUBSCRIBERS.add(subscriber);
            }
            mods.add(instance);
        }
        dispatch(mods, new FMLPreInitializationEvent());
        post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        // Only these three registries get a Register event; Forge also fires them for potions,
        // biomes, enchantments, recipes, entities and others.
        post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        if (side == Side.CLIENT) post(new ModelRegistryEvent());
        dispatch(mods, new FMLInitializationEvent());
        dispatch(mods, new FMLPostInitializationEvent());
    }

    /** Calls each mod's {@code @Mod.EventHandler} method that takes this event. */
    private static void dispatch(List<Object> mods, Object event) throws Exception {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
            }
        }
    }

    /** Posts the event to each subscriber's static {@code @SubscribeEvent} method that takes it (for a registry event, of its type). */
    private static void post(Object event) throws Exception {
        // Priority is ignored: handlers run in scan and reflection order, where Forge's event bus
        // orders them by EventPriority.
        for (Class<?> subscriber : SUBSCRIBERS) {
            for (Method method : subscriber.getMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
                Type parameter = method.getGenericParameterTypes()[0];
                if (event instanceof RegistryEvent.Register && parameter instanceof ParameterizedType
                        && ((ParameterizedType) parameter).getActualTypeArguments()[0] != ((RegistryEvent.Register<?>) event).getGenericType()) continue;
                method.invoke(null, event);
            }
        }
    }

    /** The classes under these folders and jars whose bytes name the annotation descriptor, as FML's class scan finds them. */
    private static List<Class<?>> scan(List<File> roots, String descriptor) throws IOException, ClassNotFoundException {
        byte[] needle = descriptor.getBytes(StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        for (File root : roots) {
            if (root.isDirectory()) {
                try (Stream<Path> files = Files.walk(root.toPath())) {
                    for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        if (contains(Files.readAllBytes(file), needle)) names.add(root.toPath().relativize(file).toString());
                    }
                }
            } else if (root.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root)) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().endsWith(".class") && contains(read(jar.getInputStream(entry)), needle)) names.add(entry.getName());
                    }
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            String className = name.substring(0, name.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
            classes.add(Class.forName(className, false, Thread.currentThread().getContextClassLoader()));
        }
        return classes;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static boolean contains(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= data.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
