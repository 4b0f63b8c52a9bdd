/*
 * Armour piece that, on the server, gives a player the Negated Fall effect while every armour slot
 * holds Composite armour, and takes it back when the set is broken. Each piece's inventory tick
 * acts only if that exact stack sits in an armour slot. It then checks for a full set of the
 * piece's own material: a match walks the material-to-effect map and adds any missing effect, and
 * any other outcome removes mapped effects whose active instance is ambient. The tooltip shows a
 * header and detail lines that expand while shift is held.
 */
package net.taldator.adensadditions.item.custom;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.item.ModArmorMaterials;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompositeArmorItem extends ArmorItem {

    /**
     * Template effect for a full set: duration -1, amplifier 0, ambient, no particles, icon shown.
     * It is copied before being applied, so the shared instance is never given to a player.
     */
    private static final Map<ArmorMaterial, MobEffectInstance> MATERIAL_TO_EFFECT_MAP = new ImmutableMap.Builder<ArmorMaterial, MobEffectInstance>()
            .put(ModArmorMaterials.COMPOSITE, new MobEffectInstance(ModEffects.NEGATED_FALL.get(), -1, 0, true, false, true)).build();

    public CompositeArmorItem(ArmorMaterial pMaterial, Type pType, Properties pProperties)
    {
        super(pMaterial, pType, pProperties);
    }
    @Override
    public void m_6883_(@NotNull ItemStack stack, Level world, @NotNull Entity entity, int slotId, boolean isSelected)
    {
        if (!world.m_5776_() && entity instanceof Player player)
        {
            // The reference comparison means a matching stack carried elsewhere in the inventory
            // does nothing.
            if (isEquipped(stack, player))
            {
                // Every equipped piece runs this each tick, but adding is skipped once the effect
                // is already present.
                if (hasFullSuitOfArmorOn(player) && hasCorrectArmorOn(m_40401_(), player))
                {
                    evaluateArmorEffects(player);
                }
                else
                {
                    removeArmorEffects(player);
                }
            }
        }
    }

    private void removeArmorEffects(Player player)
    {
        for (Map.Entry<ArmorMaterial, MobEffectInstance> entry : MATERIAL_TO_EFFECT_MAP.entrySet())
        {
            MobEffectInstance activeEffect = player.m_21124_(entry.getValue().m_19544_());

            // Only ambient instances are removed, matching the template, so the same effect type
            // from a non-ambient source is left in place.
            if (activeEffect != null && activeEffect.m_19571_())
            {
                player.m_21195_(entry.getValue().m_19544_());
            }
        }
    }

    private void evaluateArmorEffects(Player player)
    {
        for (Map.Entry<ArmorMaterial, MobEffectInstance> entry : MATERIAL_TO_EFFECT_MAP.entrySet())
        {
            ArmorMaterial mapArmorMaterial = entry.getKey();
            MobEffectInstance mapStatusEffect = entry.getValue();

            if (hasCorrectArmorOn(mapArmorMaterial, player))
            {
                addStatusEffectForMaterial(player, mapStatusEffect);
            }
        }
    }

    private void addStatusEffectForMaterial(Player player, MobEffectInstance mapStatusEffect)
    {
        boolean hasPlayerEffect = player.m_21023_(mapStatusEffect.m_19544_());

        if (!hasPlayerEffect)
        {
            player.m_7292_(new MobEffectInstance(mapStatusEffect));
        }
    }

    private boolean hasFullSuitOfArmorOn(Player player)
    {
        // True when no armour slot holds an empty stack.
        return player.m_150109_().f_35975_.stream().noneMatch(ItemStack::m_41619_);
    }

    private boolean hasCorrectArmorOn(ArmorMaterial material, Player player)
    {
        for (ItemStack armorStack : player.m_150109_().f_35975_)
        {
            // An empty slot also fails, because its item is not an ArmorItem.
            if (!(armorStack.m_41720_() instanceof ArmorItem armorItem) || armorItem.m_40401_() != material)
            {
                return false;
            }
        }
        return true;
    }
    private boolean isEquipped(ItemStack stack, Player player)
    {
        for (ItemStack armorStack : player.m_150109_().f_35975_)
        {
            if (armorStack == stack)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level lvl, List<Component> tooltip, @NotNull TooltipFlag flag)
    {
        String headerKey;

        if (Screen.m_96638_())
        {
            headerKey = "tooltip.adensadditions.raptorial.header_shifted";
        }
        else
        {
            headerKey = "tooltip.adensadditions.raptorial.header_default";
        }
        tooltip.add(Component.m_237115_(headerKey));

        tooltip.add(Component.m_237115_("tooltip.adensadditions.raptorial.details_default"));

        if (Screen.m_96638_())
        {
            tooltip.add(Component.m_237115_("tooltip.adensadditions.raptorial.details_shifted"));
        }

        tooltip.add(Component.m_237115_("tooltip.adensadditions.raptorial_2.details_default"));

        if (Screen.m_96638_())
        {
            tooltip.add(Component.m_237115_("tooltip.adensadditions.raptorial_2.details_shifted"));
        }
        super.m_7373_(stack, lvl, tooltip, flag);
    }
}
