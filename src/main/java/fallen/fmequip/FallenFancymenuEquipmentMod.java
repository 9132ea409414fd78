/*
 * The equipped player preview element is registered with FancyMenu only when FMLEnvironment
 * reports the client dist, so nothing is registered on a dedicated server.
 */
package fallen.fmequip;

import de.keksuccino.fancymenu.customization.element.ElementRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(FallenFancymenuEquipmentMod.MOD_ID)
public class FallenFancymenuEquipmentMod {

    public static final String MOD_ID = "fallen_fmequip";

    public FallenFancymenuEquipmentMod() {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ElementRegistry.register(new EquippedPlayerEntityElementBuilder());
        }
    }
}
