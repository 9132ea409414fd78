// Stand-in: FancyMenu's ElementRegistry.
package de.keksuccino.fancymenu.customization.element;

import java.util.HashMap;

public class ElementRegistry {
    public static final HashMap<String, ElementBuilder<?, ?>> BUILDERS = new HashMap<>();

    public static void register(ElementBuilder<?, ?> builder) { BUILDERS.put(builder.getIdentifier(), builder); }
    public static ElementBuilder<?, ?> getBuilder(String identifier) { return BUILDERS.get(identifier); }
}
