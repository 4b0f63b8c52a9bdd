// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** A piece of armor of a material, worn in its type's slot: it lasts and defends as the material gives for its type. */
public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
        if (maxDamage == 0) maxDamage = material.m_266425_(type);
    }

    public ArmorMaterial m_40401_() { return material; }

    public EquipmentSlot m_40402_() { return type.slot; }

    /** Worn in its slot it adds the material's defense for its type to the armor attribute. */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != type.slot) return super.m_7167_(slot);
        return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(type.modifierId,
                "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION));
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) { return material.m_6230_().test(repairCandidate); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        final EquipmentSlot slot;
        /** The id of the armor modifier a piece of this type adds. */
        final UUID modifierId = UUID.nameUUIDFromBytes(("armor " + name()).getBytes());

        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
