/* Stand-in for Minecraft's EquipmentSlot. */
package net.minecraft;

public enum class_1304 {
    field_6173, // MAINHAND
    field_6171, // OFFHAND
    field_6172 // LEGS
}
