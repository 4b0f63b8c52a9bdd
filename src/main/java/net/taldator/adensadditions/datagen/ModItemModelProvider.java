/*
 * Generates item model JSON for this mod's resource output during data generation. registerModels
 * drives everything by calling small helpers that each describe one model, most inheriting either
 * item/generated with a layer0 texture or an existing block or vanilla inventory model. Armor gets
 * extra work: for each entry of the shared trimMaterials map, a trim model layering a trim texture
 * over the armor texture is built, and an override keyed on the trim_type predicate is appended to
 * the armor's base model. Because getBuilder returns the existing builder for a path already used,
 * these repeated passes accumulate on one base model instead of replacing it.
 */
package net.taldator.adensadditions.datagen;

import java.util.LinkedHashMap;
import java.util.Objects;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
    /**
     * Trim material keys mapped to the trim_type predicate value their override matches, from 0.1
     * to 1.0 in steps of 0.1. A LinkedHashMap keeps insertion order, so each armor model's
     * overrides are written in ascending value order.
     */
    private static final LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();
    static {
        trimMaterials.put(TrimMaterials.f_265905_, 0.1F);
        trimMaterials.put(TrimMaterials.f_266000_, 0.2F);
        trimMaterials.put(TrimMaterials.f_265896_, 0.3F);
        trimMaterials.put(TrimMaterials.f_265870_, 0.4F);
        trimMaterials.put(TrimMaterials.f_265969_, 0.5F);
        trimMaterials.put(TrimMaterials.f_265937_, 0.6F);
        trimMaterials.put(TrimMaterials.f_266071_, 0.7F);
        trimMaterials.put(TrimMaterials.f_266027_, 0.8F);
        trimMaterials.put(TrimMaterials.f_265981_, 0.9F);
        trimMaterials.put(TrimMaterials.f_265872_, 1.0F);
    }

    /**
     * Passes "adensadditions" as the mod id, which is the namespace modLoc resolves to and the one
     * getBuilder uses for model names given without a namespace.
     */
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "adensadditions", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        simpleBlockItem();
        simpleItem(ModItems.PERIDOT);
        simpleItem(ModItems.TATTERED_STEW);
        simpleItem(ModItems.TATTERED_PLATES);
        saplingItem();

        evenSimplerBlockItem(ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS);
        evenSimplerBlockItem(ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS);
        evenSimplerBlockItem(ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB);
        evenSimplerBlockItem(ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB);
        trapdoorItem(ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR);

        basicItem(ModItems.PERIDOT.get());
        basicItem(ModItems.PERIDOT_COMPOSITE_CLUMP.get());
        basicItem(ModItems.PERITHYST_SHARD.get());
        basicItem(ModItems.PERIDOT_COMPOSITE.get());

        fenceItem(ModBlocks.PERIDOT_COMPOSITE_FENCE, ModBlocks.PERIDOT_COMPOSITE_BLOCK);
        wallItem(ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL, ModBlocks.PERIDOT_COMPOSITE_BRICKS);
        wallItem(ModBlocks.PERIDOT_COMPOSITE_TILE_WALL, ModBlocks.PERIDOT_COMPOSITE_TILES);
        wallItem(ModBlocks.TATTERED_PLATE_BRICK_WALL, ModBlocks.TATTERED_PLATE_BRICKS);

        evenSimplerBlockItem(ModBlocks.TATTERED_PLATE_BRICK_STAIRS);
        evenSimplerBlockItem(ModBlocks.TATTERED_PLATE_BRICK_SLAB);

        // The spawn egg model only inherits the vanilla template_spawn_egg model; no texture is
        // set here.
        withExistingParent(ModItems.ABERRATION_SPAWN_EGG.getId().m_135815_(),
                mcLoc("item/template_spawn_egg"));

        // The four composite pieces go through the RegistryObject overload, which always textures
        // the untrimmed model from this mod's item folder.
        trimmedArmorItem(ModItems.COMPOSITE_HELMET);
        trimmedArmorItem(ModItems.COMPOSITE_CHESTPLATE);
        trimmedArmorItem(ModItems.COMPOSITE_LEGGINGS);
        trimmedArmorItem(ModItems.COMPOSITE_BOOTS);
        // Every registered ArmorItem contained in the item tag ItemTags.f_265942_ then goes
        // through the Item overload, which the method reference picks because the stream holds
        // Item values; requireNonNull throws if the item registry exposes no tag manager.
        ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item instanceof ArmorItem)
                .filter(item -> Objects.requireNonNull(ForgeRegistries.ITEMS.tags())
                        .getTag(ItemTags.f_265942_)
                        .contains(item))
                .forEach(this::trimmedArmorItem);
    }

    /**
     * Builds trim models for an armor item known only by its Item, so vanilla items can be handled
     * too; anything not an ArmorItem is ignored. The registry key picks the texture namespace: a
     * key in the minecraft namespace uses the vanilla item texture, any other uses this mod's
     * namespace.
     */
    private void trimmedArmorItem(Item item) {
        if (item instanceof ArmorItem armorItem) {
            ResourceLocation itemLoc = ForgeRegistries.ITEMS.getKey(armorItem);
            // The slot chooses the trim texture family; a value outside the four cases gives an
            // empty string, yielding a path that starts "trims/items/_trim_".
            String armorType = switch (armorItem.m_40402_()) {
                case HEAD -> "helmet";
                case CHEST -> "chestplate";
                case LEGS -> "leggings";
                case FEET -> "boots";
                default -> "";
            };
            trimMaterials.forEach((trimKey, value) -> {
                String trimName = trimKey.m_135782_().m_135815_();
                // With id path P and trim name T, the trim model is "item/P_T_trim"; itemLoc is
                // null only for an unregistered item, and then requireNonNull throws here.
                String trimModelPath = "item/" + Objects.requireNonNull(itemLoc).m_135815_() + "_" + trimName + "_trim";

                // The one-argument constructor with no colon puts the trim texture in the
                // minecraft namespace, so slot FEET gives minecraft:trims/items/boots_trim_T.
                ResourceLocation trimResLoc = new ResourceLocation("trims/items/" + armorType + "_trim_" + trimName);

                // Marks the trim texture as generated so the existence check in the builder's
                // texture call accepts it; without this, setting layer1 below fails when no such
                // texture file is known.
                existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                getBuilder(trimModelPath)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", itemLoc.m_135827_().equals("minecraft") ? mcLoc("item/" + itemLoc.m_135815_())
                                : modLoc("item/" + itemLoc.m_135815_()))
                        .texture("layer1", trimResLoc);

                // Each material's pass gets the same base builder back, so parent and layer0 are
                // set again identically while one more override is appended, ending with one
                // override per map entry, each pointing at a trim model under this mod's
                // namespace.
                getBuilder(itemLoc.m_135815_())
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", itemLoc.m_135827_().equals("minecraft") ? mcLoc("item/" + itemLoc.m_135815_())
                                : modLoc("item/" + itemLoc.m_135815_()))
                        .override()
                        .predicate(mcLoc("trim_type"), value)
                        .model(new ModelFile.UncheckedModelFile(modLoc(trimModelPath))).end();
            });
        }
    }

    /**
     * Flat item model with parent minecraft:item/generated and layer0 at adensadditions:item/<id
     * path>; withExistingParent throws if the ExistingFileHelper does not know the parent.
     */
    private void simpleItem(RegistryObject<Item> item) {
        withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("adensadditions", "item/" + item.getId().m_135815_()));
    }

    /**
     * The item model inherits the block model of the same path unchanged, so that block model must
     * already exist or be generated, or withExistingParent throws. The explicit namespace prefix
     * gives the same model name getBuilder would produce with the mod id.
     */
    public void evenSimplerBlockItem(RegistryObject<Block> block) {
        this.withExistingParent(
                "adensadditions:" + Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get()))
                        .m_135815_(),
                modLoc("block/" +
                        Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get())).m_135815_()));
    }

    /**
     * The sapling item takes its flat layer0 from the block texture folder rather than an item
     * texture.
     */
    private void saplingItem() {
        withExistingParent(ModBlocks.ANCIENT_PERENNIAL.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0",
                        new ResourceLocation("adensadditions", "block/" + ModBlocks.ANCIENT_PERENNIAL.getId().m_135815_()));
    }

    /**
     * A trapdoor item shows the block's bottom model, so block path P inherits
     * adensadditions:block/P_bottom.
     */
    public void trapdoorItem(RegistryObject<Block> block) {
        withExistingParent(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get())).m_135815_(),
                modLoc("block/" +
                        Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get())).m_135815_() + "_bottom"));
    }

    /**
     * Inherits vanilla fence_inventory and fills its "texture" variable with the base block's
     * texture at adensadditions:block/<base path>, so the fence needs no texture of its own;
     * requireNonNull throws if either block is unregistered.
     */
    public void fenceItem(RegistryObject<Block> block, RegistryObject<Block> baseBlock) {
        withExistingParent(
                Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get())).m_135815_(),
                mcLoc("block/fence_inventory"))
                .texture("texture", new ResourceLocation("adensadditions", "block/" +
                        Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(baseBlock.get())).m_135815_()));
    }

    /**
     * Same pattern as fenceItem, using vanilla wall_inventory, whose texture variable is "wall".
     */
    public void wallItem(RegistryObject<Block> block, RegistryObject<Block> baseBlock) {
        withExistingParent(
                Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block.get())).m_135815_(),
                mcLoc("block/wall_inventory"))
                .texture("wall", new ResourceLocation("adensadditions", "block/" +
                        Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(baseBlock.get())).m_135815_()));
    }

    /**
     * The door gets a flat item sprite from the item texture folder instead of inheriting its
     * block model.
     */
    private void simpleBlockItem() {
        withExistingParent(ModBlocks.PERIDOT_COMPOSITE_DOOR.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0",
                        new ResourceLocation("adensadditions",
                                "item/" + ModBlocks.PERIDOT_COMPOSITE_DOOR.getId().m_135815_()));
    }

    private void trimmedArmorItem(RegistryObject<Item> itemRegistryObject) {
        final String MOD_ID = "adensadditions";

        if (itemRegistryObject.get() instanceof ArmorItem armorItem) {
            // Per material, the trim model is built under its own name and one override is
            // appended to the shared base builder, as in the Item overload; the slot name is
            // recomputed on each pass but never changes.
            trimMaterials.forEach((trimMaterial, value) -> {
                float trimValue = value;

                String armorType = switch (armorItem.m_40402_()) {
                    case HEAD -> "helmet";
                    case CHEST -> "chestplate";
                    case LEGS -> "leggings";
                    case FEET -> "boots";
                    default -> "";
                };

                String armorItemPath = "item/" + armorItem;
                String trimPath = "trims/items/" + armorType + "_trim_"
                        + trimMaterial.m_135782_().m_135815_();
                String currentTrimName = armorItemPath + "_" + trimMaterial.m_135782_().m_135815_() + "_trim";

                ResourceLocation armorItemResLoc = new ResourceLocation(MOD_ID, armorItemPath);
                ResourceLocation trimResLoc = new ResourceLocation(trimPath);
                ResourceLocation trimNameResLoc = new ResourceLocation(MOD_ID, currentTrimName);

                existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                // The trim model of the item: the armor texture as layer0, the trim texture as layer1.
                getBuilder(currentTrimName)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", armorItemResLoc)
                        .texture("layer1", trimResLoc);

                // This JSON represents the item in its base state, without any trim.
                withExistingParent(itemRegistryObject.getId().m_135815_(), mcLoc("item/generated"))
                        .override()
                        // The override switches to the trim model when the item's "trim_type"
                        // value matches this material's predicate value.
                        .model(new ModelFile.UncheckedModelFile(trimNameResLoc))
                        .predicate(mcLoc("trim_type"), trimValue)
                        .end()
                        // The texture of this item that will display when it has no trim.
                        .texture("layer0",
                                new ResourceLocation(MOD_ID, "item/" + itemRegistryObject.getId().m_135815_()));
            });
        }
    }
}
