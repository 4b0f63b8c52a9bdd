/*
 * Defines the Aberration's part tree and its pose each frame for client rendering. createBodyLayer
 * builds the mesh into a layer with a 128 by 128 texture space. The constructor receives the baked
 * root and looks up seventeen named parts, body first and each child from its parent, so every
 * name must match the tree. Each frame m_6973_ resets all parts, clamps and applies head yaw and
 * pitch, then layers walk keyframes and the idle, attack and worship animation states read from
 * the entity. m_7695_ draws from body, which m_142109_ also reports as the root.
 */
package net.taldator.adensadditions.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.taldator.adensadditions.entity.animations.ModAnimationsDefinitions;
import net.taldator.adensadditions.entity.custom.AberrationEntity;

import org.jetbrains.annotations.NotNull;

public class AberrationModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart body;
    private final ModelPart leg_left;
    private final ModelPart bone;
    private final ModelPart leg_right;
    private final ModelPart bone2;
    private final ModelPart spine;
    private final ModelPart upper;
    private final ModelPart head;
    private final ModelPart lower;
    private final ModelPart arm_right;
    private final ModelPart bone9;
    private final ModelPart bone10;
    private final ModelPart bone8;
    private final ModelPart arm_left;
    private final ModelPart bone11;
    private final ModelPart bone12;
    private final ModelPart bone13;

    /**
     * The root passed in must contain a body child, and lookups follow the nesting used in
     * createBodyLayer: head, for example, is reached through body, spine, upper and then head.
     * Moving a part in the layer therefore means moving its lookup here too. Parts named cube_r1
     * to cube_r11 are never fetched, so they only follow their parents' transforms and cannot be
     * posed directly.
     */
    public AberrationModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.leg_left = body.m_171324_("leg_left");
        this.bone = leg_left.m_171324_("bone");
        this.leg_right = body.m_171324_("leg_right");
        this.bone2 = leg_right.m_171324_("bone2");
        this.spine = body.m_171324_("spine");
        this.upper = spine.m_171324_("upper");
        this.head = upper.m_171324_("head");
        this.lower = head.m_171324_("lower");
        this.arm_right = spine.m_171324_("arm_right");
        this.bone9 = arm_right.m_171324_("bone9");
        this.bone10 = arm_right.m_171324_("bone10");
        this.bone8 = arm_right.m_171324_("bone8");
        this.arm_left = spine.m_171324_("arm_left");
        this.bone11 = arm_left.m_171324_("bone11");
        this.bone12 = arm_left.m_171324_("bone12");
        this.bone13 = arm_left.m_171324_("bone13");
    }

    /**
     * Each part is a texture offset plus a box, given as origin then width, height and depth in
     * model units, attached at a pose relative to its parent. Every deformation is zero. For
     * example, body sits at y -6, leg_left hangs at (-3, 6, 0) from body, and its lower segment
     * bone sits a further 13.5 down, just inside the 14-unit leg box above it.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 46).m_171488_(-4.0F, -4.0F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 18).m_171488_(-5.0F, -1.0F, -3.0F, 10.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -6.0F, 0.0F));

        PartDefinition leg_left = body.m_171599_("leg_left", CubeListBuilder.m_171558_()
                .m_171514_(40, 59).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 14.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.0F, 6.0F, 0.0F));

        leg_left.m_171599_("bone", CubeListBuilder.m_171558_()
                .m_171514_(42, 44).m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 13.5F, 0.0F));

        PartDefinition leg_right = body.m_171599_("leg_right", CubeListBuilder.m_171558_()
                .m_171514_(58, 44).m_171488_(-1.0F, 0.5F, -1.0F, 2.0F, 14.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(3.0F, 5.5F, 0.0F));

        leg_right.m_171599_("bone2", CubeListBuilder.m_171558_()
                .m_171514_(44, 0).m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 14.0F, 0.0F));

        PartDefinition spine = body.m_171599_("spine", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-7.0F, -11.0F, -4.0F, 14.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -3.0F, 0.0F));

        // upper holds no cubes and acts only as a pivot at y -11, the top of spine's 10-tall box,
        // which runs from -11 to -1. cube_r1 is tilted 0.3491 rad (about 20 degrees) about X. head
        // is also a child of upper, so any head turn comes on top of upper's pose.
        PartDefinition upper = spine.m_171599_("upper", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, -11.0F, 0.0F));

        upper.m_171599_("cube_r1", CubeListBuilder.m_171558_()
                .m_171514_(58, 15).m_171488_(-2.0F, -8.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 3.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

        PartDefinition head = upper.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(42, 34).m_171488_(-3.5F, -9.0F, -7.0F, 7.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 31).m_171488_(-3.5F, -9.0F, -3.0F, 7.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -4.0F, -2.0F));

        // lower is another empty pivot, under head. Its two slabs, cube_r2 and cube_r3, share the
        // same 0.3054 rad (about 17.5 degrees) tilt, so posing lower moves both together.
        PartDefinition lower = head.m_171599_("lower", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, -2.0F, -2.0F));

        lower.m_171599_("cube_r2", CubeListBuilder.m_171558_()
                .m_171514_(58, 25).m_171488_(-3.0F, -1.0F, -5.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, -1.0F, 0.5F, 0.3054F, 0.0F, 0.0F));

        lower.m_171599_("cube_r3", CubeListBuilder.m_171558_()
                .m_171514_(0, 53).m_171488_(-3.5F, -1.0F, -5.5F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.5F, 0.0F, 0.5F, 0.3054F, 0.0F, 0.0F));

        // arm_right's pose is relative to spine, and its own box starts 15.5496 below the pivot.
        // The 18-long cube_r4 starts at -1.464 and is tilted -0.1309 rad (about -7.5 degrees)
        // about Z, so it spans from above the pivot down into that box. arm_left mirrors these
        // numbers in X with the opposite tilt.
        PartDefinition arm_right = spine.m_171599_("arm_right",
                CubeListBuilder.m_171558_().m_171514_(26, 31).m_171488_(0.5701F, 15.5496F, -2.0F, 4.0F, 12.0F, 4.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171419_(6.8356F, -8.536F, 0.0F));

        arm_right.m_171599_("cube_r4", CubeListBuilder.m_171558_()
                .m_171514_(24, 47).m_171488_(0.0F, 0.0F, 0.0F, 2.0F, 18.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.8356F, -1.464F, -1.0F, 0.0F, 0.0F, -0.1309F));

        // bone9, bone10 and bone8 each carry a flat 1 by 4 quad of zero depth, plus a child quad
        // tilted -0.4363 rad (about -25 degrees) about Z. bone10 is also turned 3.1416 rad, half a
        // turn, about Y, so it faces the other way from its siblings. bone11 to bone13 on arm_left
        // mirror this, with bone13 turned -3.1416.
        PartDefinition bone9 = arm_right.m_171599_("bone9", CubeListBuilder.m_171558_()
                .m_171514_(32, 26).m_171488_(0.8979F, 3.792F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(4.3664F, 24.374F, -1.0F));

        bone9.m_171599_("cube_r5", CubeListBuilder.m_171558_()
                .m_171514_(36, 26).m_171488_(0.2395F, -3.8262F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7037F, 4.1756F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition bone10 = arm_right.m_171599_("bone10", CubeListBuilder.m_171558_()
                .m_171514_(34, 18).m_171488_(0.8979F, 2.792F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.3664F, 25.374F, 0.0F, 0.0F, 3.1416F, 0.0F));

        bone10.m_171599_("cube_r6", CubeListBuilder.m_171558_()
                .m_171514_(38, 22).m_171488_(0.2395F, -3.8262F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7037F, 3.1756F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition bone8 = arm_right.m_171599_("bone8", CubeListBuilder.m_171558_()
                .m_171514_(32, 22).m_171488_(0.8979F, 3.792F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(4.3664F, 25.374F, 1.0F));

        bone8.m_171599_("cube_r7", CubeListBuilder.m_171558_()
                .m_171514_(32, 18).m_171488_(0.2395F, -3.8262F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.7037F, 4.1756F, 0.0F, 0.0F, 0.0F, -0.4363F));

        PartDefinition arm_left = spine.m_171599_("arm_left",
                CubeListBuilder.m_171558_().m_171514_(42, 18).m_171488_(-3.5701F, 15.5496F, -2.0F, 4.0F, 12.0F, 4.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171419_(-7.8356F, -8.536F, 0.0F));

        arm_left.m_171599_("cube_r8", CubeListBuilder.m_171558_()
                .m_171514_(32, 47).m_171488_(-2.0F, 0.0F, 0.0F, 2.0F, 18.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.8356F, -1.464F, -1.0F, 0.0F, 0.0F, 0.1309F));

        PartDefinition bone11 = arm_left.m_171599_("bone11", CubeListBuilder.m_171558_()
                .m_171514_(34, 26).m_171488_(-1.8979F, 3.792F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.3664F, 25.374F, 1.0F));

        bone11.m_171599_("cube_r9", CubeListBuilder.m_171558_()
                .m_171514_(34, 22).m_171488_(-1.2395F, -3.8262F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7037F, 4.1756F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition bone12 = arm_left.m_171599_("bone12", CubeListBuilder.m_171558_()
                .m_171514_(36, 18).m_171488_(-1.8979F, 3.792F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-3.3664F, 24.374F, -1.0F));

        bone12.m_171599_("cube_r10", CubeListBuilder.m_171558_()
                .m_171514_(38, 18).m_171488_(-1.2395F, -3.8262F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7037F, 4.1756F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition bone13 = arm_left.m_171599_("bone13", CubeListBuilder.m_171558_()
                .m_171514_(36, 22).m_171488_(-1.8979F, 2.792F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.3664F, 25.374F, 0.0F, 0.0F, -3.1416F, 0.0F));

        bone13.m_171599_("cube_r11", CubeListBuilder.m_171558_()
                .m_171514_(38, 26).m_171488_(-1.2395F, -3.8262F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.7037F, 3.1756F, 0.0F, 0.0F, 0.0F, 0.4363F));

        // The texture offsets above are read against this 128 by 128 texture size.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * entity must be an AberrationEntity, because the three animation states are read through
     * casts and any other type throws ClassCastException. Every part is reset first because the
     * head rotation and the animations below write onto part poses, and without the reset the
     * previous frame's values would carry over. Walk is driven by limb swing and limb swing amount
     * rather than by a state. The idle, attack and worship states follow in that order, each at
     * speed 1.
     */
    @Override
    public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
        this.m_267799_(ModAnimationsDefinitions.walk, limbSwing, limbSwingAmount, 2f, 2.5f);
        this.m_233385_(((AberrationEntity) entity).idleAnimationState, ModAnimationsDefinitions.idle, ageInTicks, 1f);
        this.m_233385_(((AberrationEntity) entity).attackAnimationState, ModAnimationsDefinitions.attack, ageInTicks, 1f);
        this.m_233385_(((AberrationEntity) entity).worshipAnimationState, ModAnimationsDefinitions.worship, ageInTicks, 1f);
    }

    /**
     * Clamps yaw to -30..30 degrees and pitch to -25..45 degrees, then converts both to radians on
     * head only. For example, a yaw of 50 clamps to 30 and becomes about 0.5236.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
        this.head.f_104204_ = pNetHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = pHeadPitch * ((float) Math.PI / 180F);
    }

    /**
     * Draws the whole tree from body, and the light, overlay and colour arguments reach every
     * descendant unchanged.
     */
    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returning body makes it the root that m_6973_ walks when it resets every part.
     */
    @Override
    public @NotNull ModelPart m_142109_() {
        return body;
    }
}
