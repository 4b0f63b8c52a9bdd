// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

/** The limb swing: its speed eases toward each tick's target by the factor, its position advances by the speed. */
public class WalkAnimationState {
    private float speed, position;

    public void m_267566_(float targetSpeed, float factor) {
        speed += (targetSpeed - speed) * factor;
        position += speed;
    }

    public float speed() { return speed; }

    public float position() { return position; }
}
