// Stand-in for the game's drawing: prints each text drawn to the output.
package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public record GuiGraphicsExtractor(Consumer<String> output) {
    public void centeredText(Object font, Component text, int x, int y, int color) {
        this.output.accept(text.getString());
    }
}
