// Stand-in for the game's shared button labels.
package net.minecraft.network.chat;

public interface CommonComponents {
    Component GUI_DONE = Component.literal("Done");
    Component GUI_CANCEL = Component.literal("Cancel");
}
