// Minecraft stand-in.
package com.mojang.math;
import org.joml.Quaternionf;
public interface Axis {
    Axis f_252529_ = d -> new Quaternionf().rotationX((float) Math.toRadians(d));
    Axis f_252403_ = d -> new Quaternionf().rotationZ((float) Math.toRadians(d));
    Quaternionf m_252977_(float degrees);
}
