// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import org.joml.Matrix4f;

/** A baked part: its pose (offset in pixels, rotation in radians, scale), cubes and named children. */
public final class ModelPart {
    /** One drawing of this part: the pose matrix it was drawn with and the arguments given. */
    public record Render(Matrix4f pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) { }

    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1;
    public boolean f_104207_ = true;
    public final List<CubeListBuilder.Cube> cubes;
    public final List<Render> renders = new ArrayList<>();
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean m_233562_(String name) { return children.containsKey(name); }

    /** This part and all its descendants. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_171322_(PartPose pose) {
        f_104200_ = pose.x(); f_104201_ = pose.y(); f_104202_ = pose.z();
        f_104203_ = pose.xRot(); f_104204_ = pose.yRot(); f_104205_ = pose.zRot();
        f_233553_ = f_233554_ = f_233555_ = 1;
    }

    public void m_233560_(PartPose pose) { initialPose = pose; }

    /** Back to the pose it was baked with. */
    public void m_233569_() { m_171322_(initialPose); }

    /** Moves the pose stack into this part's space: offset (1/16 per pixel), rotation z, y, x, then scale. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
        poseStack.poses.peek().rotateZYX(f_104205_, f_104204_, f_104203_);
        poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        m_104306_(poseStack, buffer, light, overlay, 1, 1, 1, 1);
    }

    /** Records the drawing of this part and its children, each in its own space; a hidden part draws nothing. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        renders.add(new Render(new Matrix4f(poseStack.poses.peek()), buffer, light, overlay, red, green, blue, alpha));
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}
