/*
 * Builds four fixed keyframe animation definitions (walk, idle, attack and worship) as static
 * constants for model parts named by strings. Each follows the same chain.
 * AnimationDefinition.Builder.m_232275_ receives a float that equals the last keyframe time of
 * every channel in that definition, and m_232274_ follows it. Each m_232279_ call adds one
 * AnimationChannel for one part name, and m_232282_ ends the chain to give the value stored in the
 * field. A channel pairs a Targets constant with an ordered list of Keyframes, each carrying a
 * time, a three-component value and an Interpolations constant.
 */
package net.taldator.adensadditions.entity.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * The class holds only static final fields and no methods, so the four definitions are created
 * once, when the class is first initialized, and every reader gets the same objects. Two pairings
 * hold throughout. Channels on Targets.f_232251_ build their values with
 * KeyframeAnimations.m_253186_. The two channels on Targets.f_232250_ (the second body channel of
 * walk and the spine channel of idle) use m_253126_. Every channel starts at time 0.0 and ends on
 * the value it started with; for example, walk's bone2 begins and ends at 50 on its first
 * component.
 */
public class ModAnimationsDefinitions {

    /**
     * leg_left and leg_right carry negated first components at every keyframe: 30 against -30 at
     * time 0, and -30 against 30 at 1.0. The arms mirror each other the same way with 25.
     * arm_right shares the sign of leg_left, while upper, at -5 then 5, runs opposite to it. body
     * has two channels: the f_232251_ one takes its second component from 5 to -5 and back once,
     * and the f_232250_ one peaks at 1 at 0.5 and 1.5, twice per cycle. bone reaches 50 at 1.0 and
     * is back at 0 by 1.4167. bone2 falls from 50 to 0 by 0.4583 and rises again only from 1.0 to
     * 2.0.
     */
    public static final AnimationDefinition walk =
            AnimationDefinition.Builder.m_232275_(2.0f).m_232274_()
                    .m_232279_("body",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 5.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(0.0f, -5.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 5.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("body",
                            new AnimationChannel(AnimationChannel.Targets.f_232250_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.5f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("leg_left",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("leg_right",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("arm_right",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(-25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("arm_left",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("upper",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-5.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(5.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-5.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(50.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.4167f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone2",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(50.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.4583f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(50.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("spine",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -2.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 2.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -2.5f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232282_();

    /**
     * Six bones, bone8 to bone13, each move only their third component from 0 to a single peak of
     * 20 and back. Their peak times are staggered so no two coincide: bone11 at 0.5417, bone9 at
     * 0.875, bone10 at 0.9583, bone12 at 1.125, bone8 at 1.4167 and bone13 at 1.4583. Bones 8, 9
     * and 13 go to -20, the others to +20. arm_right and upper step their first and third
     * components around the four corners of a square, of size 1.5 and 5 respectively, at 0.5
     * intervals. arm_left is the exact negation of arm_right at every keyframe, for example (-1.5,
     * 0, 1.5) against (1.5, 0, -1.5) at time 0.
     */
    public static final AnimationDefinition idle =
            AnimationDefinition.Builder.m_232275_(2.0f).m_232274_()
                    .m_232279_("bone8",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.4167f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -20.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone9",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -20.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone10",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.9583f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 20.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone11",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5417f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 20.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone12",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.125f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 20.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("bone13",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.4583f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -20.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("arm_right",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(1.5f, 0.0f, -1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(-1.5f, 0.0f, -1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(-1.5f, 0.0f, 1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.5f, KeyframeAnimations.m_253186_(1.5f, 0.0f, 1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(1.5f, 0.0f, -1.5f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("arm_left",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-1.5f, 0.0f, 1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(1.5f, 0.0f, 1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(1.5f, 0.0f, -1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.5f, KeyframeAnimations.m_253186_(-1.5f, 0.0f, -1.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-1.5f, 0.0f, 1.5f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("upper",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-5.0f, 0.0f, 5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(5.0f, 0.0f, 5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(5.0f, 0.0f, -5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.5f, KeyframeAnimations.m_253186_(-5.0f, 0.0f, -5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-5.0f, 0.0f, 5.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("lower",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -0.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(7.5f, 0.0f, 0.5f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -0.5f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("spine",
                            new AnimationChannel(AnimationChannel.Targets.f_232250_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253126_(0.0f, -0.25f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232282_();

    /**
     * This is the only definition with a length of 1.0, so its keyframes sit a quarter apart. Both
     * arms hold their first component at -60 throughout and move the other two around the corners
     * of a plus-or-minus 5 square. arm_right visits (-5, 5), (5, 5), (5, -5), (-5, -5), and
     * arm_left visits the same corners in reverse order: (-5, 5), (-5, -5), (5, -5), (5, 5). Both
     * return to (-5, 5) at 1.0. lower dips from 15 to 10 at 0.5 and returns. It is the only
     * channel in the file whose keyframes use Interpolations.f_232229_ instead of f_232230_.
     */
    public static final AnimationDefinition attack =
            AnimationDefinition.Builder.m_232275_(1.0f).m_232274_()
                    .m_232279_("arm_right",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-60.0f, -5.0f, 5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.25f, KeyframeAnimations.m_253186_(-60.0f, 5.0f, 5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(-60.0f, 5.0f, -5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.75f, KeyframeAnimations.m_253186_(-60.0f, -5.0f, -5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(-60.0f, -5.0f, 5.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("arm_left",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-60.0f, -5.0f, 5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.25f, KeyframeAnimations.m_253186_(-60.0f, -5.0f, -5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(-60.0f, 5.0f, -5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.75f, KeyframeAnimations.m_253186_(-60.0f, 5.0f, 5.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(-60.0f, -5.0f, 5.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("lower",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(10.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
                            ))
                    .m_232282_();

    /**
     * upper and lower move together over 2.0. At 0.5, upper's first component is -30 while lower's
     * is 20. At 1.0 they reach their extremes of -35 and 40, and at 1.5 they are back at -30 and
     * 20 before both return to their time-0 values. upper also flips its third component between
     * -10 and 10 from 0 to 0.5 and back from 1.0 to 1.5. Its second component makes the same flips
     * from 0.5 to 1.0 and from 1.5 to 2.0, so the second component trails the third by half a
     * unit.
     */
    public static final AnimationDefinition worship =
            AnimationDefinition.Builder.m_232275_(2.0f).m_232274_()
                    .m_232279_("upper",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, -10.0f, -10.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(-30.0f, -10.0f, 10.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(-35.0f, 10.0f, 10.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.5f, KeyframeAnimations.m_253186_(-30.0f, 10.0f, -10.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, -10.0f, -10.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232279_("lower",
                            new AnimationChannel(AnimationChannel.Targets.f_232251_,
                                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(0.5f, KeyframeAnimations.m_253186_(20.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(40.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(1.5f, KeyframeAnimations.m_253186_(20.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
                            ))
                    .m_232282_();
}
