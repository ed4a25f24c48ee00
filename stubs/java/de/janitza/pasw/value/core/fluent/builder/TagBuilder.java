// Stand-in for the GridVis host API: builds category tags.
package de.janitza.pasw.value.core.fluent.builder;

import de.janitza.pasw.value.core.api.tag.ITag;

import gridvis.host.CategoryTag;

public class TagBuilder {

    /** @return the tag of values the device itself defines (user-defined counters) */
    public static ITag categoryDeviceDefined() {
        return new CategoryTag(CategoryTag.DEVICE_DEFINED);
    }

    /** @return the category tag of that name, e.g. "active-energy" */
    public static ITag category(String name) {
        return new CategoryTag(name);
    }
}
