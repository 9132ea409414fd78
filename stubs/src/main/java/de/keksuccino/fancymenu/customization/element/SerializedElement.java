// Stand-in: FancyMenu's SerializedElement.
package de.keksuccino.fancymenu.customization.element;

import java.util.LinkedHashMap;

public class SerializedElement {
    private final LinkedHashMap<String, String> properties = new LinkedHashMap<>();

    public String getValue(String key) { return properties.get(key); }
    public void putProperty(String key, String value) { properties.put(key, value); }

    @Override
    public String toString() {
        StringBuilder block = new StringBuilder("element {\n");
        properties.forEach((key, value) -> block.append("  ").append(key).append(" = ").append(value).append('\n'));
        return block.append('}').toString();
    }
}
