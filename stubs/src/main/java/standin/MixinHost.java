// Stand-in host: Forge's mixin loading (an agent) and the Mixin service; configs come from MixinConfigs.
package standin;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinHost extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private IConsumer<MixinEnvironment.Phase> phases;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL manifest : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
            String configs = new Manifest(manifest.openStream()).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                Mixins.addConfiguration(config.trim());
            }
        }
        MixinHost service = (MixinHost) MixinService.getService();
        // Both phases are entered back to back before any class goes through the transformer,
        // where Forge reaches them at separate launch stages.
        service.phases.accept(MixinEnvironment.Phase.INIT);
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        // Mixins are applied by a java agent to classes from any non-bootstrap loader, where Forge
        // applies them through ModLauncher's transforming class loader.
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public synchronized byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // The JDK's, Mixin's and its libraries' classes are left alone.
                if (loader == null || redefined != null || name == null || name.matches("(java|javax|jdk|sun|com/sun|com/google|org/objectweb|org/spongepowered)/.*")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM would drop the error and load the class untouched: fail it instead.
                    t.printStackTrace();
                    return new byte[0];
                }
            }
        });
    }

    @Override public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        phases = phaseConsumer;
    }

    @Override public String getName() { return "StandIn"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() { return MixinEnvironment.CompatibilityLevel.JAVA_17; }
    @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform argument and the transformer are ignored, so raw bytes from the system class
     * path are read, where Mixin's launcher services can run the platform's other transformers
     * first.
     */
    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    /** Mixin's global properties, in a map. */
    public static class GlobalProperties implements IGlobalPropertyService {
        private record Key(String name) implements IPropertyKey { }
        private final Map<IPropertyKey, Object> values = new HashMap<>();

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key, T orElse) { return (T) values.getOrDefault(key, orElse); }
        @Override public String getPropertyString(IPropertyKey key, String orElse) { return String.valueOf(getProperty(key, orElse)); }
    }
}
