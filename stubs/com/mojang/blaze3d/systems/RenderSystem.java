// Stand-in for Minecraft 1.20.1's RenderSystem: keeps the shader and shader colour last set.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static Object shader;
    public static final float[] shaderColor = new float[4];

    public static void setShader(Supplier<?> shaderSupplier) {
        shader = shaderSupplier.get();
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
}
