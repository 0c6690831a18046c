// Stand-in for the game's screen: title, a fixed size, buttons pressed by label.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Object font;
    protected Minecraft minecraft;
    protected int width = 427;
    protected int height = 240;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.init();
    }

    protected abstract void init();

    protected void addRenderableWidget(Button button) {
        this.buttons.add(button);
    }

    /**
     * Draws nothing, not even its buttons, unlike the game's screen, which renders its widgets.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
    }

    public abstract void onClose();

    public void press(String label) {
        this.buttons.stream().filter(button -> button.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress();
    }
}
