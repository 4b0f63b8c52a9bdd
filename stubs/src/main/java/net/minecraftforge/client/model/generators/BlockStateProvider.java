// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes each block's blockstate JSON (which model each state shows, turned by x/y degrees) together
 * with the block and item models it builds.
 */
public abstract class BlockStateProvider implements DataProvider {
    /** Horizontal facings from a model's unturned direction, each a further 90 degrees clockwise. */
    private static final List<String> FROM_EAST = List.of("east", "south", "west", "north");
    private static final List<String> FROM_NORTH = List.of("north", "east", "south", "west");

    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<ResourceLocation, JsonObject> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override protected void registerModels() { }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override protected void registerModels() { }
        };
    }

    protected abstract void registerStatesAndModels();

    /**
     * This returns nothing and writes the block models, item models and blockstates before
     * returning. Minecraft's DataProvider.run instead returns a CompletableFuture that completes
     * when the writes do.
     */
    @Override public void run(CachedOutput cache) {
        blockModels.generatedModels.clear();
        itemModels.generatedModels.clear();
        states.clear();
        registerStatesAndModels();
        blockModels.generateAll(cache);
        itemModels.generateAll(cache);
        states.forEach((id, json) -> cache.write(output.json("assets", id, "blockstates"), json));
    }

    public BlockModelProvider models() { return blockModels; }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    private static ResourceLocation key(Block block) { return ForgeRegistries.BLOCKS.getKey(block); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation key = key(block);
        return new ResourceLocation(key.m_135827_(), "block/" + key.m_135815_());
    }

    public ModelFile cubeAll(Block block) { return models().cubeAll(key(block).toString(), blockTexture(block)); }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        JsonObject variants = new JsonObject();
        variants.add("", model(model, 0, 0, false));
        variants(block, variants);
        itemModels.getBuilder(key(block).toString()).parent(model);
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String name = key(block).toString();
        ModelFile straight = sideBottomTop(name, "block/stairs", texture);
        ModelFile inner = sideBottomTop(name + "_inner", "block/inner_stairs", texture);
        ModelFile outer = sideBottomTop(name + "_outer", "block/outer_stairs", texture);
        JsonObject variants = new JsonObject();
        for (int i = 0; i < 4; i++) {
            for (String half : List.of("bottom", "top")) {
                for (String shape : List.of("inner_left", "inner_right", "outer_left", "outer_right", "straight")) {
                    boolean top = half.equals("top");
                    boolean left = shape.endsWith("left");
                    int y = i * 90 + (shape.equals("straight") ? 0 : top ? (left ? 0 : 90) : (left ? 270 : 0));
                    ModelFile model = shape.startsWith("inner") ? inner : shape.startsWith("outer") ? outer : straight;
                    variants.add("facing=" + FROM_EAST.get(i) + ",half=" + half + ",shape=" + shape, model(model, top ? 180 : 0, y, true));
                }
            }
        }
        variants(block, variants);
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String name = key(block).toString();
        JsonObject variants = new JsonObject();
        variants.add("type=bottom", model(sideBottomTop(name, "block/slab", texture), 0, 0, false));
        variants.add("type=double", model(models().getExistingFile(doubleslab), 0, 0, false));
        variants.add("type=top", model(sideBottomTop(name + "_top", "block/slab_top", texture), 0, 0, false));
        variants(block, variants);
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String name = key(block).toString();
        ModelFile post = models().singleTexture(name + "_post", new ResourceLocation("block/template_wall_post"), "wall", texture);
        ModelFile side = models().singleTexture(name + "_side", new ResourceLocation("block/template_wall_side"), "wall", texture);
        ModelFile tall = models().singleTexture(name + "_side_tall", new ResourceLocation("block/template_wall_side_tall"), "wall", texture);
        JsonArray parts = new JsonArray();
        parts.add(part("up", "true", model(post, 0, 0, false)));
        for (int i = 0; i < 4; i++) {
            parts.add(part(FROM_NORTH.get(i), "low", model(side, 0, i * 90, true)));
            parts.add(part(FROM_NORTH.get(i), "tall", model(tall, 0, i * 90, true)));
        }
        multipart(block, parts);
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        String name = key(block).toString();
        ModelFile post = models().singleTexture(name + "_post", new ResourceLocation("block/fence_post"), "texture", texture);
        ModelFile side = models().singleTexture(name + "_side", new ResourceLocation("block/fence_side"), "texture", texture);
        JsonArray parts = new JsonArray();
        parts.add(part(null, null, model(post, 0, 0, false)));
        for (int i = 0; i < 4; i++) parts.add(part(FROM_NORTH.get(i), "true", model(side, 0, i * 90, true)));
        multipart(block, parts);
    }

    /** Open doors swing a quarter turn towards their hinge side. */
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String name = key(block).toString();
        Map<String, ModelFile> models = new LinkedHashMap<>();
        for (String half : List.of("bottom", "top")) {
            for (String hinge : List.of("left", "right")) {
                for (String open : List.of("", "_open")) {
                    String suffix = "_" + half + "_" + hinge + open;
                    models.put(suffix, models().withExistingParent(name + suffix, new ResourceLocation("block/door" + suffix))
                            .texture("bottom", bottom).texture("top", top).renderType(renderType));
                }
            }
        }
        JsonObject variants = new JsonObject();
        for (int i = 0; i < 4; i++) {
            for (String half : List.of("lower", "upper")) {
                for (String hinge : List.of("left", "right")) {
                    for (boolean open : List.of(false, true)) {
                        String suffix = "_" + (half.equals("lower") ? "bottom" : "top") + "_" + hinge + (open ? "_open" : "");
                        int y = i * 90 + (open ? (hinge.equals("left") ? 90 : 270) : 0);
                        variants.add("facing=" + FROM_EAST.get(i) + ",half=" + half + ",hinge=" + hinge + ",open=" + open,
                                model(models.get(suffix), 0, y, false));
                    }
                }
            }
        }
        variants(block, variants);
    }

    /** An orientable trapdoor turns with its facing even when closed; a plain one only when open. */
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String name = key(block).toString();
        String template = orientable ? "block/template_orientable_trapdoor_" : "block/template_trapdoor_";
        Map<String, ModelFile> models = new LinkedHashMap<>();
        for (String part : List.of("bottom", "top", "open")) {
            models.put(part, models().singleTexture(name + "_" + part, new ResourceLocation(template + part), "texture", texture).renderType(renderType));
        }
        JsonObject variants = new JsonObject();
        for (int i = 0; i < 4; i++) {
            for (String half : List.of("bottom", "top")) {
                for (boolean open : List.of(false, true)) {
                    boolean flip = orientable && open && half.equals("top");
                    int y = orientable || open ? i * 90 + (flip ? 180 : 0) : 0;
                    variants.add("facing=" + FROM_NORTH.get(i) + ",half=" + half + ",open=" + open,
                            model(models.get(open ? "open" : half), flip ? 180 : 0, y, false));
                }
            }
        }
        variants(block, variants);
    }

    private ModelFile sideBottomTop(String name, String parent, ResourceLocation texture) {
        return models().withExistingParent(name, new ResourceLocation(parent)).texture("bottom", texture).texture("top", texture).texture("side", texture);
    }

    private static JsonObject model(ModelFile model, int x, int y, boolean uvlock) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (x != 0) json.addProperty("x", x);
        if (y % 360 != 0) json.addProperty("y", y % 360);
        if (uvlock && (x != 0 || y % 360 != 0)) json.addProperty("uvlock", true);
        return json;
    }

    private static JsonObject part(String property, String value, JsonObject apply) {
        JsonObject json = new JsonObject();
        if (property != null) {
            JsonObject when = new JsonObject();
            when.addProperty(property, value);
            json.add("when", when);
        }
        json.add("apply", apply);
        return json;
    }

    private void variants(Block block, JsonObject variants) {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        states.put(key(block), json);
    }

    private void multipart(Block block, JsonArray parts) {
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        states.put(key(block), json);
    }
}
