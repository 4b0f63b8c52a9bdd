// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.api.distmarker;

/** Marks what exists only on that side. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME) public @interface OnlyIn {
    Dist value();
}
