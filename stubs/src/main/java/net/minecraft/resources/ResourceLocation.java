// Stand-in: Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
            throw new IllegalArgumentException(namespace + ":" + path);
        }
    }

    /** Null on bad syntax; no namespace means minecraft. */
    public static ResourceLocation m_135820_(String location) {
        int colon = location.indexOf(':');
        try {
            return new ResourceLocation(colon > 0 ? location.substring(0, colon) : "minecraft", location.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
