// Stand-in for the GridVis host API: a tag of a value (device, category); values are tags too.
package de.janitza.pasw.value.core.api.tag;

public interface ITag {
}
