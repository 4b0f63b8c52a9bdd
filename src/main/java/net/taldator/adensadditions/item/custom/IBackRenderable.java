package net.taldator.adensadditions.item.custom;

/**
 * Marker interface for items rendered on a player's back.
 */
public interface IBackRenderable
{

}
