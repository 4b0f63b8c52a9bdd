// Stand-in for the host (Mojang), written from the mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: m_252977_ gives the rotation by that many degrees about it. */
public interface Axis {
    Axis f_252529_ = d -> new Quaternionf().rotationX((float) Math.toRadians(d));
    Axis f_252436_ = d -> new Quaternionf().rotationY((float) Math.toRadians(d));
    Axis f_252403_ = d -> new Quaternionf().rotationZ((float) Math.toRadians(d));

    Quaternionf m_252977_(float degrees);
}
