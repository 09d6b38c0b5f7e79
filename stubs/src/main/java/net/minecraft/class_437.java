/* Stand-in for Minecraft's Screen: an open screen, known by its title. */
package net.minecraft;

public record class_437(String title) {}
