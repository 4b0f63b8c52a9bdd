// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
