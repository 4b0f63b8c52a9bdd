/*
 * An armor item that, while ticking in a player's inventory on the server, manages effects tied to
 * armor materials. When all four armor slots hold pieces of this item's material, the player gets
 * each effect whose mapped material is worn. Otherwise every mapped effect is removed, whatever
 * its material. The check repeats on every tick of each such item, and an effect is added only
 * while the player lacks it, so an existing effect is never reset. The tooltip adds
 * translation-key lines that change with Shift before the parent's lines.
 */
package net.taldator.adensadditions.item.armor;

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

import org.jetbrains.annotations.Nullable;

public class ModArmorItem extends ArmorItem {

    // Effect granted for wearing a full set of the given armor material
    private static final Map<ArmorMaterial, MobEffectInstance> MATERIAL_TO_EFFECT_MAP =
            new ImmutableMap.Builder<ArmorMaterial, MobEffectInstance>()
                    .put(ModArmorMaterials.COMPOSITE, new MobEffectInstance(ModEffects.NEGATED_FALL.get(),
                            -1, 0, false, false, true))
                    .build();

    /**
     * The material passed here is what the tick compares against all four worn pieces.
     */
    public ModArmorItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slotId, boolean isSelected) {
        // Effects are only changed on the server side.
        if(world.m_5776_()) return;

        if(entity instanceof Player player) {
            if(hasFullSuitOfArmorOn(player) && hasCorrectArmorOn(this.m_40401_(), player)) {
                evaluateArmorEffects(player);
            } else {
                removeArmorEffects(player);
            }
        }

    }

    /**
     * Every effect in the map is removed, not just the one for this item's material.
     */
    private void removeArmorEffects(Player player) {
        for (Map.Entry<ArmorMaterial, MobEffectInstance> entry :
                MATERIAL_TO_EFFECT_MAP.entrySet()) {
            MobEffectInstance mapStatusEffect = entry.getValue();

            if (player.m_21023_(mapStatusEffect.m_19544_())) {
                // The presence check means the remove call only runs when the player actually has
                // the effect.
                player.m_21195_(mapStatusEffect.m_19544_());
            }
        }
    }

    private void evaluateArmorEffects(Player player) {
        for (Map.Entry<ArmorMaterial, MobEffectInstance> entry :
                MATERIAL_TO_EFFECT_MAP.entrySet()) {
            ArmorMaterial mapArmorMaterial = entry.getKey();
            MobEffectInstance mapStatusEffect = entry.getValue();

            // Each mapped material is rechecked against the worn armor, so only effects for the
            // matching full set are granted.
            if (hasCorrectArmorOn(mapArmorMaterial, player)) {
                addStatusEffectForMaterial(player, mapStatusEffect);
            }
        }
    }

    private void addStatusEffectForMaterial(Player player, MobEffectInstance mapStatusEffect) {
        boolean hasPlayerEffect = player.m_21023_(mapStatusEffect.m_19544_());

        if (!hasPlayerEffect) {
            // A copy of the map's template is given to the player, so the shared constant instance
            // is never handed out or changed.
            player.m_7292_(new MobEffectInstance(mapStatusEffect));
        }
    }

    private boolean hasFullSuitOfArmorOn(Player player) {
        // True only when none of the f_35975_ stacks is empty; it does not check materials.
        return player.m_150109_().f_35975_.stream().noneMatch(ItemStack::m_41619_);
    }

    private boolean hasCorrectArmorOn(ArmorMaterial material, Player player) {
        for(ItemStack armorStack : player.m_150109_().f_35975_) {
            // Any slot holding a non-armor item, including an empty stack, returns false before
            // the casts below, so they cannot fail.
            if(!(armorStack.m_41720_() instanceof ArmorItem)) {
                return false;
            }
        }

        // The f_35975_ list is read as boots at 0, leggings at 1, chestplate at 2 and helmet at 3.
        ArmorItem boots = ((ArmorItem)player.m_150109_().f_35975_.get(0).m_41720_());
        ArmorItem leggings = ((ArmorItem)player.m_150109_().f_35975_.get(1).m_41720_());
        ArmorItem chestplate = ((ArmorItem)player.m_150109_().f_35975_.get(2).m_41720_());
        ArmorItem helmet = ((ArmorItem)player.m_150109_().f_35975_.get(3).m_41720_());

        // Materials are compared by reference, so all four pieces must share the exact same
        // material object.
        return boots.m_40401_() == material && leggings.m_40401_() == material &&
                chestplate.m_40401_() == material && helmet.m_40401_() == material;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Determine if Shift is pressed
        String headerKey = Screen.m_96638_()
                ? "tooltip.adensadditions.raptorial.header_shifted"
                : "tooltip.adensadditions.raptorial.header_default";

        // The header key depends on Shift, so pressing it swaps the header instead of adding a
        // second one.
        pTooltipComponents.add(Component.m_237115_(headerKey));

        // Static Raptorial Line
        pTooltipComponents.add(Component.m_237115_("tooltip.adensadditions.raptorial.details_default"));

        // Each section's shifted detail line is appended right after its default line, so the
        // order stays header, detail, extra, next detail, extra.
        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("tooltip.adensadditions.raptorial.details_shifted"));
        }

        //Raptorial 2.0 Line
        pTooltipComponents.add(Component.m_237115_("tooltip.adensadditions.raptorial_2.details_default"));

        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("tooltip.adensadditions.raptorial_2.details_shifted"));
        }

        // The parent's tooltip lines come after all of these.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

}
