// Stand-in: Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    public static final ModelLayerLocation f_171164_ = of("player", "inner_armor"), f_171165_ = of("player", "outer_armor"),
            f_171167_ = of("player_slim", "inner_armor"), f_171168_ = of("player_slim", "outer_armor");

    public static ModelLayerLocation of(String model, String layer) { return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer); }
}
